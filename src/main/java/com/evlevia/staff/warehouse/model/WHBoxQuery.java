/*
 * Carries the filter values for a box search: box type and number, business, warehouse and
 * department identifiers, a keyword, a person, a customer, a creation-date range and a status.
 * Every field is text with no parsing or validation, and any field that is never set stays null.
 * The two date bounds are private, so they are set and read only through their accessors.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class WHBoxQuery implements Serializable {

    /**
     * 箱子型号
     */
    public String BoxTypeCode;
    /**
     * 箱编号
     */
    public String BoxNo;
    public String BusinessID;
    /**
     * 仓库ID
     */
    public String HouseCode;
    /**
     * 部门ID
     */
    public String DepartmentID;
    /**
     * 关键字
     */
    public String Keyword;
    /**
     * 交班人员
     */
    public String AssignPerson;
    /**
     * 客户ID
     */
    public String GuestCode;
    /**
     * 开始日期
     */
    private String FrmCreateDate;
    /**
     * 结束日期
     */
    private String ToCreateDate;
    /**
     * 箱子状态
     */
    public String Status;

    /**
     * All filters start null and nothing here fills in defaults, so a query with no setter calls
     * carries no criteria.
     */
    public WHBoxQuery() {
    }

    @Override
    public String toString() {
        // Every filter is wrapped in single quotes, so an unset one prints as
        // FrmCreateDate='null', which looks the same as the literal text null.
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

    /**
     * The start bound is stored as given; nothing checks that it is a date or that it comes before
     * ToCreateDate.
     */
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

    /**
     * Status is text here, while WHBox and WHHandover hold their HandoverStatus as an int; no
     * conversion between the two is made in this class.
     */
    public void setStatus(String status) {
        Status = status;
    }
}
