/*
 * Carries the search filters for stock-count orders, with the same ten string fields, public
 * access and accessor pairs as the scrap-order query. All filters, including the date range,
 * status, input type and delete flag, are text, so callers format values before setting them. The
 * bean does no validation or defaulting, and unset fields stay null.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

/**   盘库 的订单 查询条件
 */

public class StateOrderQuery implements Serializable {
    /**
     * Public fields and setters share storage, so either way of writing a filter is seen by the
     * getter.
     */
    public String BusinessID;      //业务id
    public String DepartmentID;       //所属网点
    public String HouseCode;     //仓库编码
    public String OrderNo;       //单据编号
    /**
     * FrmOrderDate and ToOrderDate bound a date range as unparsed strings, with no ordering check
     * between them.
     */
    public String FrmOrderDate; //单据日期
    public String ToOrderDate; //单据日期
    public String Status;        //单据状态
    /**
     * InputType is a string here, while StateOrder stores its InputType as an int, so a value
     * copied between them needs conversion.
     */
    public String InputType;
    public String Delflag;        //删除标志
    public String Keyword;        //关键字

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
     * The no-argument constructor lets the query be built empty and filled filter by filter.
     */
    public StateOrderQuery(){}

    /**
     * Dumps all ten filters in declaration order, printing unset ones as null.
     */
    @Override
    public String toString() {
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
