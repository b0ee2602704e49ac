/*
 * Holds the filter values for a check-order search in ten public String fields, each with a
 * matching get/set pair. A caller can set a field directly or through its setter with the same
 * effect. The class parses, validates and defaults nothing; it only stores the values and prints
 * them.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;

/**
 * @Title: CheckOrderQuery
 * @Package com.evlevia.staff.mall.model
 */
public class CheckOrderQuery implements Serializable {
    /**
     * The fields are public and capitalised; the setters assign without this because their
     * lower-case parameters do not shadow them.
     */
    public String BusinessID;
    public String DepartmentID;
    public String HouseCode;
    public String OrderNo;
    /**
     * The date bounds are kept as text. Nothing here checks their format, or checks that
     * FrmOrderDate falls before ToOrderDate.
     */
    public String FrmOrderDate;
    public String ToOrderDate;
    /**
     * Status, InputType and Delflag are Strings here, while InOrder holds Status and InputType as
     * ints and InOrderDetail holds Delflag as an int, so copying values between these classes
     * needs a conversion.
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
        // Every value is quoted, so an unset field prints as 'null' and cannot be told apart from
        // the text null.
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
