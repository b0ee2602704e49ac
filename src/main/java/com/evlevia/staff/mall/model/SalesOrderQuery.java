/*
 * Holds the filter values for a sales order search: a keyword, business, order and file
 * references, several paired date ranges, type and status codes, consignee and department ids, a
 * product match string and a delete flag. Fields are public and also have accessors, so a value
 * can be set either way. Every field except Delflag is a String that starts null; Delflag is an
 * int that starts at 0. There is no toString override, so printing a query shows only the class
 * name and hash code.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so adding or removing a filter field changes
 * the derived id.
 */
public class SalesOrderQuery implements Serializable {

    public String Keyword;//订单号、客户订单号、运输公司运单号

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String BusinessID;
    public String OrderNo; //订单号
    public String OrderFileName;
    public String FrmOrderDate;//预留发货日期
    public String ToOrderDate;//预留发货日期

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getOrderFileName() {
        return OrderFileName;
    }

    public void setOrderFileName(String orderFileName) {
        OrderFileName = orderFileName;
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

    /**
     * Two creation ranges are kept, one with date and time and one with date only; they are
     * independent fields, so setting one pair leaves the other pair null and nothing here keeps
     * them consistent.
     */
    public String getFrmCreateDateTime() {
        return FrmCreateDateTime;
    }

    public void setFrmCreateDateTime(String frmCreateDateTime) {
        FrmCreateDateTime = frmCreateDateTime;
    }

    public String getToCreateDateTime() {
        return ToCreateDateTime;
    }

    public void setToCreateDateTime(String toCreateDateTime) {
        ToCreateDateTime = toCreateDateTime;
    }

    public String getFrmCreateDate() {
        return FrmCreateDate;
    }

    public void setFrmCreateDate(String frmCreateDate) {
        FrmCreateDate = frmCreateDate;
    }

    public String getToCreateDate() {
        return ToCreateDate;
    }

    public void setToCreateDate(String toCreateDate) {
        ToCreateDate = toCreateDate;
    }

    public String FrmCreateDateTime;//订单创建(查询)日期时间范围来源于前端
    public String ToCreateDateTime;

    public String FrmCreateDate;//订单创建(查询)日期范围来源于前端
    public String ToCreateDate;


    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    /**
     * Status and StatusAllocate are strings, while SalesOrder holds Status as an int, so a caller
     * filling this filter from an order must convert the number to text.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStatusAllocate() {
        return StatusAllocate;
    }

    public void setStatusAllocate(String statusAllocate) {
        StatusAllocate = statusAllocate;
    }

    public String InputType;
    public String OrderType;
    public String Status;
    public String StatusAllocate;

    public String getToGuestID() {
        return ToGuestID;
    }

    public void setToGuestID(String toGuestID) {
        ToGuestID = toGuestID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
    }

    /**
     * Delflag is an int, so an unset filter reads as 0 and cannot be told apart from one
     * explicitly set to 0.
     */
    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }
    //以下增加使用字段

    public String ToGuestID;

    public String DepartmentID;//经销商仓库

    public String Product;//产品编码和名称，可交叉

    public int Delflag;

    /**
     * The customer date bounds are strings that are stored as given and not checked against each
     * other; either may be null.
     */
    public String getFrmCustomerDate() {
        return FrmCustomerDate;
    }

    public void setFrmCustomerDate(String frmCustomerDate) {
        FrmCustomerDate = frmCustomerDate;
    }

    public String getToCustomerDate() {
        return ToCustomerDate;
    }

    public void setToCustomerDate(String toCustomerDate) {
        ToCustomerDate = toCustomerDate;
    }

    public String FrmCustomerDate;
    public String ToCustomerDate;



}
