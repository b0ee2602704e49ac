/*
 * Holds one pick-up scan record plus three totals stored alongside it. The totals are plain int
 * fields filled from outside. This class never computes or updates them, so they hold whatever the
 * producer set, and they stay 0 when unset. toString prints every field, the counts included.
 */
package com.evlevia.staff.logistic.model;

import java.io.Serializable;

/***
 * 提货扫描
 */
public class ScanPickLine implements Serializable {
    public long ID;
    public String Awbno;
    public String Barcode;
    public String LineID;
    public String LineName;
    public String Province;
    public String City;
    /**
     * Held as a String, with no format check or parsing applied here.
     */
    public String Scandate;
    public String Scanuser;
    /**
     * A String with no set of allowed values checked here.
     */
    public String Ctype;

    /**
     * 该省份总数
     */
    public int ProivnceQty;
    /**
     * 该提货线路总数
     */
    public int LineQty;
    /**
     * 到区域总数
     */
    public int FdestQty;

    @Override
    public String toString() {
        // The three count fields print as numbers without quotes. String fields that are null
        // print as the text null.
        return "ScanPickLine{" +
                "ID=" + ID +
                ", Awbno='" + Awbno + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", LineID='" + LineID + '\'' +
                ", LineName='" + LineName + '\'' +
                ", Province='" + Province + '\'' +
                ", City='" + City + '\'' +
                ", Scandate='" + Scandate + '\'' +
                ", Scanuser='" + Scanuser + '\'' +
                ", Ctype='" + Ctype + '\'' +
                ", ProivnceQty=" + ProivnceQty +
                ", LineQty=" + LineQty +
                ", FdestQty=" + FdestQty +
                '}';
    }

    public int getFdestQty() {
        return FdestQty;
    }

    public void setFdestQty(int fdestQty) {
        FdestQty = fdestQty;
    }

    public int getLineQty() {
        return LineQty;
    }

    public void setLineQty(int lineQty) {
        LineQty = lineQty;
    }

    public long getID() {
        return ID;
    }

    /**
     * this. is needed because the parameter has the same name as the field.
     */
    public void setID(long ID) {
        this.ID = ID;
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

    public String getLineID() {
        return LineID;
    }

    public void setLineID(String lineID) {
        LineID = lineID;
    }

    public String getLineName() {
        return LineName;
    }

    public void setLineName(String lineName) {
        LineName = lineName;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getScandate() {
        return Scandate;
    }

    public void setScandate(String scandate) {
        Scandate = scandate;
    }

    public String getScanuser() {
        return Scanuser;
    }

    public void setScanuser(String scanuser) {
        Scanuser = scanuser;
    }


    public String getCtype() {
        return Ctype;
    }

    public void setCtype(String ctype) {
        Ctype = ctype;
    }

    public int getProivnceQty() {
        return ProivnceQty;
    }

    public void setProivnceQty(int proivnceQty) {
        ProivnceQty = proivnceQty;
    }
}
