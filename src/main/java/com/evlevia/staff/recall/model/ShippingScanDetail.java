/*
 * Plain serializable record for one scanned shipment line. It holds the route and pick line the
 * line belongs to, its waybill and barcode, destination details, the vehicle and driver, piece
 * count, weight and volume, and consignee fields. Every field is public and also has a plain
 * getter and setter, so code may use either path and both see the same value. Nothing is validated
 * or derived. A new instance holds 0 for ID and Pcs and null for every object field.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShippingScanDetail implements Serializable {
    /**
     * Primitive long, so an unset record reads 0 rather than null, and a caller cannot tell a
     * missing ID from a real zero.
     */
    public long ID;
    public String RouteID;
    public String RouteName;
    public String PickLineID;
    public String PickLineName;
    public String ShippingID;
    public String Uid;
    public String Awbno;
    public String Barcode;
    public String Province;
    /**
     * Fdest and the later FDest differ only in letter case and are two separate fields, reached
     * through getFdest and getFDest. Setting one leaves the other unchanged.
     */
    public String Fdest;
    public String Fcity;
    public String CarNumber;
    public String Driver;
    /**
     * Piece count as an int, which stays 0 when never set.
     */
    public int Pcs;
    /**
     * Weight and Volume are BigDecimal, so decimal values keep their exact scale. Both stay null
     * until set, so arithmetic on them needs a null check first.
     */
    public BigDecimal Weight;
    public BigDecimal Volume;

    public String FDep;
    public String FDest;
    public String Arrive;
    public String ToGuestID;
    public String ToGuestNameShort;
    public String ToGuestName;
    public String Toname;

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

    /**
     * Returns the field Fdest, not FDest, which is returned by getFDest above.
     */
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
