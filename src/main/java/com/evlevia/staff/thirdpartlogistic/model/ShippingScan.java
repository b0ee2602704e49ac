/*
 * Header of one loading batch: vehicle and driver details, pick-line identifiers, stored totals
 * and a list of ShippingScanDetail lines. The totals are plain fields set by callers, and nothing
 * here sums them from details. TotalPcs, TotalWeight and TotalVolume can therefore disagree with
 * the list unless whoever fills the object keeps them aligned.
 */
package com.evlevia.staff.thirdpartlogistic.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ShippingScan implements Serializable {
    /**
     * Primitive long, so it reads 0 until set.
     */
    public long ID;//    系统ID
    public String ShippingID;//    装车编号
    public String Fdest;//    到货地，如宝安
    public String Fcity;//    所属物流公司部门，如北京
    public String VehicleType;//    车型
    public String CarNumber;//    车次号
    public String Driver;//    司机
    public String DPhone;//    电话
    public String PickLineID;//    快递揽件路线ID
    public String PickLineName;//    快递揽件路线
    /**
     * int count defaulting to 0; it is not checked against the sum of Pcs in details.
     */
    public int TotalPcs;//    总包裹数
    /**
     * BigDecimal totals stay null until set, and toString then prints null for them.
     */
    public BigDecimal TotalWeight;//    总重量
    public BigDecimal TotalVolume;// 总体积
    /**
     * The setter stores the caller's list reference and the getter returns that same list, so
     * changes made through either side are shared; it is null until set.
     */
    public List<ShippingScanDetail> details;// 装车包裹明细集合
    public String SendTime;//装车时间

    /**
     * Field order here differs from declaration order, with SendTime printed right after
     * ShippingID. details is rendered through List.toString, which calls
     * ShippingScanDetail.toString on every element, so the text grows with the batch size.
     */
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
     * The parameter shadows the field, hence this.; setDPhone below does the same.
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
