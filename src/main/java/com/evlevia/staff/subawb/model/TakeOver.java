/*
 * Plain holder for one take-over row, with a getter and a setter per field. Every value, the piece
 * count and the date included, is kept as text and is never parsed or checked here.
 */
package com.evlevia.staff.subawb.model;

/**
 * One take-over record as the server lists it: cargo, pieces, the user who took it over and when.
 */
public class TakeOver {
	//货物
	private String Cargo;
	//件数
	private String Pcs;
	//交接人
	private String Inuser;
	//交接时间
	private String Indate;

	public String getCargo() {
		return Cargo;
	}

	public void setCargo(String cargo) {
		Cargo = cargo;
	}

	public String getPcs() {
		return Pcs;
	}

	public void setPcs(String pcs) {
		Pcs = pcs;
	}

	public String getInuser() {
		return Inuser;
	}

	public void setInuser(String inuser) {
		Inuser = inuser;
	}

	public String getIndate() {
		return Indate;
	}

	public void setIndate(String indate) {
		Indate = indate;
	}
}
