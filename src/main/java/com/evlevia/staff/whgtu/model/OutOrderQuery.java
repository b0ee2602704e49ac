/*
 * Carries the search criteria for listing outbound orders: department, order and customer
 * identifiers, a free keyword, an order-date range given as text, a supplier, an order type and
 * status filters. The fields are public and also have getters and setters that touch the same
 * fields, so both access paths see the same values. Nothing here validates, parses or combines the
 * criteria; that is left to whatever consumes the object.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;

public class OutOrderQuery implements Serializable {
    /**
     * Every field here is public, so a caller can bypass the setters entirely. No setter adds any
     * behaviour, so both routes leave the object in the same state.
     */
    public String DepartmentID;//	String	是	部门ID
    public String OrderNo;//	String	是	出库单号
    public String Keyword;
    /**
     * The date bounds are plain strings and are never parsed or compared here, so their format is
     * whatever the consumer of the query expects.
     */
    public String FrmOrderDate;//	String	是	出库日期开始时间
    public String ToOrderDate;//	String	是	出库日期结束时间
    public String CustomerCode;//	String	是	客户ID
    public String CustomerOrderNo;//	String	是	客户订单号
    public String SupplierCode;//String	是	供应商ID
    /**
     * The type filter is held as one String, and any splitting into several types is left to the
     * consumer.
     */
    public String OrderType;//	String	是	复合搜索:订单类型 (可过滤多个).<br>* SOH 客户要货订单<br>* DOH 经销商订单<br>* ZOH 内部订单<br>* TOH 调拨订单
    /**
     * Status is a primitive int, so a query that never sets it carries 0 rather than null.
     * StatusStr and StatusPrepare are Strings and stay null until set.
     */
    public int    Status;//	int	是	状态
    public String StatusStr;//	String	否	状态
    public String StatusPrepare;//	string	否	配货状态

    @Override
    public String toString() {
        // Prints all twelve criteria, with nulls shown as 'null' in quotes, which makes unset
        // filters visible in a log line.
        return "OutOrderQuery{" +
                "DepartmentID='" + DepartmentID + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", Keyword='" + Keyword + '\'' +
                ", FrmOrderDate='" + FrmOrderDate + '\'' +
                ", ToOrderDate='" + ToOrderDate + '\'' +
                ", CustomerCode='" + CustomerCode + '\'' +
                ", CustomerOrderNo='" + CustomerOrderNo + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", Status=" + Status +
                ", StatusStr='" + StatusStr + '\'' +
                ", StatusPrepare='" + StatusPrepare + '\'' +
                '}';
    }

    public String getStatusStr() {
        return StatusStr;
    }

    public void setStatusStr(String statusStr) {
        StatusStr = statusStr;
    }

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

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getCustomerOrderNo() {
        return CustomerOrderNo;
    }

    public void setCustomerOrderNo(String customerOrderNo) {
        CustomerOrderNo = customerOrderNo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusPrepare() {
        return StatusPrepare;
    }

    public void setStatusPrepare(String statusPrepare) {
        StatusPrepare = statusPrepare;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }
}
