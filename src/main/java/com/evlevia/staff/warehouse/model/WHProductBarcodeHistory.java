/*
 * Holds one scan event for a barcode (operation, order, user, time, location and scanned quantity)
 * as a plain mutable value with direct getters and setters.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class WHProductBarcodeHistory implements Serializable {
    public String Barcode;
    public String OP_Type;
    public String OrderNo;
    public String ScanUser;
    /**
     * ScanTime is text, not a Date, and is not parsed or checked here; sorting these strings
     * orders them by character, which matches time order only if every value uses one fixed-width
     * format.
     */
    public String ScanTime;
    public String HouseCode;
    public String ContainerCode;
    public int QtyScan;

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
     * this. is needed because the parameter has the field's exact name; the accessor names keep
     * the underscore.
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
