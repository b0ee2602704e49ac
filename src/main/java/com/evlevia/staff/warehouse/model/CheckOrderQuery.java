/*
 * Serializable set of criteria whose fields mirror parts of CheckOrder: business, department,
 * warehouse, order number, an order-date range, status, input type, delete flag and a keyword.
 * Every field is a String, including those CheckOrder holds as int or Date, so callers supply
 * dates and numbers already as text. Each field is public and also has a getter and setter.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class CheckOrderQuery implements Serializable {

    public String BusinessID;
    public String DepartmentID;
    public String HouseCode;
    public String OrderNo;
    /**
     * FrmOrderDate and ToOrderDate are plain text; this class checks neither their format nor that
     * the first is not after the second.
     */
    public String FrmOrderDate;
    public String ToOrderDate;
    /**
     * Status, InputType and Delflag are text here although CheckOrder holds them as int, e.g. a
     * status of 1 is set as "1".
     */
    public String Status;
    public String InputType;
    public String Delflag;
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
        // Each string is wrapped in single quotes, so an unset field prints as 'null'.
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
