/*
 * Collects search criteria that mirror OutOrder's header fields, as a serializable bean with
 * public String fields and matching accessors. Every value, dates and type and status codes
 * included, is held as text; nothing here parses or checks it. toString lists all thirteen fields.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class OutOrderQuery implements Serializable {
    public  String BusinessID;//当前用户ID
    /**
     * Every field is public and stays null until set; code may use either the field or its
     * accessor, since both read and write the same value.
     */
    public  String HouseCode;
    public  String DepartmentID;
    public  String OrderNo;
    public  String Keyword;
    /**
     * FrmOrderDate and ToOrderDate are plain strings, so their format is whatever the caller
     * supplies; no Date conversion happens in this class.
     */
    public  String FrmOrderDate;
    public  String ToOrderDate;
    public  String CustomerCode;
    public  String CustomerOrderNo;
    public  String SupplierCode;
    /**
     * OrderType is a String here though OutOrder.OrderType is an int, so an order type of 2
     * arrives as the text 2 and must be converted before it is compared with an order.
     */
    public  String OrderType;

    /**
     * StatusStr and StatusPrepare are Strings; unlike OutOrder's int Status and StatusPrepare,
     * they default to null rather than 0.
     */
    public  String StatusStr;

    public  String StatusPrepare;



    /**
     * Prints each field single-quoted, so an unset Keyword appears as Keyword='null', the same
     * text that a Keyword holding the word null would give.
     */
    @Override
    public String toString() {
        return "OutOrderQuery{" +
                "BusinessID='" + BusinessID + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", Keyword='" + Keyword + '\'' +
                ", FrmOrderDate='" + FrmOrderDate + '\'' +
                ", ToOrderDate='" + ToOrderDate + '\'' +
                ", CustomerCode='" + CustomerCode + '\'' +
                ", CustomerOrderNo='" + CustomerOrderNo + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", StatusStr='" + StatusStr + '\'' +
                ", StatusPrepare='" + StatusPrepare + '\'' +
                '}';
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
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
