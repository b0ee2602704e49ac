/*
 * Holds one scan record with a route pair (RouteID, RouteName) and a pick line pair (PickLineID,
 * PickLineName). It also holds place fields (Province, Area, Areanumber) and a separate out-area
 * pair (Toarea, Toareanumber). The class has no toString and no logic: each getter and setter only
 * reads or assigns its public field, without checks.
 */
package com.evlevia.staff.logistic.model;

import java.io.Serializable;

public class ScanDetail implements Serializable {
    public long ID;
    public String Xid;
    public String Awbno;
    public String Barcode;
    public String Uid;
    /**
     * RouteID and RouteName are stored as separate copied strings. Nothing here keeps them
     * consistent with each other or with a Route object.
     */
    public String RouteID;
    public String RouteName;
    public String Fdest;
    public String Arrive;
    public String Province;
    public String Area;
    /**
     * Areanumber is a String, so any number in it is compared as text unless a caller parses it.
     * The same holds for Toareanumber.
     */
    public String Areanumber;
    /**
     * PickLineID and PickLineName match PickLine.LineID and LineName in type only. Nothing here
     * keeps the pair in step with a PickLine.
     */
    public String PickLineID;
    public String PickLineName;

    /**
     * Lowercase, unlike the other fields. It is an int that defaults to 0 when never set, and the
     * class gives no meaning to its values.
     */
    public int abnormal;
    //out area
    public String Toarea;
    public String Toareanumber;

    public long getID() {
        return ID;
    }

    /**
     * this. separates the field from the parameter of the same name.
     */
    public void setID(long ID) {
        this.ID = ID;
    }

    public String getXid() {
        return Xid;
    }

    public void setXid(String xid) {
        Xid = xid;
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

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public int getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(int abnormal) {
        this.abnormal = abnormal;
    }

    public String getFdest() {
        return Fdest;
    }

    public void setFdest(String fdest) {
        Fdest = fdest;
    }

    public String getArrive() {
        return Arrive;
    }

    public void setArrive(String arrive) {
        Arrive = arrive;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getAreanumber() {
        return Areanumber;
    }

    public void setAreanumber(String areanumber) {
        Areanumber = areanumber;
    }

    public String getToareanumber() {
        return Toareanumber;
    }

    public void setToareanumber(String toareanumber) {
        Toareanumber = toareanumber;
    }

    public String getToarea() {
        return Toarea;
    }

    public void setToarea(String toarea) {
        Toarea = toarea;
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
}
