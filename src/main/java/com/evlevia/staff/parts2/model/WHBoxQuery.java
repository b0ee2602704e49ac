/*
 * Bundles the filter values a box search can carry: business unit, department, warehouse, box
 * type, site, box code, a keyword, an assigned picker, a creation date range and a status. The
 * class applies none of these filters itself, and any field left unset stays null. Nine fields are
 * public and the two date bounds are private. Every field has a getter and setter.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

/**
 * 箱条件查询
 */

public class WHBoxQuery implements Serializable {
    public String BusinessID;     //业务（编码）
    public String DepartmentID;   //业务部门（编码）
    public String HouseCode;      //配件仓库编码
    public String BoxTypeCode;    //箱类型（编码）
    public String GuestCode;      //站点编码
    /**
     * BoxNo and Keyword are separate fields, even though both relate to the box label. Setting one
     * does not fill the other.
     */
    public String BoxNo;          //箱编码（箱标）
    public String Keyword;        //关键字（箱标）
    public String AssignPerson;   //指定提货员（暂放）
    /**
     * The date bounds are plain text. This class does no parsing, format check or check that the
     * start comes before the end, so a start after the end is passed on as given.
     */
    private String FrmCreateDate;   //开始时间
    private String ToCreateDate;    //结束时间
    /**
     * Status is free text. The two codes in the comment are not enforced, and any other string is
     * stored as given.
     */
    public String Status;         //状态（BoxStatus_Intransfer-在运中，BoxStatus_Arrival-已到货）

    /**
     * Prints all eleven fields. It starts with the box type and box code rather than following
     * declaration order.
     */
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
}
