/*
 * Holds one scan entry as mutable data: eight public fields, each with a getter and setter over
 * the same storage and no validation. It declares no toString, so printing an entry, as
 * WHProductBarcode.toString does through its list, shows only the class name and hash code.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class WHProductBarcodeHistory implements Serializable {

    public String Barcode  ;
    public String OP_Type  ;
    public String OrderNo  ;
    public String ScanUser  ;
    /**
     * ScanTime is a String, not a Date, so no format is enforced, and comparing two values
     * compares characters, not times.
     */
    public String ScanTime  ;
    public String HouseCode  ;
    public String ContainerCode  ;
    public int QtyScan  ;

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getOP_Type() {
        return OP_Type;
    }

    /**
     * The parameter has the same name as the field, so this is required; without it the assignment
     * would write the parameter to itself and leave the field null.
     */
    public void setOP_Type(String OP_Type) {
        this.OP_Type = OP_Type;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getScanUser() {
        return ScanUser;
    }

    public void setScanUser(String scanUser) {
        ScanUser = scanUser;
    }

    public String getScanTime() {
        return ScanTime;
    }

    public void setScanTime(String scanTime) {
        ScanTime = scanTime;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }
}
