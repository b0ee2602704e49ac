/*
 * Holds one service order: its order numbers (OrderNo, SalesOrderNo, ClientOrderNo, Awbno),
 * applicant details, quantities, money totals and a list of ServiceOrderDetail rows. Every
 * accessor only reads or writes its own field, so no total, tax or quantity is computed or checked
 * here. Unlike ScrapOrder, the details list is not initialized, so a fresh object returns null
 * from getDetails until setDetails is called.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ServiceOrder implements Serializable {
    private String BusinessID;
    private String DepartmentID;
    private String OrderNo;
    private String SalesOrderNo;
    private String ClientOrderNo;
    private String Awbno;
    private String OrderType;
    private String OrderTypeClient;
    private String OrderTypeClientName;
    /**
     * OrderDate and ApplicantTime are Strings, not Date objects, so their format is whatever the
     * caller supplies and no date comparison happens here.
     */
    private String OrderDate;
    private String Reason;
    private String ReturnType;
    private String ReturnTypeName;
    private String ApplicantName;
    private String ApplicantPhone;
    private String ApplicantTime;
    private String Remark;
    /**
     * Tax, Amount and AmountNoTax are BigDecimal values that start as null, so code doing
     * arithmetic on them must handle a missing value. The class does not derive any of them from
     * the others.
     */
    private BigDecimal Tax;
    /**
     * Qty and QtyIn are ints starting at 0 and are set independently; nothing ensures QtyIn stays
     * within Qty.
     */
    private int Qty;
    private int QtyIn;
    private String HouseCode;
    private String HouseName;

    public int getQtyIn() {
        return QtyIn;
    }

    public void setQtyIn(int qtyIn) {
        QtyIn = qtyIn;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    /**
     * These fields are declared after the first accessors. Since none of them has an initializer,
     * their position in the class changes nothing about construction.
     */
    private BigDecimal Amount;
    private BigDecimal AmountNoTax;
    /**
     * Status, InputType and Delflag are ints that read 0 when never set, which looks the same as
     * an explicit 0.
     */
    private int Status;
    private int InputType;
    private int Delflag;
    /**
     * Left null at construction, unlike the lists in ScrapOrder, so iterating getDetails() on a
     * fresh object throws NullPointerException.
     */
    private List<ServiceOrderDetail> details;

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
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

    public String getSalesOrderNo() {
        return SalesOrderNo;
    }

    public void setSalesOrderNo(String salesOrderNo) {
        SalesOrderNo = salesOrderNo;
    }

    public String getClientOrderNo() {
        return ClientOrderNo;
    }

    public void setClientOrderNo(String clientOrderNo) {
        ClientOrderNo = clientOrderNo;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getOrderTypeClient() {
        return OrderTypeClient;
    }

    public void setOrderTypeClient(String orderTypeClient) {
        OrderTypeClient = orderTypeClient;
    }

    public String getOrderTypeClientName() {
        return OrderTypeClientName;
    }

    public void setOrderTypeClientName(String orderTypeClientName) {
        OrderTypeClientName = orderTypeClientName;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getReturnType() {
        return ReturnType;
    }

    public void setReturnType(String returnType) {
        ReturnType = returnType;
    }

    public String getReturnTypeName() {
        return ReturnTypeName;
    }

    public void setReturnTypeName(String returnTypeName) {
        ReturnTypeName = returnTypeName;
    }

    public String getApplicantName() {
        return ApplicantName;
    }

    public void setApplicantName(String applicantName) {
        ApplicantName = applicantName;
    }

    public String getApplicantPhone() {
        return ApplicantPhone;
    }

    public void setApplicantPhone(String applicantPhone) {
        ApplicantPhone = applicantPhone;
    }

    public String getApplicantTime() {
        return ApplicantTime;
    }

    public void setApplicantTime(String applicantTime) {
        ApplicantTime = applicantTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public BigDecimal getTax() {
        return Tax;
    }

    public void setTax(BigDecimal tax) {
        Tax = tax;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public BigDecimal getAmount() {
        return Amount;
    }

    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public BigDecimal getAmountNoTax() {
        return AmountNoTax;
    }

    public void setAmountNoTax(BigDecimal amountNoTax) {
        AmountNoTax = amountNoTax;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getInputType() {
        return InputType;
    }

    public void setInputType(int inputType) {
        InputType = inputType;
    }

    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public List<ServiceOrderDetail> getDetails() {
        return details;
    }

    /**
     * Stores the given list reference without copying, so later changes to that list show through
     * getDetails.
     */
    public void setDetails(List<ServiceOrderDetail> details) {
        this.details = details;
    }
}
