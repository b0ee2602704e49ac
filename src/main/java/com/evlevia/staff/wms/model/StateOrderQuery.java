/*
 * Carries the filter values for looking up orders as a serializable bean. Every value is a String,
 * including the date bounds, status, input type and delete flag, so no parsing or validation
 * happens here. The fields are public and also exposed through accessors, so a caller can set them
 * either way.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class StateOrderQuery implements Serializable {
    public String DepartmentID ;
    public String HouseCode ;
    public String OrderNo ;
    /**
     * FrmOrderDate and ToOrderDate are raw text; no format check and no ordering between the two
     * is done here.
     */
    public String FrmOrderDate ;
    public String ToOrderDate ;
    /**
     * Status, InputType and Delflag are text even though StateOrder holds fields of the same names
     * as ints. A value such as 1 arrives here as the string "1" and has to be converted before it
     * can be compared with an order's int.
     */
    public String Status ;
    public String InputType ;
    public String Delflag ;
    public String Keyword ;
    public String BusinessID ;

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
        // Prints BusinessID first, ahead of the declaration order. A null field prints as 'null'
        // inside quotes, which looks the same as the literal text null.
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
