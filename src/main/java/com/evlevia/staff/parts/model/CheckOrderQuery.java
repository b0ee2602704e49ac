/*
 * Carries search filters for check orders as text: business, department, warehouse, order number,
 * a date range, status, input type, void flag and keyword. No field is checked or parsed here, so
 * dates and status travel as whatever text the caller sets. toString lists every filter for
 * logging.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

/**
 * 盘点单查询条件
 */
@SuppressWarnings("unused")
public class CheckOrderQuery implements Serializable {
    /**
     * Fields are public and also have getters and setters; the setters add no logic, so direct
     * assignment and setter calls leave the object in the same state.
     */
    public String BusinessID; //业务ID
    public String DepartmentID; //所属组织ID
    public String HouseCode; //仓库编码
    public String OrderNo; //单号
    /**
     * FrmOrderDate and ToOrderDate are independent strings; nothing here checks that the start
     * comes before the end or that either follows a date format.
     */
    public String FrmOrderDate; //开始日期
    public String ToOrderDate; //结束日期
    /**
     * Status and Delflag are strings here, while InOrder keeps them as ints, so moving a value
     * between the two needs a conversion by the caller.
     */
    public String Status; //状态
    public String InputType; //录入方式
    public String Delflag; //是否作废
    public String Keyword; //关键字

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
        // Every field is included; an unset filter shows as 'null', which distinguishes it from an
        // empty string shown as ''.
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
