/*
 * Carries the filter values for a scrap order search as ten Strings: merchant, department,
 * warehouse, order number, a date range, status, query type, delete flag and a free keyword. Every
 * field is public and also has a getter and setter, and both routes read and write the same field.
 * Nothing here validates or converts a value, so dates, status and flags stay exactly as the
 * caller's text, and an unset filter stays null.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

/**
 * Serializable so an instance can go through Java serialization; every field is a String, so no
 * other types are involved.
 */
public class ScrapOrderQuery implements Serializable {
    public String BusinessID;       //商家号
    public String DepartmentID;     //部门代码
    public String HouseCode;        //仓库代码
    public String OrderNo;          //单号
    /**
     * FrmOrderDate and ToOrderDate are plain text; this class neither parses them nor checks that
     * the start comes before the end.
     */
    public String FrmOrderDate;     //开始日期
    public String ToOrderDate;      //结束日期
    public String Status;           //状态
    public String InputType;        //查询类型
    public String Delflag;          //删除标志
    /**
     * Keyword has no fixed meaning in this class; it is stored and returned unchanged.
     */
    public String Keyword;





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

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getInputType() {
        return InputType;
    }

    public String getDelflag() {
        return Delflag;
    }

    public void setDelflag(String delflag) {
        Delflag = delflag;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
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

    @Override
    public String toString() {
        // Joins all ten fields in declaration order as name='value' pairs, and a null field prints
        // in quotes, e.g. an unset Status appears as Status='null', the same as the text "null"
        // would.
        return "CheckOrderQuery{" +
                "BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", FrmOrderDate='" + FrmOrderDate + '\'' +
                ", ToOrderDate='" + ToOrderDate + '\'' +
                ", Status='" + Status + '\'' +
                ", InputType='" + InputType + '\'' +
                ", Delflag='" + Delflag + '\'' +
                ", Keyword='" + Keyword + '\'' +
                '}';
    }
}
