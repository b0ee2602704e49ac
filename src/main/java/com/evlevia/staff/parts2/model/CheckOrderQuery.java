/*
 * Carries the filter values for a check-order search. Every field is a String, and each is public
 * as well as exposed through a getter and setter, so both routes read and write the same field.
 * Nothing is parsed or checked here: dates, status codes and flags reach the consumer exactly as
 * set, and an unset filter stays null. toString prints all ten fields for logging.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class CheckOrderQuery implements Serializable {
    /**
     * Because these fields are public, code can assign them directly and skip the setters. Nothing
     * in the setters would be lost, since they only assign.
     */
    public String BusinessID;//运营商代码
    public String DepartmentID;//快递公司代码
    public String HouseCode;//仓库代码
    public String OrderNo;//来源订单号
    /**
     * Both range bounds are raw strings with no format check. Their format must match whatever the
     * consumer of the query expects.
     */
    public String FrmOrderDate;//入库起始日期
    public String ToOrderDate;//入库截止日期
    /**
     * Status holds a numeric code as text, so it must be compared as a string, for example
     * "9".equals(query.Status), not as a number.
     */
    public String Status;//0待入库，1分包(箱)入库，2分包(箱)完成,9验货完成订单不可编辑修改
    public String InputType;//来源
    /**
     * Delflag is text as well. An unset Delflag is null, not "0".
     */
    public String Delflag;//作废，0=有效，1=作废
    public String Keyword;//关键字，用于模糊查询订单号、快递单号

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

    /**
     * This setter sits after the Delflag accessors but writes InputType like the others.
     */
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
        // Null fields print as 'null' inside quotes, so a filter that was never set can be told
        // apart from one set to an empty string.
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
