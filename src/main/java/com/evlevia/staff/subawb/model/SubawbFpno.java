/*
 * Pairs a waybill number with a dispatch number as a two-field record; both start null until
 * assigned.
 */
package com.evlevia.staff.subawb.model;

public class SubawbFpno {
	//运单号
	public String Awbno;
	//派件单号
	public String Fpno;
	
	public String getAwbno() {
		return Awbno;
	}

	public void setAwbno(String awbno) {
		this.Awbno = awbno;
	}

	public String getFpno() {
		return Fpno;
	}

	public void setFpno(String fpno) {
		this.Fpno = fpno;
	}

	/**
	 * Prints both numbers in single quotes.
	 */
	@Override
	public String toString() {
		return "SubawbFpno{" +
				"Awbno='" + Awbno + '\'' +
				", Fpno='" + Fpno + '\'' +
				'}';
	}
}
