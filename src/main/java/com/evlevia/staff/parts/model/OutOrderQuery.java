/*
 * Carries the filter values for a search over outbound orders, all held as strings, so dates,
 * statuses and the deletion flag arrive unparsed and unvalidated. Each of the fourteen fields is
 * public and also has a getter and setter, so code may use either route and both reach the same
 * storage.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

public class OutOrderQuery implements Serializable {
    /**
     * Unset filters stay null, and this class does not tell a null filter from an empty one;
     * whoever runs the search decides which of the two means "no filter".
     */
    public String BusinessID;
    public String HouseCode;
    public String DepartmentID;
    public String OrderNo;
    public String Keyword;
    /**
     * The date bounds are free text with no format enforced, and nothing checks that the start
     * comes before the end.
     */
    public String FrmOrderDate;
    public String ToOrderDate;
    public String CustomerCode;
    public String CustomerOrderNo;
    public String SupplierCode;
    public String OrderType;
    /**
     * StatusStr and StatusPrepare are two independent strings; no allowed values are defined for
     * either of them in this class.
     */
    public String StatusStr;
    public String StatusPrepare;
    public String Delflag;

    @Override
    public String toString() {
        // Concatenation turns any unset field into the word null inside quotes, so logging a
        // half-filled query never throws.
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
     * The accessors from here down hold no logic of their own; each one only reads or assigns the
     * public field of the same name.
     */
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
