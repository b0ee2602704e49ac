/*
 * Records one barcode scan that ties a waybill to a route, with the province and city, the scan
 * time and user, a direction type, and three piece counts at province, route and branch level.
 * Fields are public and paired with getters and setters over the same storage. Serializable lets
 * the record cross a serialization boundary unchanged.
 */
package com.evlevia.staff.thirdpartlogistic.model;

import java.io.Serializable;

public class ScanPickLine implements Serializable {
    public long ID;//  '主键',
    public String Awbno;// '运单号',
    public String Barcode;//  '扫描条码',
    public String LineID;//  '线路编号',
    public String LineName;//  '线路名称',
    public String Province;//  '省份',
    public String City;//  '城市',
    /**
     * Scandate is plain text, and nothing here parses or checks its format, so callers must agree
     * on one.
     */
    public String Scandate;//  '扫描日期',
    public String Scanuser;// '扫描人',
    /**
     * Ctype is a String, and the class does not limit it to any fixed set of values.
     */
    public String Ctype;//   '类型 正向或反向',
    /**
     * The three counts are primitive ints, so a count that was never set reads 0, the same as a
     * real zero. No code here keeps the three counts consistent with each other.
     */
    public int ProivnceQty;//   '省份件数',
    public int LineQty;//   '线路件数',
    public int FdestQty;//   '分公司件数'

    @Override
    public String toString() {
        // Prints every field in declaration order. For example, an object with only Awbno set to
        // A1 yields ID=0, Awbno='A1', Barcode='null' and so on, ending with ProivnceQty=0,
        // LineQty=0, FdestQty=0.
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
     * Each accessor returns its field, and each setter overwrites it with no range check, so
     * negative counts are accepted.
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
