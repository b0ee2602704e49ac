/*
 * Holds the filter values for a sales order search in one serializable object. Callers fill it
 * through the setters or by assigning the public fields directly, and read it back either way.
 * Each accessor only reads or writes the field of the same name. Nothing here parses, checks or
 * combines the values, so any format, range check or default belongs to the code that builds or
 * reads the query.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class SalesOrderQuery implements Serializable {
    public String Product;
    /**
     * Delflag is the only primitive field here, so a query where it was never set carries 0 rather
     * than null. A reader cannot tell "not given" from an explicit 0. Every String field starts as
     * null.
     */
    public int Delflag;
    public String BusinessID;
    public String DepartmentID;
    public String ToGuestID;
    public String Keyword;
    /**
     * The date bounds come in From/To pairs stored as plain strings. This class never parses or
     * compares them, so a From later than its To, or a mismatched format, passes through
     * unchanged.
     */
    public String FrmOrderDate;
    public String ToOrderDate;
    public String FrmCreateDate;
    public String ToCreateDate;
    /**
     * The CreateDateTime pair is separate from the CreateDate pair. Setting one pair leaves the
     * other untouched, so a reader may find both, one or neither filled.
     */
    public String FrmCreateDateTime;
    public String ToCreateDateTime;
    public String FrmCustomerDate;
    public String ToCustomerDate;
    public String InputType;
    public String OrderType;
    public String Status;
    public String StatusAllocate;
    public String OrderNo;
    public String OrderFileName;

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

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getOrderFileName() {
        return OrderFileName;
    }

    public void setOrderFileName(String orderFileName) {
        OrderFileName = orderFileName;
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

    public String getFrmCreateDateTime() {
        return FrmCreateDateTime;
    }

    public void setFrmCreateDateTime(String frmCreateDateTime) {
        FrmCreateDateTime = frmCreateDateTime;
    }

    public String getToCreateDateTime() {
        return ToCreateDateTime;
    }

    public void setToCreateDateTime(String toCreateDateTime) {
        ToCreateDateTime = toCreateDateTime;
    }

    public String getFrmCreateDate() {
        return FrmCreateDate;
    }

    public void setFrmCreateDate(String frmCreateDate) {
        FrmCreateDate = frmCreateDate;
    }

    public String getToCreateDate() {
        return ToCreateDate;
    }

    public void setToCreateDate(String toCreateDate) {
        ToCreateDate = toCreateDate;
    }

    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStatusAllocate() {
        return StatusAllocate;
    }

    public void setStatusAllocate(String statusAllocate) {
        StatusAllocate = statusAllocate;
    }

    public String getToGuestID() {
        return ToGuestID;
    }

    public void setToGuestID(String toGuestID) {
        ToGuestID = toGuestID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
    }

    /**
     * Returns 0 when setDelflag was never called, because nothing else in this class assigns the
     * int field.
     */
    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public String getFrmCustomerDate() {
        return FrmCustomerDate;
    }

    public void setFrmCustomerDate(String frmCustomerDate) {
        FrmCustomerDate = frmCustomerDate;
    }

    public String getToCustomerDate() {
        return ToCustomerDate;
    }

    public void setToCustomerDate(String toCustomerDate) {
        ToCustomerDate = toCustomerDate;
    }
}
