/*
 * Carries one scan of a waybill or barcode against a pick line, with who scanned it, when, and
 * three integer totals that are filled in alongside the scan fields. Every field is public and
 * mirrored by an unchecked getter and setter, and toString prints all thirteen fields in one line.
 */
package com.evlevia.staff.move.model;

import java.io.Serializable;

public class ScanPickLine implements Serializable {
    public long ID;//  递增
    public String Awbno; //  运单号
    public String Barcode;// 条形码
    public String LineID; // 拣货线ID
    public String LineName; // 拣货线名称
    public String Province; // 省份
    public String City; // 始发城市
    /**
     * This is a plain String, and this class does no parsing or format check on it.
     */
    public String Scandate; // 扫描日期
    public String Scanuser; // 扫描人员
    public String Ctype; // 验货（验货、套打、区域、拣货，即交接单）
    @Override
    public String toString() {
        // Integer totals print unquoted and default to 0, so an unfilled total shows as LineQty=0
        // rather than null.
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

    // 警示盘到目的城市的总数
    public int getFdestQty() {
        return FdestQty;
    }

    public void setFdestQty(int fdestQty) {
        FdestQty = fdestQty;
    }

    /**
     * The field is spelled ProivnceQty, so the JavaBeans property taken from getProivnceQty is
     * proivnceQty; any mapping by name must use that spelling.
     */
    public int ProivnceQty; // 警示盘省份总数

    public int getLineQty() {
        return LineQty;
    }

    // 警示盘拣货线总数
    public void setLineQty(int lineQty) {
        LineQty = lineQty;
    }

    /**
     * Its description sits above setLineQty rather than here; like the other totals, it is a
     * primitive int that starts at 0.
     */
    public int LineQty;

    public int FdestQty; // 警示盘到目的城市的总数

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
