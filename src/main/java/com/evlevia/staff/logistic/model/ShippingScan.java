/*
 * Models one scanned consignment. It has a header with ID, destination, vehicle, driver, totals
 * and route, plus two child lists: one of ShippingScanDetail items and one of ShippingScanAwbno
 * waybill rows. The class only stores and returns values, and it never derives the header totals
 * from either list. Code that fills the object has to keep the totals and the lists consistent
 * itself. The list setters keep the caller's list reference, so later changes to that list show
 * through the getters.
 */
package com.evlevia.staff.logistic.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ShippingScan implements Serializable {

    /**
     * A long key, unlike the int id in ShippingAdd; it reads 0 until set.
     */
    public long             ID;
    public String           ShippingID;             //托运单号
    public String           Fdest;                  //目的站
    public String           Fcity;                  //目的城市
    public String           VehicleType;            //车类型
    public String           CarNumber;              //车牌号
    public String           Driver;                 //司机
    public String           DPhone;                 //司机电话
    public int              TotalPcs;               //总件数
    /**
     * The weight and volume totals are BigDecimal here, not strings, so they hold exact decimal
     * values; they start null, not zero.
     */
    public BigDecimal       TotalWeight;            //总重量
    public BigDecimal       TotalVolume;            //总体积
    /**
     * Null until setDetails is called; no empty list is created, so readers must check for null
     * before iterating.
     */
    public List<ShippingScanDetail> details;
    public  String                  SendTime;               //到货日期
    public  String PickLineID;          //运输路线ID
    public  String PickLineName;        //运输路线名字
    /**
     * RouteID and RouteName are a separate pair from PickLineID and PickLineName.
     */
    public  String RouteID;          //运输路线ID
    public  String RouteName;        //运输路线名字
    /**
     * Also null until set; each element is a waybill row carrying its own Pcs and PcsScan counts.
     */
    public  List<ShippingScanAwbno> detailsAwbno; //运单
    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object's
     * data.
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

    /**
     * Keeps the given reference; passing null empties the field.
     */
    public void setDetails(List<ShippingScanDetail> details) {
        this.details = details;
    }



}
