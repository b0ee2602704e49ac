/*
 * Holds one scanned line of a continuous scan. It carries the barcode read, its warehouse and
 * serial number, and two line-reference fields. It also repeats the document number, type,
 * completion flag and quantity found on the CMScan header. Nothing here computes or checks any
 * value: every getter returns the field as set, and the setters store what they are given.
 * Serializable, so it can be carried inside a serialized CMScan's detail list.
 */
package com.evlevia.staff.common.model;

import java.io.Serializable;

//连续扫描的细项
public class CMScanDetail implements Serializable {
    public String DepartmentID;
    public String DepartmentName;

    /**
     * QtyTotal is a separate field from Qty below; both are ints that read 0 until set.
     */
    public int QtyTotal;

    public String SID;
    /**
     * Barcode is the only field CMScanDetailAdapter shows in a list row.
     */
    public String Barcode;

    /**
     * Two free-text line-reference slots, stored and returned unchanged.
     */
    public String ItemRefNo1;//行信息1
    public String ItemRefNo2;//行信息2

    public String RefNo;//单据号
    public String SType;//单据类别
    public int Finished;//纪录是否完成
    public int Qty;//纪录总体数量

    public int getQtyTotal() {
        return QtyTotal;
    }

    public void setQtyTotal(int qtyTotal) {
        QtyTotal = qtyTotal;
    }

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

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public String getSType() {
        return SType;
    }

    public void setSType(String SType) {
        this.SType = SType;
    }

    public int getFinished() {
        return Finished;
    }

    public void setFinished(int finished) {
        Finished = finished;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getItemRefNo1() {
        return ItemRefNo1;
    }

    public void setItemRefNo1(String itemRefNo1) {
        ItemRefNo1 = itemRefNo1;
    }

    public String getItemRefNo2() {
        return ItemRefNo2;
    }

    public void setItemRefNo2(String itemRefNo2) {
        ItemRefNo2 = itemRefNo2;
    }
}
