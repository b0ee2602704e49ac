/*
 * Serializable header of a check order: identifiers, warehouse, audit and creation data,
 * quantities and state flags, plus three child lists of products, details and barcodes. The lists
 * start as empty ArrayLists and are handed out directly, so callers read and add to the order's
 * own lists through the getters, while the setters replace the reference. toString renders the
 * header and, through each child's toString, every list element, so its output grows with the
 * number of lines.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Without a declared serialVersionUID, the runtime computes one from the class shape, so any field
 * change breaks reading older serialized orders. The element types of all three lists must also be
 * serializable.
 */
public class CheckOrder implements Serializable{

    private int id;
    private String DepartmentID;
    private String BusinessID;
    private String OrderNo;
    private String CustomerOrderNo;
    private String SourceOrderNo;
    /**
     * Date is mutable and the accessors hand over the same object, so changing a returned date
     * changes this order too.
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
     * Qty and QtyScan are separate counters; nothing in this class keeps QtyScan within Qty or
     * ties either to the child lists.
     */
    private int Qty;
    private int QtyScan;
    /**
     * IsClosed, SyncFlag, Status and Delflag are ints that default to 0 when never set; this class
     * gives their values no meaning and checks no range.
     */
    private int IsClosed;
    private int SyncFlag;
    private String TransactionNo;
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    /**
     * The capital P is part of the property name: the accessors are getUPdateBy and setUPdateBy,
     * and toString labels it UPdateBy.
     */
    private String UPdateBy;
    private Date UpdateDate;
    /**
     * Initialised so that a freshly built order returns empty lists rather than null from its
     * getters.
     */
    private List<CheckOrderProduct> products = new ArrayList<>();
    private List<CheckOrderDetail> details = new ArrayList<>();
    private List<CheckOrderBarcode> barcodes = new ArrayList<>();

    @Override
    public String toString() {
        // Concatenation prints null fields and dates as the text null, and prints lists through
        // their own toString, e.g. an empty products list shows as [].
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

    /**
     * Keeps the given Date itself, so later changes the caller makes to that object also change
     * this order.
     */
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
     * Returns the live list, not a copy, so adding a CheckOrderProduct here adds it to this order.
     */
    public List<CheckOrderProduct> getProducts() {
        return products;
    }

    /**
     * Stores the given list itself; passing null makes getProducts return null, and later changes
     * to the caller's list show up in this order.
     */
    public void setProducts(List<CheckOrderProduct> products) {
        this.products = products;
    }

    public List<CheckOrderDetail> getDetails() {
        return details;
    }

    /**
     * Same reference rule as setProducts: the order keeps the caller's list.
     */
    public void setDetails(List<CheckOrderDetail> details) {
        this.details = details;
    }

    public List<CheckOrderBarcode> getBarcodes() {
        return barcodes;
    }

    /**
     * Same reference rule as setProducts; the list's CheckOrderBarcode elements must be
     * serializable for the order to serialize.
     */
    public void setBarcodes(List<CheckOrderBarcode> barcodes) {
        this.barcodes = barcodes;
    }
}
