/*
 * Holds one waybill row inside a scanned consignment. It records the owning ShippingID, the
 * waybill number, expected and scanned piece counts, departure, destination, arrival point, pickup
 * guest and receiver details, and province. Fields are public, and each has a plain getter and
 * setter with no checks. There is no toString override, so printing an instance gives the default
 * class-name-and-hash form.
 */
package com.evlevia.staff.logistic.model;

import java.io.Serializable;

public class ShippingScanAwbno implements Serializable {
    public long             ID;                     //主键ID，标识ID
    public String           ShippingID;             //托运单号
    public String           Awbno;                  //航空单号
    public int              Pcs;                    //件数
    /**
     * Pcs and PcsScan are independent ints, both 0 by default. Nothing here increments PcsScan or
     * keeps it at or below Pcs, so, for example, Pcs 5 with PcsScan 7 is stored as given.
     */
    public int              PcsScan;                //已扫件数
    public String           FDep;                   //出发地
    /**
     * The field is FDest with a capital D, so its accessors are getFDest and setFDest, unlike
     * getFdest in ShippingScan.
     */
    public String           FDest;                  //目的港
    public String           Arrive;                 //航空到达机场
    public String           ToGuestID;              //提货人ID
    public String           ToGuestNameShort;       //提货人短名称
    public String           ToGuestName;            //提货人客人
    public String           Toname;                 //收货人名称
    /**
     * Of the two row types, only this one carries Province; ShippingScanBarcode has no such field.
     */
    public String           Province;                 //收货省份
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

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }


    public int getPcs() {
        return Pcs;
    }

    public void setPcs(int pcs) {
        Pcs = pcs;
    }

    public int getPcsScan() {
        return PcsScan;
    }

    public void setPcsScan(int pcsScan) {
        PcsScan = pcsScan;
    }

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

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }


}
