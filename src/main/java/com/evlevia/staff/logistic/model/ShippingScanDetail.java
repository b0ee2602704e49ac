/*
 * Holds one shipping scan record as a plain data carrier: string identifiers and names for
 * departure, destination, recipient, route and pick line, plus a numeric ID, a piece count and
 * decimal weight and volume. Every field is public and also has a getter and setter that read or
 * assign it directly with no checks, so both access paths see the same state. Implementing
 * Serializable lets instances go through standard Java object serialization.
 */
package com.evlevia.staff.logistic.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No constructor is declared, so a new instance has every String and BigDecimal field null and ID
 * and Pcs at zero until a setter or a direct assignment fills them.
 */
public class ShippingScanDetail implements Serializable {
    public String FDep;
    /**
     * FDest and the Fdest field further down differ only in letter case. They are separate fields
     * with separate accessor pairs (getFDest/setFDest versus getFdest/setFdest), so writing one
     * never changes the other.
     */
    public String FDest;
    public String Arrive;
    public String ToGuestID;
    public String ToGuestNameShort;
    public String ToGuestName;
    public String Toname;

    public String RouteID;
    public String RouteName;
    public String PickLineID;
    public String PickLineName;

    /**
     * ID is a primitive long, so an unset record reads as 0 rather than null, and 0 cannot be told
     * apart from a real zero ID.
     */
    public long ID;
    public String ShippingID;
    public String Uid;
    public String Awbno;
    public String Barcode;
    public String Province;
    public String Fdest;
    public String Fcity;
    public String CarNumber;
    public String Driver;
    /**
     * Pcs is a primitive int and defaults to 0. The setter stores any value unchanged, including
     * negatives.
     */
    public int Pcs;
    /**
     * Weight and Volume are BigDecimal, which keeps decimal values exact. They stay null unless
     * set, so code doing arithmetic on them must check for null first.
     */
    public BigDecimal Weight;
    public BigDecimal Volume;


    public String getFDep() {
        return FDep;
    }

    public void setFDep(String FDep) {
        this.FDep = FDep;
    }

    public String getFDest() {
        return FDest;
    }

    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    public String getArrive() {
        return Arrive;
    }

    public void setArrive(String arrive) {
        Arrive = arrive;
    }

    public String getToGuestID() {
        return ToGuestID;
    }

    public void setToGuestID(String toGuestID) {
        ToGuestID = toGuestID;
    }

    public String getToGuestNameShort() {
        return ToGuestNameShort;
    }

    public void setToGuestNameShort(String toGuestNameShort) {
        ToGuestNameShort = toGuestNameShort;
    }

    public String getToGuestName() {
        return ToGuestName;
    }

    public void setToGuestName(String toGuestName) {
        ToGuestName = toGuestName;
    }

    public String getToname() {
        return Toname;
    }

    public void setToname(String toname) {
        Toname = toname;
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
