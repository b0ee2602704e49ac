/*
 * Holds the filter values for a scrap order search in a serializable object. Its fields are public
 * and can also be reached through plain getters and setters. Every field is a String, Delflag
 * included, so an unset filter is null rather than 0, unlike the int Delflag of SalesOrderQuery.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/**
 * 报废单查询
 */

public class ScrapOrderQuery implements Serializable {
    public String DepartmentID;
    public String OrderNo;
    /**
     * FrmOrderDate and ToOrderDate are stored as given; nothing here parses them or checks that
     * the start comes before the end.
     */
    public String FrmOrderDate;
    public String ToOrderDate;
    public String Status;
    public String Delflag;
    public String InputType;

    public String BusinessID;
    public String Keyword;

    /**
     * HouseCode has no counterpart on SalesOrderQuery, so this query can narrow results by that
     * code where the sales query cannot.
     */
    public String HouseCode;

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

    /**
     * Lists BusinessID, DepartmentID, HouseCode, OrderNo, the two dates, Status, InputType,
     * Delflag and Keyword in that order, each in single quotes, so a null field shows as 'null'.
     */
    @Override
    public String toString() {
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
