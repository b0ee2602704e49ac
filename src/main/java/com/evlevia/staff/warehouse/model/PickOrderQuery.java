/*
 * Carries the filter values for a pick order search, all as Strings, including the date range
 * bounds, which are kept as text and never parsed here. Most fields are public and also have
 * accessors; only FrmCreateDate and ToCreateDate are private and must go through their getter and
 * setter. toString lists every field, placing the create-date pair after the order-date pair
 * instead of in declaration order.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class PickOrderQuery implements Serializable {

    /**
     * BusinessID :
     * HouseCode :
     * DepartmentID :
     * OrderNo :
     * RefNo :
     * Keyword :
     * AssignPerson :
     * FrmOrderDate :
     * ToOrderDate :
     * Status :
     */



    public String BusinessID;
    public String HouseCode;
    public String DepartmentID;
    public String OrderNo;
    public String RefNo;
    public String Keyword;
    public String AssignPerson;
    /**
     * The create-date bounds are private, unlike the order-date bounds. Code that sets fields
     * directly cannot reach them and has to call setFrmCreateDate and setToCreateDate.
     */
    private String FrmCreateDate;
    private String ToCreateDate;
    public String GuestCode;
    /**
     * The order-date bounds are plain Strings with no format check. A null bound appears in
     * toString as 'null' in quotes, for example ToOrderDate='null'.
     */
    public String FrmOrderDate;
    public String ToOrderDate;
    public String Status;

    @Override
    public String toString() {
        // Emits fields in a fixed order: GuestCode comes after AssignPerson, and the two create
        // dates come after the order dates. Every value is wrapped in single quotes because every
        // field is a String.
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

    public String getFrmCreateDate() {
        return FrmCreateDate;
    }

    public void setFrmCreateDate(String frmCreateDate) {
        // The parameter differs from the field only by the case of its first letter. Java names
        // are case-sensitive, so the unqualified assignment reaches the field.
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

    /**
     * AssignPerson is also public, so this setter and a direct field write are interchangeable,
     * and whichever happens last wins.
     */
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
}
