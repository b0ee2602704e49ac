/*
 * Describes one scanned box-card row. It carries the same waybill values as ShippingScanAwbno plus
 * a Barcode, but has no Province. It is a Serializable bean of public fields with plain accessors
 * and a toString that prints every field for logging. Pcs and PcsScan sit side by side with no
 * rule between them, and Arrive is held as text rather than a number.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;

/**
 * ShippingScan holds only detail and waybill lists, so this row type is not held by it; only the
 * implicit constructor exists.
 */
public class ShippingScanBarcode implements Serializable {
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
     * 箱卡
     */
    public String Barcode;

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

    public String getBarcode() {
        return Barcode;
    }

    /**
     * Stores the barcode exactly as given, with no trimming or format check. Two scans of the same
     * code with different surrounding spaces therefore remain different strings.
     */
    public void setBarcode(String barcode) {
        Barcode = barcode;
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

    /**
     * As in ShippingScanAwbno, nothing ties PcsScan to Pcs. A row with Pcs 4 and PcsScan 4 is not
     * marked complete by this class.
     */
    public void setPcsScan(int pcsScan) {
        PcsScan = pcsScan;
    }

    public String getFDep() {
        return FDep;
    }

    /**
     * this. is required because the parameter has the same name as the field; FDest's setter below
     * needs it for the same reason.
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

    /**
     * Prints ID, Pcs and PcsScan bare and quotes every String, so an unset barcode shows as
     * Barcode='null'.
     */
    @Override
    public String toString() {
        // Fields appear in declaration order, from ID to Toname. A new field must be added here by
        // hand to show in logged output.
        return "ShippingScanBarcode{" +
                "ID=" + ID +
                ", ShippingID='" + ShippingID + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", Pcs=" + Pcs +
                ", PcsScan=" + PcsScan +
                ", FDep='" + FDep + '\'' +
                ", FDest='" + FDest + '\'' +
                ", Arrive='" + Arrive + '\'' +
                ", ToGuestID='" + ToGuestID + '\'' +
                ", ToGuestNameShort='" + ToGuestNameShort + '\'' +
                ", ToGuestName='" + ToGuestName + '\'' +
                ", Toname='" + Toname + '\'' +
                '}';
    }
}
