/*
 * Holds one record as private fields with no constructor or accessors declared: strings for
 * identifiers, dates, departments and users, BigDecimal for the two weights and the volume, and
 * int for counts and the remaining numeric values.
 */
package com.evlevia.staff.subawb.model;

import java.math.BigDecimal;

public class Warehouse {
	private String Awbno;

	private String ArriveFdest;

	private String Indate;

	private String Outdate;
	private String Department;
	private String ToDepartment;

	private String DepartmentID;
	private String FromDepartment;
	private String FromDepartmentID;

	private String Inuser;

	private String FDep;

	private String FDest;

	private String UserID;

	/**
	 * BigDecimal keeps these weights as exact decimal values rather than binary floating point.
	 */
	private BigDecimal FWeight;

	private BigDecimal Weight;

	private String Barcode;

	private String Uid;

	private int PcsSign;

	private int IsMixed;

	private int Abnormal;

	private String BoxNo;

	private String FromUid;

	private int Status;

	private String Transport;

	private int Pcs;
	private int PcsArrival;
	private String InputType;
	private String PicName;
	private int PcsInBox;
	private String Types;
	private BigDecimal Volume;

}
