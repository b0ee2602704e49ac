/*
 * Carries one check order: its numbers, dates, warehouse, audit data, type codes, total and
 * scanned quantity, status flags, and creation and update stamps, together with three child lists
 * of products, details and barcodes. Fields are private and reached only through getters and
 * setters, which store and return references as they are, so a caller holding a list or Date
 * shares it with the order. toString prints every field and each child list, so its output grows
 * with the number of children.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckOrder implements Serializable {

    /**
     * Numeric fields such as id, Qty, QtyScan, Status and Delflag are 0 when never set.
     */
    private int id;
    private String DepartmentID;
    private String BusinessID;
    private String OrderNo;
    private String CustomerOrderNo;
    private String SourceOrderNo;
    /**
     * Date fields stay null until set, and they are mutable objects: changing a Date obtained from
     * a getter also changes the order's value.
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
     * The three child lists start as empty ArrayLists, so their getters return a list that can be
     * added to until a setter replaces it, possibly with null.
     */
    private List<CheckOrderProduct> products = new ArrayList<>();
    private List<CheckOrderDetail> details = new ArrayList<>();
    private List<CheckOrderBarcode> barcodes =new ArrayList<>();

    /**
     * Prints fields in declaration order with strings quoted and dates through Date.toString. The
     * child lists go through ArrayList.toString, which builds "[a, b]" from each element's own
     * toString; an empty list prints as "[]".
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
     * The parameter shares the field's name, so this is required to reach the field; the same
     * holds for setCOrderTypeName and setUPdateBy.
     */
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

    /**
     * QtyScan is a separate counter from Qty. Nothing in this class ties them together, so keeping
     * QtyScan at or below Qty is up to callers.
     */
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

    /**
     * Status and Delflag are plain ints with no range check, so any value can be stored.
     */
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
     * Returns the live list, not a copy; items added through it belong to this order.
     */
    public List<CheckOrderProduct> getProducts() {
        return products;
    }

    /**
     * Stores the reference passed in, so later changes to that list show up in the order. Passing
     * null makes getProducts return null.
     */
    public void setProducts(List<CheckOrderProduct> products) {
        this.products = products;
    }

    public List<CheckOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<CheckOrderDetail> details) {
        this.details = details;
    }

    /**
     * Like the other list getters, this shares the barcodes list with the caller instead of
     * copying it.
     */
    public List<CheckOrderBarcode> getBarcodes() {
        return barcodes;
    }

    /**
     * Replaces the barcodes list by reference; a null argument leaves getBarcodes returning null.
     */
    public void setBarcodes(List<CheckOrderBarcode> barcodes) {
        this.barcodes = barcodes;
    }
}
