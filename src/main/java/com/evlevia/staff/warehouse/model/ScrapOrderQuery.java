/*
 * Carries search criteria for scrap orders as public String fields with matching accessors, so
 * callers can set them directly or through the setters. Every criterion is held as text and starts
 * null, including the date range and the Status, InputType and Delflag codes, which ScrapOrder
 * keeps as Date and int. This class neither parses nor applies any criterion.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class ScrapOrderQuery implements Serializable {

    public String BusinessID;
    public String DepartmentID;
    public String HouseCode;
    public String OrderNo;
    /**
     * FrmOrderDate and ToOrderDate are plain strings; no format is checked here, and nothing
     * requires the first to fall before the second.
     */
    public String FrmOrderDate;
    public String ToOrderDate;
    public String Status;
    public String InputType;
    public String Delflag;

    public String getDepartmentID() {
        return DepartmentID;
    }

    /**
     * The lower-case parameter lets the bare name on the left resolve to the public field.
     */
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

    /**
     * Declared after its accessors, which still compile because Java resolves fields regardless of
     * position; like the other criteria it is public and starts null.
     */
    public String Keyword;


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
        // Concatenates all ten criteria as quoted strings, so an unset one prints as, for example,
        // Status='null'.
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
