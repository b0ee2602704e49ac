/*
 * Carries the search conditions for looking up packing boxes: box type, box number, business,
 * warehouse, department, a keyword, the packer, the customer, a creation date range and a scan
 * status. Every condition is a String that stays null until set. The class only stores the
 * conditions; nothing here decides which unset ones are ignored or how the keyword is matched.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

/**
 * 查询包装箱条件
 */
public class WHBoxQuery implements Serializable {

    /**
     * 包装类型代码（标准、加急、返厂）
     */
    public String BoxTypeCode;

    /**
     * 包装箱号
     */
    public String BoxNo;

    /**
     * 业务编号
     */
    public String BusinessID;

    /**
     * 所在仓库代码
     */
    public String HouseCode;

    /**
     * 机构代码
     */
    public String DepartmentID;

    /**
     * 关键字
     */
    public String Keyword;

    /**
     * 包装人代码
     */
    public String AssignPerson;

    /**
     * 客户
     */
    public String GuestCode;

    /**
     * 创建起始时间
     */
    private String FrmCreateDate;

    /**
     * 创建结束时间
     */
    private String ToCreateDate;

    /**
     * 扫描状态（0：未引导；1：已引导）
     */
    public String Status;

    /**
     * Prints all eleven conditions in quotes, so an unset one shows as 'null' and an empty one as
     * ''.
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

    /**
     * The two date bounds are private and reachable only through these accessors. They are plain
     * text, so the setters neither parse them nor check that the start comes before the end.
     */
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

    /**
     * Status is stored as text even though its field comment lists 0 and 1. The values are
     * therefore the strings "0" and "1", and the setter accepts any other string too.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
