/*
 * Carries the filter values for looking up outgoing orders as a serializable set of strings:
 * business and area ids, order number, keyword, a date range, customer and supplier codes, order
 * type and two status values. Every field is public and also has a getter/setter pair, so writing
 * the field directly and calling the setter have the same effect. Dates and statuses are kept as
 * raw text, and nothing here parses, checks or defaults them. Each field stays null until it is
 * set.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;

public class OutOrderQuery  implements Serializable {
    /**
     * Because the fields are public, direct assignment and the setters are interchangeable; any
     * rule later added to a setter would be skipped by code that writes the field directly.
     */
    public String BusinessID;
    public String DepartmentID;    //所属区域
    public String OrderNo;         //订单编号
    public String Keyword;                 //关键字
    /**
     * FrmOrderDate and ToOrderDate are unchecked strings, so nothing here enforces a date format
     * or requires the start to come before the end.
     */
    public String FrmOrderDate;    //开始时间
    public String ToOrderDate;     //结束时间
    public String CustomerCode;   //客户编号
    public String CustomerOrderNo; //客户订单编号
    public String SupplierCode;        //供应商编号
    public String OrderType;        //订单类型
    public String StatusStr;       //操作状态
    public String StatusPrepare;    //备货状态

    @Override
    public String toString() {
        // Each value is wrapped in quotes, so an unset field shows as 'null' instead of being left
        // out.
        return "OutOrderQuery{" +
                "BusinessID='" + BusinessID + '\'' +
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

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getStatusStr() {
        return StatusStr;
    }
    /**
     * As in the other setters, the parameter name differs from the field only in case, so the
     * plain assignment reaches the field; using the field's exact name would shadow it.
     */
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
