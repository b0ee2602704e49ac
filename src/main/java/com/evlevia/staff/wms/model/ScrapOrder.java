/*
 * Holds one scrap order as a serializable header record with two child collections: a list of
 * ScrapOrderProduct rows and a list of ScrapOrderDetail rows. Each getter and setter only reads or
 * writes the field of the same name, with no checks, so values such as Qty, QtyScan, Status or
 * IsClosed stay consistent only through the code that fills the object. Both lists start empty
 * rather than null, so callers can add rows straight away unless a setter later replaces a list.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 报废
 */

public class ScrapOrder implements Serializable {
    /**
     * The int fields (id, InputType, OrderType, Qty, QtyScan, IsClosed, SyncFlag, Status, Delflag)
     * default to 0 when never set, so 0 cannot be told apart from a missing value. The String and
     * Date fields default to null.
     */
    private int id;
    private String DepartmentID;
    private String BusinessID;
    private String OrderNo;
    private String CustomerOrderNo;
    private String SourceOrderNo;
    /**
     * OrderDate, AuditDate, CreateDate and UpdateDate are mutable java.util.Date objects that the
     * setters store by reference. Changing a Date after passing it in also changes the value this
     * order holds.
     */
    private Date OrderDate;
    private String HouseCode;
    private String HouseName;
    private String AuditPerson;
    private Date AuditDate;
    private String Remark;
    private int InputType;
    /**
     * OrderType is an int, while COrderType beside it is a String with its own name field. The two
     * are set independently and nothing here keeps them in step.
     */
    private int OrderType;
    private String COrderType;
    private String COrderTypeName;
    /**
     * Qty and QtyScan are separate counters with no link enforced here; nothing stops QtyScan from
     * exceeding Qty.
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
     * Created as an empty ArrayList when the object is built, so getProducts returns a non-null
     * list unless setProducts is given null.
     */
    private List<ScrapOrderProduct> products = new ArrayList<ScrapOrderProduct>();
    private List<ScrapOrderDetail> details = new ArrayList<ScrapOrderDetail>();

    @Override
    public String toString() {
        // The text embeds products and details through their own toString methods, so its length
        // grows with the number of rows. For example, an order with 3 products and 5 details
        // prints all 8 rows inline.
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
     * Returns the live list, not a copy, so adding or removing rows through it changes this order
     * directly.
     */
    public List<ScrapOrderProduct> getProducts() {
        return products;
    }

    /**
     * Replaces the whole list with the one passed in and keeps that reference. Passing null makes
     * getProducts return null and makes toString print products=null.
     */
    public void setProducts(List<ScrapOrderProduct> products) {
        this.products = products;
    }

    public List<ScrapOrderDetail> getDetails() {
        return details;
    }

    /**
     * Works like setProducts for the detail rows: the given list is kept as is, including null.
     */
    public void setDetails(List<ScrapOrderDetail> details) {
        this.details = details;
    }

}
