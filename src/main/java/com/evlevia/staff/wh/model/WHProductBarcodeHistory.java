/*
 * Records one step in a barcode's history as a serializable data object: the barcode, operation
 * type, order number, operator, time, warehouse, location and scanned quantity. WHProductBarcode
 * holds these in its Historys list, and every accessor here only reads or writes one public field.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;

//轨迹库
public class WHProductBarcodeHistory implements Serializable {
    public String Barcode;//轮胎码
    public String OP_Type;//操作类型
    public String OrderNo; //单号
    public String ScanUser; // 操作员
    /**
     * Kept as text, unlike the Date fields of WHProductBarcode, so no time format is enforced.
     */
    public String ScanTime; //操作时间
    public String HouseCode; //仓库编码
    public String ContainerCode; //货位编码
    public int QtyScan; //扫描数量

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getOP_Type() {
        return OP_Type;
    }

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

    /**
     * Any int, including zero or a negative count, is stored as given.
     */
    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }
}
