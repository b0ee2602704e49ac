/*
 * Groups one vehicle dispatch for scanning: header values for destination, vehicle, driver, send
 * time, pickup line and route, three totals and two child lists. One list holds ShippingScanDetail
 * rows and the other holds ShippingScanAwbno rows. The totals are plain fields that are not
 * computed from either list, so whoever fills the lists must set them too. Both lists start null,
 * and their getters return the stored reference, so callers share the same list.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * toString is not overridden, so printing an instance gives the class name and hash code rather
 * than its fields.
 */
public class ShippingScan implements Serializable {
    /**
     * 编号
     */
    public long ID;

    /**
     * 排车号
     */
    public String ShippingID;

    /**
     * 到货网点
     */
    public String Fdest;

    /**
     * 明细表
     */
    public List<ShippingScanDetail> details;

    /**
     * 运单明细表
     */
    public List<ShippingScanAwbno> detailsAwbno;

    /**
     * 到货城市
     */
    public String Fcity;

    /**
     * 车型
     */
    public String VehicleType;

    /**
     * 车牌号
     */
    public String CarNumber;

    /**
     * 司机
     */
    public String Driver;

    /**
     * 电话
     */
    public String DPhone;

    /**
     * 总件数
     */
    public int TotalPcs;

    /**
     * 总重量
     */
    public BigDecimal TotalWeight;

    /**
     * 总体积
     */
    public BigDecimal TotalVolume;

    /**
     * 发车时间
     */
    public String SendTime;

    /**
     * PickLineID through RouteName have no doc comments. Like the other fields they are public
     * Strings, with nothing tying an ID to its name.
     */
    public String PickLineID;

    public String PickLineName;

    public String RouteID;

    public String RouteName;

    /**
     * Returns the list itself, not a copy, so adding rows through the result changes this object.
     * The result is null until setDetailsAwbno has been called.
     */
    public List<ShippingScanAwbno> getDetailsAwbno() {
        return detailsAwbno;
    }

    public void setDetailsAwbno(List<ShippingScanAwbno> detailsAwbno) {
        this.detailsAwbno = detailsAwbno;
    }

    public String getRouteID() {
        return RouteID;
    }

    public void setRouteID(String routeID) {
        RouteID = routeID;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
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
     * this. is needed because the parameter is also named ID.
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

    /**
     * TotalPcs is set directly and is never summed from the Pcs of the rows in detailsAwbno. For
     * example, rows with 3 and 2 pieces leave it at 0 until the caller sets it to 5.
     */
    public int getTotalPcs() {
        return TotalPcs;
    }

    public void setTotalPcs(int totalPcs) {
        TotalPcs = totalPcs;
    }

    public BigDecimal getTotalWeight() {
        return TotalWeight;
    }

    /**
     * TotalWeight and TotalVolume are BigDecimal here, while ShippingAdd keeps weight and volume
     * as Strings, so values moving between the two need conversion. Both default to null rather
     * than zero.
     */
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

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here as well.
     */
    public void setDetails(List<ShippingScanDetail> details) {
        this.details = details;
    }
}
