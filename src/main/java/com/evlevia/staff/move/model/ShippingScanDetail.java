/*
 * Holds one scanned row of a loading record, linked to its header by ShippingID. It carries the
 * waybill and barcode, box numbers, destination and province, vehicle and driver, pick line, and
 * the quantity, weight and volume for that row, plus a delete flag. It is Serializable, so a whole
 * ShippingScan can be serialized together with its detail list. The accessors only store and
 * return values, with no validation.
 */
package com.evlevia.staff.move.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No toString is declared, so the row prints as the default Object text wherever it is printed,
 * for example in ShippingScan's toString.
 */
public class ShippingScanDetail implements Serializable {
	/**
	 * Primitive long that defaults to 0 when no ID has been set.
	 */
	public long ID;
	public String ShippingID; //装车出港申请编号
	public String Uid;
	public String Awbno;
	public String Barcode;
	public String Fdest;
	public String Fcity;
	public String Province; //派件省
	public String CarNumber; //车牌号
	public String Driver; //司机
	public String PickLineID; //揽货圈ID
	public String PickLineName; //揽货圈名称
	/**
	 * Defaults to 0; no code here checks that it is positive.
	 */
	public int Pcs; //数量
	/**
	 * Weight and Volume stay null until set, so callers that add them up must handle null.
	 */
	public BigDecimal Weight; //重量
	public BigDecimal Volume; //体积
	/**
	 * Starts false explicitly. The accessor is isDelete, following the boolean getter convention.
	 */
	public boolean Delete = false; //是否删除
	public String BoxNo;

	/**
	 * Stored separately from BoxNo; nothing in this class keeps the two values consistent.
	 */
	public String BoxNoMain;

	public String getBoxNoMain() {
		return BoxNoMain;
	}

	public void setBoxNoMain(String boxnoMain) {
		BoxNoMain = boxnoMain;
	}

	public boolean isDelete() {
		return Delete;
	}

	public void setDelete(boolean delete) {
		Delete = delete;
	}

	public String getBoxNo() {
		return BoxNo;
	}

	public void setBoxNo(String boxNo) {
		BoxNo = boxNo;
	}

	public String getPickLineID() {
		return PickLineID;
	}

	public void setPickLineID(String pickLineID) {
		PickLineID = pickLineID;
	}

	public String getPickLineName() {
		return PickLineName;
	}

	public void setPickLineName(String pickLineName) {
		PickLineName = pickLineName;
	}

	public long getID() {
		return ID;
	}

	/**
	 * this. is needed because the parameter shadows the field.
	 */
	public void setID(long ID) {
		this.ID = ID;
	}

	public String getShippingID() {
		return ShippingID;
	}

	public void setShippingID(String shippingID) {
		ShippingID = shippingID;
	}

	public String getUid() {
		return Uid;
	}

	public void setUid(String uid) {
		Uid = uid;
	}

	public String getAwbno() {
		return Awbno;
	}

	public void setAwbno(String awbno) {
		Awbno = awbno;
	}

	public String getBarcode() {
		return Barcode;
	}

	public void setBarcode(String barcode) {
		Barcode = barcode;
	}

	public String getProvince() {
		return Province;
	}

	public void setProvince(String province) {
		Province = province;
	}

	public String getFdest() {
		return Fdest;
	}

	public void setFdest(String fdest) {
		Fdest = fdest;
	}

	public String getFcity() {
		return Fcity;
	}

	public void setFcity(String fcity) {
		Fcity = fcity;
	}

	public String getCarNumber() {
		return CarNumber;
	}

	public void setCarNumber(String carNumber) {
		CarNumber = carNumber;
	}

	public String getDriver() {
		return Driver;
	}

	public void setDriver(String driver) {
		Driver = driver;
	}

	public int getPcs() {
		return Pcs;
	}

	public void setPcs(int pcs) {
		Pcs = pcs;
	}

	public BigDecimal getWeight() {
		return Weight;
	}

	public void setWeight(BigDecimal weight) {
		Weight = weight;
	}

	public BigDecimal getVolume() {
		return Volume;
	}

	public void setVolume(BigDecimal volume) {
		Volume = volume;
	}
}
