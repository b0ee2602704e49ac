/*
 * Holds one barcode row of a scanned consignment, with the same waybill, piece-count and guest
 * fields as ShippingScanAwbno, plus a Barcode and without Province. Fields are public, with plain
 * getters and setters that only store and return values. toString is the one method with any
 * logic, joining every field into a single line.
 */
package com.evlevia.staff.logistic.model;

import java.io.Serializable;

public class ShippingScanBarcode implements Serializable {
    public long             ID;                     //主键ID，标识ID
    public String           ShippingID;             //托运单号
    public String           Awbno;                  //航空单号
    /**
     * Barcode is a separate field from Awbno; setting one leaves the other unchanged.
     */
    public String           Barcode;                //条码
    public int              Pcs;                    //件数
    /**
     * As in the waybill row, PcsScan is not tied to Pcs here; both start at 0 and take whatever
     * value is set.
     */
    public int              PcsScan;                //已扫件数
    public String           FDep;                   //出发地
    public String           FDest;                  //目的港
    public String           Arrive;                 //航空到达机场
    public String           ToGuestID;              //提货人ID
    public String           ToGuestNameShort;       //提货人短名称
    public String           ToGuestName;            //提货人客人
    public String           Toname;                 //收货人名称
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
     * Stores the barcode text with no format or length check.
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
     * Overwrites the scanned count outright rather than adding to the previous value, so a caller
     * counting scans must pass the new total.
     */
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

    @Override
    public String toString() {
        // Prints all 13 fields in declaration order, with ID, Pcs and PcsScan bare and the rest
        // quoted; a fresh instance begins ID=0, ShippingID='null', Awbno='null', Barcode='null',
        // Pcs=0, PcsScan=0.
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
