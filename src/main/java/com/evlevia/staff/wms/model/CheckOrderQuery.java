/*
 * Carries the filter values for a check-order search: business, department, warehouse, order
 * number, a date range, status, input type, delete flag and a keyword. Every field is a public
 * String, so an unset filter is null rather than empty. Dates and status are kept as text with no
 * parsing or validation here.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/*查询输入*/
public class CheckOrderQuery implements Serializable {
    public String BusinessID;
    public String DepartmentID;
    public String HouseCode;
    public String OrderNo;
    /**
     * The range is two strings; nothing here checks that FrmOrderDate comes before ToOrderDate or
     * that either is a valid date.
     */
    public String FrmOrderDate;
    public String ToOrderDate;
    /**
     * A string here, while the order records hold status as an int, so a caller has to convert
     * between the two.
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

    /**
     * Prints all ten fields, each in quotes, so a null filter shows as 'null', for example
     * Keyword='null'.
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
