/*
 * Describes one waybill loaded on a dispatch. It records the dispatch and waybill numbers, the
 * piece count and how many pieces have been scanned, origin and destination points, and receiver
 * details. It is a bare Serializable bean of public fields with matching getters and setters, and
 * ShippingScan holds a list of these in detailsAwbno.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;

/**
 * There is no toString override and only the implicit constructor, so ID, Pcs and PcsScan start at
 * 0 and every String starts at null.
 */
public class ShippingScanAwbno implements Serializable {
    /**
     * 编号
     */
    public long ID;

    /**
     * 排车号
     */
    public String ShippingID;

    /**
     * 运单号
     */
    public String Awbno;

    /**
     * 件数
     */
    public int Pcs;

    /**
     * 已扫件数
     */
    public int PcsScan;

    /**
     * 发货网点
     */
    public String FDep;

    /**
     * 到货网点
     */
    public String FDest;

    /**
     * 已到件数
     */
    public String Arrive;

    /**
     * 收换标代码
     */
    public String ToGuestID;

    /**
     * 收货人所在公司标识简码
     */
    public String ToGuestNameShort;

    /**
     * 收货人所在公司名称
     */
    public String ToGuestName;

    /**
     * 货物名称
     */
    public String Toname;

    /**
     * 收货城市
     */
    public String Province;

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

    /**
     * No relation between PcsScan and Pcs is enforced here. For a waybill of 5 pieces with 3
     * scanned, the fields just read 5 and 3, and the caller must work out the remaining 2.
     */
    public int getPcsScan() {
        return PcsScan;
    }

    public void setPcsScan(int pcsScan) {
        PcsScan = pcsScan;
    }

    public String getFDep() {
        return FDep;
    }

    /**
     * this. is needed in the FDep and FDest setters because each parameter shares its field's
     * name.
     */
    public void setFDep(String FDep) {
        this.FDep = FDep;
    }

    public String getFDest() {
        return FDest;
    }

    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    /**
     * Arrive is a String, although Pcs and PcsScan are ints, so it must be parsed before it can be
     * compared with them.
     */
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

    /**
     * Province exists only in this row type; ShippingScanBarcode has no such field.
     */
    public void setProvince(String province) {
        Province = province;
    }
}
