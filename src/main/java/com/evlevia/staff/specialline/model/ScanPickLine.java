/*
 * Holds one scan entry: the Awbno and Barcode strings, LineID and LineName, Province and City,
 * scan time and user, Ctype, and three int counters. All of it lives in public fields that the
 * accessors copy in and out without checks, and toString prints every field. Nothing here computes
 * or increments the counters.
 */
package com.evlevia.staff.specialline.model;

import java.io.Serializable;

public class ScanPickLine implements Serializable {
    public long ID;
    public String Awbno;
    public String Barcode;
    public String LineID;
    public String LineName;
    public String Province;
    public String City;
    /**
     * Scandate is stored as text; no date format is parsed or enforced here.
     */
    public String Scandate;
    public String Scanuser;
    public String Ctype;
    /**
     * The three counters are primitive ints, so an unset one reads 0 and cannot be told apart from
     * a real zero count.
     */
    public int ProivnceQty;
    public int LineQty;
    public int FdestQty;

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and the counters printed bare, in declaration
        // order, so ProivnceQty, LineQty and FdestQty come last.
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

    /**
     * The FdestQty and LineQty accessors sit first but behave like the rest: plain store and
     * return with no range check, so negative values are accepted.
     */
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
