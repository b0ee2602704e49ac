/*
 * Carries search criteria for outbound orders as a serializable bean whose fields are all public
 * Strings. That includes the date bounds and the type, status and delete-flag values, which
 * OutOrder holds as Date or int. The fields can be set directly or through the setters. Nothing
 * here parses, trims or checks them, so any conversion, any check that FrmOrderDate is not after
 * ToOrderDate, and whatever a null criterion means are all decided by the code that reads the
 * query.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;

public class OutOrderQuery implements Serializable
{
    /**
     * Quotes every one of the fourteen fields, since all are Strings, so an unset field prints as
     * 'null'. A fresh query therefore gives "OutOrderQuery{BusinessID='null', DepartmentID='null',
     * ...". The printed order differs from the declaration order.
     */
    @Override
    public String toString() {
        return "OutOrderQuery{" +
                "BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", Keyword='" + Keyword + '\'' +
                ", FrmOrderDate='" + FrmOrderDate + '\'' +
                ", ToOrderDate='" + ToOrderDate + '\'' +
                ", CustomerCode='" + CustomerCode + '\'' +
                ", CustomerOrderNo='" + CustomerOrderNo + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", StatusStr='" + StatusStr + '\'' +
                ", StatusPrepare='" + StatusPrepare + '\'' +
                ", Delflag='" + Delflag + '\'' +
                '}';
    }

    /**
     * Keyword, BusinessID and StatusStr have no field of the same name in OutOrder, so they cannot
     * be matched to an order field by name.
     */
    public String Keyword;
    public String CustomerOrderNo;
    public String BusinessID;
    public String StatusStr;
    public String HouseCode;
    public String Delflag;
    public String getDelflag() {
        return Delflag;
    }

    public void setDelflag(String delflag) {
        Delflag = delflag;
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
    public String DepartmentID;
    public String OrderNo;
    /**
     * These are Strings, not Dates, so whatever text the caller supplies is stored as is, with no
     * format enforced. Comparing either bound with OutOrder's OrderDate requires parsing it first.
     */
    public String FrmOrderDate;
    public String ToOrderDate;
    public String CustomerCode;
    public String StatusPrepare;
    /**
     * OrderType, StatusPrepare and Delflag are text here although OutOrder keeps them as ints. A
     * numeric comparison therefore needs a conversion, which would fail on text that is not a
     * number.
     */
    public String OrderType;
    public String SupplierCode;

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
