/*
 * Carries filter values for a box search as strings: box type, box number, business, house,
 * department, keyword, assigned person, guest code, status and a created-date range. The nine
 * public fields can be read directly or through accessors. The two date bounds are private, so
 * they are reached only through their accessors. Every value is null until set, and toString
 * prints all eleven.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class WHBoxQuery implements Serializable {
    public String BoxTypeCode;
    public String BoxNo;
    public String BusinessID;
    public String HouseCode;
    public String DepartmentID;
    public String Keyword;
    public String AssignPerson;
    public String GuestCode;
    public String Status;

    public String getBoxTypeCode() {
        return BoxTypeCode;
    }

    public void setBoxTypeCode(String boxTypeCode) {
        BoxTypeCode = boxTypeCode;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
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

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String getAssignPerson() {
        return AssignPerson;
    }

    public void setAssignPerson(String assignPerson) {
        AssignPerson = assignPerson;
    }

    public String getGuestCode() {
        return GuestCode;
    }

    public void setGuestCode(String guestCode) {
        GuestCode = guestCode;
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

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Both bounds are unparsed text, while WHBox keeps CreateDate as a java.util.Date. Nothing in
     * this class converts between them or checks that the from bound comes first.
     */
    private String FrmCreateDate;
    private String ToCreateDate;

    @Override
    public String toString() {
        return "WHBoxQuery{" +
                "BoxTypeCode='" + BoxTypeCode + '\'' +
                ", BoxNo='" + BoxNo + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", Keyword='" + Keyword + '\'' +
                ", AssignPerson='" + AssignPerson + '\'' +
                ", GuestCode='" + GuestCode + '\'' +
                ", FrmCreateDate='" + FrmCreateDate + '\'' +
                ", ToCreateDate='" + ToCreateDate + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }
}
