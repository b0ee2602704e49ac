/*
 * Holds the filter values for a search over outbound orders as plain strings, one per criterion.
 * Nothing here parses or checks these values. Each field is public and also has a getter and
 * setter that read or assign it directly, so callers can use either form. toString prints every
 * field in declaration order.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;

/**
 * Every criterion is a String that starts as null, so an unset filter stays null rather than
 * empty. How null is treated when the query is run is decided outside this class.
 */
public class OutOrderQuery implements Serializable{

    public String BusinessID; //	业务代码
    public String DepartmentID; //	部门代码
    public String OrderNo; //	订单号
    public String HouseCode; //仓库代码
    public String Keyword; //关键字
    /**
     * Both date bounds are kept as raw text in whatever format the caller gives. Nothing here
     * parses them or checks that FrmOrderDate comes before ToOrderDate.
     */
    public String FrmOrderDate; //	开始接单日期
    public String ToOrderDate; //	截止接单日期
    public String CustomerCode; //	客户代码
    public String CustomerOrderNo; //	客户订单号
    public String SupplierCode; //供应商编号
    public String OrderType; //订单类型
    /**
     * Unlike the int status fields in PlanOutOrder and Receipt, this value is text. It is stored
     * as given, with no conversion or range check.
     */
    public String StatusStr; //状态枚举(字符)
    public String StatusPrepare; //是否配货
    public String Delflag; //是否作废


    @Override
    public String toString() {
        // A null field is joined in as the text null inside the quotes; for example, an unset
        // OrderNo gives OrderNo='null'. In this output, a field that really holds the string
        // "null" looks the same as a missing value.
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
