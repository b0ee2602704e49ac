/*
 * Carries the filter values for a state order search: merchant, department, warehouse, order
 * number, a from and to date, status, query type, delete flag and a keyword, all as Strings. Each
 * field is public and also has a getter and setter that read and write the same field. Nothing
 * converts or checks a value, so the date range and status pass on exactly as text, and unset
 * filters stay null. The fields match ScrapOrderQuery one for one.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class StateOrderQuery implements Serializable {
    public String BusinessID;       //商家号
    public String DepartmentID;     //部门代码
    public String HouseCode;        //仓库代码
    public String OrderNo;          //单号
    /**
     * FrmOrderDate and ToOrderDate are independent strings; this class does not parse them or
     * check their order.
     */
    public String FrmOrderDate;     //开始日期
    public String ToOrderDate;      //结束日期
    /**
     * Status and Delflag are Strings here although StateOrder holds them as ints, so a caller
     * comparing the two must convert, e.g. the text "1" to the int 1.
     */
    public String Status;           //状态
    public String InputType;        //查询类型
    public String Delflag;          //删除标志
    /**
     * Keyword is stored and returned unchanged; nothing here defines which fields it is matched
     * against.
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
        // Writes every field as name='value' in declaration order, and shows a null filter as
        // 'null' inside the quotes.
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
