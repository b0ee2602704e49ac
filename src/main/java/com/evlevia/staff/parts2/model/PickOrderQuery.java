/*
 * Carries filters for searching pick orders as thirteen String fields with plain accessors and a
 * toString, serializable and without validation. Most fields are public, but FrmCreateDate and
 * ToCreateDate are private, so those two can only be set through their setters. Filters that are
 * never set stay null.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class PickOrderQuery implements Serializable {
    public String BusinessID;
    public String HouseCode;
    public String DepartmentID;
    public String OrderNo;
    public String RefNo;
    public String Keyword;
    public String AssignPerson;
    public String GuestCode;
    /**
     * This class holds two independent date ranges, order date and create date. Each is kept as
     * raw strings, with no check that the start precedes the end.
     */
    public String FrmOrderDate;
    public String ToOrderDate;
    private String FrmCreateDate;
    private String ToCreateDate;

    /**
     * Status is a single free-text string here, whereas the outbound query splits status across
     * StatusStr and StatusPrepare. No allowed values are enforced.
     */
    public String Status;

    /**
     * Emits all thirteen fields in declaration order, printing null for filters never set.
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

    /**
     * The create-date pair is private, unlike the order-date pair, so a caller that assigns fields
     * directly cannot reach these two.
     */
    public String getFrmCreateDate() { return FrmCreateDate; }
    public void setFrmCreateDate(String frmCreateDate) { FrmCreateDate = frmCreateDate;}

    public String getToCreateDate() { return ToCreateDate; }
    public void setToCreateDate(String toCreateDate) { ToCreateDate = toCreateDate;  }

    public String getAssignPerson() { return AssignPerson; }
    public void setAssignPerson(String assignPerson) { AssignPerson = assignPerson; }

    public String getRefNo() { return RefNo; }
    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public String getGuestCode() { return GuestCode; }
    public void setGuestCode(String guestCode) {
        GuestCode = guestCode;
    }

    public String getBusinessID() { return BusinessID; }
    public void setBusinessID(String businessID) { BusinessID = businessID; }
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
    public String getKeyword() { return Keyword;    }
    public void setKeyword(String keyword) {
        Keyword = keyword;
    }
    public String getFrmOrderDate() { return FrmOrderDate;}
    public void setFrmOrderDate(String frmOrderDate) { FrmOrderDate = frmOrderDate;}
    public String getToOrderDate() { return ToOrderDate;}
    public void setToOrderDate(String toOrderDate) { ToOrderDate = toOrderDate;}
    public String getStatus() { return Status;    }
    public void setStatus(String status) {  Status = status ;        }



}
