/*
 * Bundles the filter values of one query as strings, with a setter and getter for each of its
 * thirteen fields and a toString that prints them all. Dates and Status are kept as raw text, so
 * their format and parsing belong to whatever reads the object, and nothing here checks that
 * FrmOrderDate precedes ToOrderDate or that FrmCreateDate precedes ToCreateDate.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so changing the fields changes the derived id and
 * breaks reading previously serialized forms.
 */
public class PickOrderQuery implements Serializable {

    /**
     * Public fields can be assigned directly, bypassing the setters; only FrmCreateDate and
     * ToCreateDate are private and must go through their accessors.
     */
    public String BusinessID;
    public String HouseCode;
    public String DepartmentID;
    public String OrderNo;
    public String RefNo;
    public String Keyword;
    public String AssignPerson;
    public String GuestCode;
    public String FrmOrderDate;
    public String ToOrderDate;
    /**
     * Private unlike its neighbours, so code that assigns fields directly cannot set these two
     * bounds; it must call setFrmCreateDate and setToCreateDate.
     */
    private String FrmCreateDate;
    private String ToCreateDate;
    /**
     * Held as a String here while Receipt keeps Status as an int, so moving a value between them
     * needs a conversion.
     */
    public String Status;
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

    public String getAssignPerson() {
        return AssignPerson;
    }

    public void setAssignPerson(String assignPerson) {
        AssignPerson = assignPerson;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public String getGuestCode() {
        return GuestCode;
    }

    public void setGuestCode(String guestCode) {
        GuestCode = guestCode;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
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

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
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

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Prints all thirteen fields wrapped in single quotes; an unset filter shows as 'null'.
     */
    @Override
    public String toString() {
        return "PickOrderQuery{" +
                "BusinessID='" + BusinessID + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", RefNo='" + RefNo + '\'' +
                ", Keyword='" + Keyword + '\'' +
                ", AssignPerson='" + AssignPerson + '\'' +
                ", GuestCode='" + GuestCode + '\'' +
                ", FrmOrderDate='" + FrmOrderDate + '\'' +
                ", ToOrderDate='" + ToOrderDate + '\'' +
                ", FrmCreateDate='" + FrmCreateDate + '\'' +
                ", ToCreateDate='" + ToCreateDate + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }
}
