/*
 * Carries the filters for an outbound order search: department, order number, a keyword, a date
 * range given as strings, customer and supplier codes, customer order number, order type and three
 * status filters. Every field is public and also has a getter and setter, so the same value can be
 * set either way. toString prints all twelve fields in one line.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;

public class OutOrderQuery implements Serializable {

    public String DepartmentID;
    public String OrderNo;
    public String Keyword;
    /**
     * The date bounds are kept as strings, so their format is whatever the caller puts in; this
     * class neither parses nor checks them.
     */
    public String FrmOrderDate;
    public String ToOrderDate;
    public String CustomerCode;
    public String CustomerOrderNo;
    public String SupplierCode;
    public String OrderType;
    /**
     * StatusStr and StatusPrepare are strings that may be null, while Status is an int that is 0
     * on a new query, so a reader of this object cannot tell an unset Status from an explicit 0.
     */
    public String StatusStr;
    public String StatusPrepare;
    public int Status;

    @Override
    public String toString() {
        // Status is printed without quotes because it is an int, and it comes before StatusStr
        // rather than in declaration order; null strings print as 'null'.
        return "OutOrderQuery{" +
                "DepartmentID='" + DepartmentID + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", Keyword='" + Keyword + '\'' +
                ", FrmOrderDate='" + FrmOrderDate + '\'' +
                ", ToOrderDate='" + ToOrderDate + '\'' +
                ", CustomerCode='" + CustomerCode + '\'' +
                ", CustomerOrderNo='" + CustomerOrderNo + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", Status=" + Status +
                ", StatusStr='" + StatusStr + '\'' +
                ", StatusPrepare='" + StatusPrepare + '\'' +
                '}';
    }

    public String getStatusStr() {
        return StatusStr;
    }

    public void setStatusStr(String statusStr) {
        StatusStr = statusStr;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getFrmOrderDate() {
        return FrmOrderDate;
    }

    public void setFrmOrderDate(String frmOrderDate) {
        FrmOrderDate = frmOrderDate;
    }

    public String getToOrderDate() {
        return ToOrderDate;
    }

    public void setToOrderDate(String toOrderDate) {
        ToOrderDate = toOrderDate;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getCustomerOrderNo() {
        return CustomerOrderNo;
    }

    public void setCustomerOrderNo(String customerOrderNo) {
        CustomerOrderNo = customerOrderNo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusPrepare() {
        return StatusPrepare;
    }

    public void setStatusPrepare(String statusPrepare) {
        StatusPrepare = statusPrepare;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }
    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

}
