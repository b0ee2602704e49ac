/*
 * Serializable holder of optional String values whose names parallel StateOrder's columns
 * (department, business, house code, order number, status, input type, delete flag), plus a
 * FrmOrderDate/ToOrderDate pair and a Keyword. Every value is a String, including those StateOrder
 * keeps as int or Date, and nothing here parses or checks them. Code that converts them must
 * therefore handle null, empty or non-numeric text. The fields are public and also have getters
 * and setters, so both paths read and write the same storage.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class StateOrderQuery implements Serializable{

    /**
     * Public, so any code can assign these directly without the setters. All start as null until
     * set.
     */
    public String DepartmentID;
    public String OrderNo;
    /**
     * Held as text rather than Date. No format is enforced, and nothing checks that FrmOrderDate
     * comes before ToOrderDate.
     */
    public String FrmOrderDate;
    public String ToOrderDate;
    public String Status;
    public String InputType;
    public String Keyword;

    public String BusinessID;
    public String HouseCode;

    public String Delflag;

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
        // Prints BusinessID, DepartmentID and HouseCode first, then the rest with Keyword last;
        // this is not declaration order, which matters if log output is compared or parsed.
        return "StateOrderQuery{" +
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
