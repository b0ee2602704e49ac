/*
 * Holds one scan event for a barcode as a serializable record of eight public fields with plain
 * accessors. It is the element type of WHProductBarcode's Historys list.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

public class WHProductBarcodeHistory implements Serializable {
    public String Barcode;//条码
    public String OP_Type;//操作类型
    public String OrderNo;//订单号
    public String ScanUser;//扫描人
    /**
     * ScanTime is stored as text, not a Date, so it is kept and returned exactly as given, without
     * parsing.
     */
    public String ScanTime;//扫描时间
    public String HouseCode;//库房
    public String ContainerCode;//容器号
    public int QtyScan;//扫描量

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
     * The parameter has the field's exact name, so this.OP_Type is required. Without it the field
     * would stay unchanged.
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
