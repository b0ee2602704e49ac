/*
 * Models one order as a serializable header bean plus two child lists of lines, ScrapOrderProduct
 * and ScrapOrderDetail. The header mixes Strings, Dates and int codes, all private and reached
 * only through accessors. The list setters store whatever list is passed, and the getters return
 * that same list, so callers can add lines in place. toString prints the header and then each list
 * through the lines' own toString.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serializing an order also serializes both child lists. This works because ScrapOrderProduct and
 * ScrapOrderDetail are Serializable and the default ArrayList is too. A list passed to a setter
 * must also be serializable for this to keep working.
 */
public class ScrapOrder implements Serializable {
    private int id;
    private String DepartmentID;
    private String BusinessID;
    private String OrderNo;
    private String CustomerOrderNo;
    private String SourceOrderNo;
    /**
     * OrderDate, AuditDate, CreateDate and UpdateDate are mutable Dates that are stored and
     * returned by reference, so editing a returned Date edits the order itself.
     */
    private Date OrderDate;
    private String HouseCode;
    private String HouseName;
    private String AuditPerson;
    private Date AuditDate;
    private String Remark;
    /**
     * InputType, OrderType, IsClosed, SyncFlag, Status and Delflag are int codes with no enum or
     * range check here. Each one starts at 0 until it is set.
     */
    private int InputType;
    private int OrderType;
    /**
     * COrderType and COrderTypeName are Strings kept apart from the int OrderType, and nothing
     * here links their values.
     */
    private String COrderType;
    private String COrderTypeName;
    /**
     * The header Qty and QtyScan are stored separately and are not computed from the products or
     * details lists. Keeping them in step with the lines is left to callers.
     */
    private int Qty;
    private int QtyScan;
    private int IsClosed;
    private int SyncFlag;
    private String TransactionNo;
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    /**
     * The capital P is part of the name, so its accessors are getUPdateBy and setUPdateBy. Bean
     * introspection keeps the property name as UPdateBy, because its first two letters are
     * uppercase.
     */
    private String UPdateBy;
    private Date UpdateDate;

    /**
     * Both lists start as empty ArrayLists, so a new order can have lines appended through
     * getProducts().add or getDetails().add without a null check.
     */
    private List<ScrapOrderProduct> products = new ArrayList<>();
    private List<ScrapOrderDetail> details = new ArrayList<>();

    /**
     * Concatenates both lists, so the output grows with the number of lines, and a list set to
     * null prints as null.
     */
    @Override
    public String toString() {
        return "ScrapOrder{" +
                "id=" + id +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", CustomerOrderNo='" + CustomerOrderNo + '\'' +
                ", SourceOrderNo='" + SourceOrderNo + '\'' +
                ", OrderDate=" + OrderDate +
                ", HouseCode='" + HouseCode + '\'' +
                ", HouseName='" + HouseName + '\'' +
                ", AuditPerson='" + AuditPerson + '\'' +
                ", AuditDate=" + AuditDate +
                ", Remark='" + Remark + '\'' +
                ", InputType=" + InputType +
                ", OrderType=" + OrderType +
                ", COrderType='" + COrderType + '\'' +
                ", COrderTypeName='" + COrderTypeName + '\'' +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", IsClosed=" + IsClosed +
                ", SyncFlag=" + SyncFlag +
                ", TransactionNo='" + TransactionNo + '\'' +
                ", Status=" + Status +
                ", Delflag=" + Delflag +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate=" + CreateDate +
                ", UPdateBy='" + UPdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                ", products=" + products +
                ", details=" + details +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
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

    public String getCustomerOrderNo() {
        return CustomerOrderNo;
    }

    public void setCustomerOrderNo(String customerOrderNo) {
        CustomerOrderNo = customerOrderNo;
    }

    public String getSourceOrderNo() {
        return SourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        SourceOrderNo = sourceOrderNo;
    }

    public Date getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(Date orderDate) {
        OrderDate = orderDate;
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

    public String getAuditPerson() {
        return AuditPerson;
    }

    public void setAuditPerson(String auditPerson) {
        AuditPerson = auditPerson;
    }

    public Date getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(Date auditDate) {
        AuditDate = auditDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getInputType() {
        return InputType;
    }

    public void setInputType(int inputType) {
        InputType = inputType;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    /**
     * As with UPdateBy, introspection keeps the property names COrderType and COrderTypeName
     * unchanged, not lower-cased.
     */
    public String getCOrderType() {
        return COrderType;
    }

    public void setCOrderType(String COrderType) {
        this.COrderType = COrderType;
    }

    public String getCOrderTypeName() {
        return COrderTypeName;
    }

    public void setCOrderTypeName(String COrderTypeName) {
        this.COrderTypeName = COrderTypeName;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public int getIsClosed() {
        return IsClosed;
    }

    public void setIsClosed(int isClosed) {
        IsClosed = isClosed;
    }

    public int getSyncFlag() {
        return SyncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        SyncFlag = syncFlag;
    }

    public String getTransactionNo() {
        return TransactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        TransactionNo = transactionNo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    public String getUPdateBy() {
        return UPdateBy;
    }

    public void setUPdateBy(String UPdateBy) {
        this.UPdateBy = UPdateBy;
    }

    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this order.
     */
    public List<ScrapOrderProduct> getProducts() {
        return products;
    }

    /**
     * Replaces the list reference. Passing null makes getProducts return null, and any call on
     * that result then throws NullPointerException.
     */
    public void setProducts(List<ScrapOrderProduct> products) {
        this.products = products;
    }

    public List<ScrapOrderDetail> getDetails() {
        return details;
    }

    /**
     * Same reference replacement as setProducts: a null argument leaves getDetails returning null.
     */
    public void setDetails(List<ScrapOrderDetail> details) {
        this.details = details;
    }
}
