/*
 * Holds one scanned line: string identifiers, a barcode, the scanner's name and date, routing
 * strings, an int status and three int counters. Each accessor reads or writes a single public
 * field with no checks, so values put straight into the fields and values given to setters land in
 * the same place. Nothing here ties the counters to each other or to a parent OutSourceScan's
 * totals.
 */
package com.evlevia.staff.outsource.model;

import java.io.Serializable;

public class OutSourceScanDetail implements Serializable {
    /**
     * Every string, including ScanDate, starts null and is stored as given, so dates and codes are
     * never parsed or checked.
     */
    public String DepartmentID, SID, ShippingID, Uid, Awbno, Barcode, ScanName, ScanDate, PDest, Pass,
            Toarea,ToareaCode;
    /**
     * Status is a plain int with no range enforced here. Qty, QtyScan and QtyScanTotal start at 0
     * and are independent of each other, so QtyScan can exceed Qty.
     */
    public int Status, Qty, QtyScan,QtyScanTotal;

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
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

    public String getScanName() {
        return ScanName;
    }

    public void setScanName(String scanName) {
        ScanName = scanName;
    }

    public String getScanDate() {
        return ScanDate;
    }

    public void setScanDate(String scanDate) {
        ScanDate = scanDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    /**
     * JavaBeans introspection reports this property as PDest, matching the field, because its
     * first two letters are upper case. Most other accessors here map to a lower-case property
     * name, for example getToareaCode gives toareaCode.
     */
    public String getPDest() {
        return PDest;
    }

    public void setPDest(String PDest) {
        this.PDest = PDest;
    }

    public String getPass() {
        return Pass;
    }

    public void setPass(String pass) {
        Pass = pass;
    }

    public String getToarea() {
        return Toarea;
    }

    public void setToarea(String toarea) {
        Toarea = toarea;
    }

    public String getToareaCode() {
        return ToareaCode;
    }

    public void setToareaCode(String toareaCode) {
        ToareaCode = toareaCode;
    }

    public int getQtyScanTotal() {
        return QtyScanTotal;
    }

    public void setQtyScanTotal(int qtyScanTotal) {
        QtyScanTotal = qtyScanTotal;
    }
}
