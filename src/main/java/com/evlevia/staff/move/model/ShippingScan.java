/*
 * Holds one loading and departure record: vehicle, driver, destination, pick line and the totals
 * for pieces, weight and volume. It also carries the list of ShippingScanDetail rows that belong
 * to the record. It is a plain Serializable bean with public fields, so callers can read each
 * value directly or through its accessor. The accessors do no checks or conversion.
 */
package com.evlevia.staff.move.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ShippingScan implements Serializable {
	/**
	 * Primitive, so it reads 0 until set, and an unset record cannot be told apart from one whose
	 * ID really is 0.
	 */
	public long ID;
	public String ShippingID; //装车出港申请编号
	/**
	 * Kept as free text; nothing in this class parses it or checks its format.
	 */
	public String SendTime;
	public String Fdest; //目的地
	public String Fcity; //目的城市
	public String VehicleType; //车型
	public String CarNumber; //车牌号
	public String Driver; //司机
	public String DPhone; //司机电话
	public String PickLineID; //揽货圈id
	public String PickLineName; //揽货圈名称
	/**
	 * Defaults to 0; no check ties it to the number or sum of detail rows.
	 */
	public int TotalPcs; //单量
	/**
	 * Both BigDecimal totals stay null until set, and toString then prints them as null.
	 */
	public BigDecimal TotalWeight; //重量
	public BigDecimal TotalVolume; //体积

	/**
	 * Null until setDetails is called; setDetails keeps the list it is given and getDetails
	 * returns that same list, so a change made through either is seen by both.
	 */
	public List<ShippingScanDetail> details;

	/**
	 * String fields are wrapped in single quotes and numbers are not, so a null string prints as
	 * 'null'. ShippingScanDetail declares no toString, so each row in details prints as the
	 * default class name and hash.
	 */
	@Override
    public String toString() {
        return "ShippingScan{" +
                "ID=" + ID +
                ", ShippingID='" + ShippingID + '\'' +
                ", SendTime='" + SendTime + '\'' +
                ", Fdest='" + Fdest + '\'' +
                ", Fcity='" + Fcity + '\'' +
                ", VehicleType='" + VehicleType + '\'' +
                ", CarNumber='" + CarNumber + '\'' +
                ", Driver='" + Driver + '\'' +
                ", DPhone='" + DPhone + '\'' +
                ", PickLineID='" + PickLineID + '\'' +
                ", PickLineName='" + PickLineName + '\'' +
                ", TotalPcs=" + TotalPcs +
                ", TotalWeight=" + TotalWeight +
                ", TotalVolume=" + TotalVolume +
                ", details=" + details +
                '}';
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

	public String getSendTime() {
		return SendTime;
	}

	public void setSendTime(String sendTime) {
		SendTime = sendTime;
	}

	public long getID() {
		return ID;
	}

	/**
	 * The parameter has the same name as the field, so this. is needed; without it the value would
	 * only be assigned back to the parameter.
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

	public String getVehicleType() {
		return VehicleType;
	}

	public void setVehicleType(String vehicleType) {
		VehicleType = vehicleType;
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

	public String getDPhone() {
		return DPhone;
	}

	/**
	 * The same shadowing as setID applies here, so this. is what makes the phone number reach the
	 * field.
	 */
	public void setDPhone(String DPhone) {
		this.DPhone = DPhone;
	}

	public int getTotalPcs() {
		return TotalPcs;
	}

	public void setTotalPcs(int totalPcs) {
		TotalPcs = totalPcs;
	}

	public BigDecimal getTotalWeight() {
		return TotalWeight;
	}

	public void setTotalWeight(BigDecimal totalWeight) {
		TotalWeight = totalWeight;
	}

	public BigDecimal getTotalVolume() {
		return TotalVolume;
	}

	public void setTotalVolume(BigDecimal totalVolume) {
		TotalVolume = totalVolume;
	}

	public List<ShippingScanDetail> getDetails() {
		return details;
	}

	public void setDetails(List<ShippingScanDetail> details) {
		this.details = details;
	}
}
