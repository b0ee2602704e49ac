/*
 * Carries search criteria for outbound orders as fourteen String fields, serializable and with no
 * logic beyond accessors and toString. Every field is public and also has a getter and setter, so
 * callers may assign directly and bypass the setters. Nothing is trimmed, parsed or validated
 * here, and fields left unset stay null. Date format, and whether FrmOrderDate precedes
 * ToOrderDate, are left to whoever consumes the query.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class OutOrderQuery implements Serializable {
    /**
     * Public and capitalized, so a field-based serializer emits BusinessID while a getter-based
     * one emits businessID. Which name appears depends on the binding tool.
     */
    public String BusinessID;
    public String HouseCode;
    public String DepartmentID;
    public String OrderNo;
    public String Keyword;
    /**
     * Held as raw strings with no ordering enforced between the two bounds, so a from-date later
     * than the to-date is stored as given.
     */
    public String FrmOrderDate;
    public String ToOrderDate;
    public String CustomerCode;
    public String CustomerOrderNo;
    public String SupplierCode;
    public String OrderType;
    /**
     * StatusStr and StatusPrepare are separate free-text strings. This class imposes no set of
     * allowed values and no relation between them.
     */
    public String StatusStr;
    public String StatusPrepare;
    public String Delflag;

    /**
     * Lists all fourteen fields in declaration order and renders null ones as the text null, which
     * makes it usable for logging a query exactly as received.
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
                ", Delflag='" + Delflag + '\'' +
                '}';
    }

    /**
     * Accessors are grouped out of declaration order. Each one just reads or writes the public
     * field of the same name, so the setter and a direct assignment have the same effect.
     */
    public String getDelflag() { return Delflag; }
    public void setDelflag(String delflag) { Delflag = delflag;}
    public String getHouseCode() { return HouseCode; }
    public void setHouseCode(String houseCode) { HouseCode = houseCode;}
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
    public String getFrmOrderDate() { return FrmOrderDate;}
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
    public String getSupplierCode() {return SupplierCode;}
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
