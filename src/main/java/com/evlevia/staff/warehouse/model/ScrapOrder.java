/*
 * Holds one scrap order header together with two child lists, one of ScrapOrderProduct lines and
 * one of ScrapOrderDetail lines, as a plain mutable bean with a getter and setter per field.
 * Nothing is computed or checked: each setter stores its argument as given and each getter hands
 * back the stored value or reference, so quantities, flags and dates agree with each other only if
 * callers set them that way. The class is Serializable and so are both list element types, so
 * serializing an order writes the header and its child lists in one object graph.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScrapOrder implements Serializable {

    private int id;
    private String DepartmentID;
    private String BusinessID;
    private String OrderNo;
    private String CustomerOrderNo;
    private String SourceOrderNo;
    private Date OrderDate;
    private String HouseCode;
    private String HouseName;
    private String AuditPerson;
    private Date AuditDate;
    private String Remark;
    /**
     * InputType and OrderType are bare int codes with no constants or checks here; a new order
     * holds 0 in each until a setter is called.
     */
    private int InputType;
    private int OrderType;
    /**
     * COrderType and COrderTypeName are stored side by side, and nothing here keeps the name
     * matched to the code.
     */
    private String COrderType;
    private String COrderTypeName;
    /**
     * Qty and QtyScan are stored independently; nothing in this class sums the products or details
     * lists into them or limits QtyScan against Qty.
     */
    private int Qty;
    private int QtyScan;
    /**
     * IsClosed, SyncFlag, Status and Delflag are int flags that read 0 on a new instance; the
     * class gives no meaning to any value.
     */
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
     * Both child lists start as empty ArrayLists, so getProducts and getDetails return a non-null
     * list on a fresh order; only a setter called with null makes them null.
     */
    private List<ScrapOrderProduct> products = new ArrayList<>();
    private List<ScrapOrderDetail> details = new ArrayList<>();

    @Override
    public String toString() {
        // Built by plain concatenation, so an unset String or Date prints as null, for example
        // OrderNo='null' when OrderNo was never set, while unset ints print 0. Each list is
        // appended through its own toString, which calls every element's toString, so the text
        // grows with the number of child lines.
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

    /**
     * The parameter has the same name as the field, so the this. qualifier is what sends the value
     * to the field; every setter in this class relies on that.
     */
    public void setDepartmentID(String DepartmentID) {
        this.DepartmentID = DepartmentID;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String BusinessID) {
        this.BusinessID = BusinessID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getCustomerOrderNo() {
        return CustomerOrderNo;
    }

    public void setCustomerOrderNo(String CustomerOrderNo) {
        this.CustomerOrderNo = CustomerOrderNo;
    }

    public String getSourceOrderNo() {
        return SourceOrderNo;
    }

    public void setSourceOrderNo(String SourceOrderNo) {
        this.SourceOrderNo = SourceOrderNo;
    }

    /**
     * Returns the stored Date object itself, so changing it through the returned reference changes
     * this order; the same holds for AuditDate, CreateDate and UpdateDate.
     */
    public Date getOrderDate() {
        return OrderDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date also show
     * up here.
     */
    public void setOrderDate(Date OrderDate) {
        this.OrderDate = OrderDate;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String HouseCode) {
        this.HouseCode = HouseCode;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String HouseName) {
        this.HouseName = HouseName;
    }

    public String getAuditPerson() {
        return AuditPerson;
    }

    public void setAuditPerson(String AuditPerson) {
        this.AuditPerson = AuditPerson;
    }

    public Date getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(Date AuditDate) {
        this.AuditDate = AuditDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getInputType() {
        return InputType;
    }

    public void setInputType(int InputType) {
        this.InputType = InputType;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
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

    public void setQty(int Qty) {
        this.Qty = Qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int QtyScan) {
        this.QtyScan = QtyScan;
    }

    public int getIsClosed() {
        return IsClosed;
    }

    public void setIsClosed(int IsClosed) {
        this.IsClosed = IsClosed;
    }

    public int getSyncFlag() {
        return SyncFlag;
    }

    public void setSyncFlag(int SyncFlag) {
        this.SyncFlag = SyncFlag;
    }

    public String getTransactionNo() {
        return TransactionNo;
    }

    public void setTransactionNo(String TransactionNo) {
        this.TransactionNo = TransactionNo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int Delflag) {
        this.Delflag = Delflag;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String CreateBy) {
        this.CreateBy = CreateBy;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date CreateDate) {
        this.CreateDate = CreateDate;
    }

    /**
     * The accessor names keep the field's UPdateBy casing, unlike UpdateDate, so code that looks
     * the property up by name must use this exact spelling.
     */
    public String getUPdateBy() {
        return UPdateBy;
    }

    public void setUPdateBy(String UPdateBy) {
        this.UPdateBy = UPdateBy;
    }

    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date UpdateDate) {
        this.UpdateDate = UpdateDate;
    }

    /**
     * Returns the list this order holds, so adding or removing lines through it changes the order
     * directly.
     */
    public List<ScrapOrderProduct> getProducts() {
        return products;
    }

    /**
     * Stores the given reference as-is; passing null replaces the initial empty list, and later
     * getProducts calls then return null.
     */
    public void setProducts(List<ScrapOrderProduct> products) {
        this.products = products;
    }

    public List<ScrapOrderDetail> getDetails() {
        return details;
    }

    /**
     * Same rule as setProducts: the list passed in becomes the one this order holds, and null is
     * stored as given.
     */
    public void setDetails(List<ScrapOrderDetail> details) {
        this.details = details;
    }
}
