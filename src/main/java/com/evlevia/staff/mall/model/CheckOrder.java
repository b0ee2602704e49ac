/*
 * Serializable data holder for one order record. It carries header Strings (order numbers,
 * warehouse code and name, audit and creation details), several Date fields, integer counts and
 * flags, and three child lists of products, detail lines and barcodes. Every field is private and
 * is reached only through a plain getter and setter pair. The accessors do no validation and
 * derive no values. toString writes every field, including all three lists, on one line.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serializable lets the whole order, child lists included, be written as one object graph. This
 * works only while every element in the three lists is itself serializable.
 */
public class CheckOrder implements Serializable {

    /**
     * The primitive int fields (id, InputType, OrderType, Qty, QtyScan, IsClosed, SyncFlag,
     * Status, Delflag) read 0 until they are set, so a stored 0 looks the same as a value that was
     * never assigned.
     */
    private int id;
    private String DepartmentID;
    private String BusinessID;
    private String OrderNo;
    private String CustomerOrderNo;
    private String SourceOrderNo;
    /**
     * The Date and String fields stay null until set, and the getters return the stored reference
     * unchanged, so callers must handle null.
     */
    private Date OrderDate;
    private String HouseCode;
    private String HouseName;
    private String AuditPerson;
    private Date AuditDate;
    private String Remark;
    private int InputType;
    private int OrderType;
    private String COrderType;
    private String COrderTypeName;
    /**
     * Qty and QtyScan are stored side by side, but nothing in this class relates or bounds them; a
     * scan count above Qty, or a negative one, is kept as given.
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
    private String UPdateBy;
    private Date UpdateDate;

    /**
     * The three child lists start as empty ArrayLists, so a newly built order returns non-null
     * lists until a setter replaces one of them.
     */
    private List<CheckOrderProduct> products=new ArrayList<CheckOrderProduct>();
    private List<CheckOrderDetail> details=new ArrayList<CheckOrderDetail>();
    private List<CheckOrderBarcode> barcodes=new ArrayList<CheckOrderBarcode>();

    /**
     * String fields are wrapped in single quotes, and a null prints as 'null'. Dates print through
     * Date.toString, and each list prints every element through that element's own toString, so a
     * large order gives a very long line.
     */
    @Override
    public String toString() {
        return "CheckOrder{" +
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
                ", barcodes=" + barcodes +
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

    /**
     * The field name starts with a capital letter and the parameter with a lower-case one, so this
     * bare assignment reaches the field without needing this.
     */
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

    public String getCOrderType() {
        return COrderType;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required; without it, the
     * parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setCOrderType(String COrderType) {
        this.COrderType = COrderType;
    }

    public String getCOrderTypeName() {
        return COrderTypeName;
    }

    /**
     * The parameter has the same name as the field, so this. is needed here for the same reason as
     * in setCOrderType.
     */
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

    /**
     * The parameter keeps the field's unusual capitalisation, UPdateBy, so this. is what separates
     * the field from the parameter.
     */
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
     * Returns the stored list itself, not a copy, so adding to it or clearing it changes this
     * order's products directly.
     */
    public List<CheckOrderProduct> getProducts() {
        return products;
    }

    /**
     * Stores the given reference as it is. Passing null replaces the empty default, after which
     * getProducts returns null.
     */
    public void setProducts(List<CheckOrderProduct> products) {
        this.products = products;
    }

    public List<CheckOrderDetail> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also
     * appear in this order's details; null is accepted too.
     */
    public void setDetails(List<CheckOrderDetail> details) {
        this.details = details;
    }

    public List<CheckOrderBarcode> getBarcodes() {
        return barcodes;
    }

    /**
     * Same rule as the other two list setters: the reference is shared with the caller, and null
     * is stored without a check.
     */
    public void setBarcodes(List<CheckOrderBarcode> barcodes) {
        this.barcodes = barcodes;
    }


}
