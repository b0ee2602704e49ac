/*
 * Holds one warehouse order header together with two child lists, product lines and
 * container-level detail lines, as a plain serializable bean. Each scalar field is reached through
 * a getter and setter pair that reads or overwrites it directly, with no validation, conversion or
 * cross-field checks. Both lists start out as empty ArrayList instances held by the order. Their
 * getters return those same list objects, so adding to a returned list changes the order. toString
 * flattens the header and then both lists, which pulls in the toString of every product and detail
 * element.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//盘点单, 库存冻结单 移库单
public class StateOrder implements Serializable {
    /**
     * A plain int, so a new order reads 0 here until setId is called; 0 cannot be told apart from
     * a real id of 0.
     */
    private int id;
    private String DepartmentID;//    DepartmentID Nvarchar(32) //供应商
    private String BusinessID;

    private String OrderNo;//    OrderNo nvarchar(64)
    private String CustomerOrderNo;//    CustomerOrderNo nvarchar(64) //客户单号
    private String SourceOrderNo;//    SourceOrderNo nvarchar(64) //移库单。。采购，销售单号= CustomerOrderNo
    /**
     * OrderDate and the other Date fields hold the caller's mutable Date object itself, and the
     * getters return that same object. Changing the Date afterwards therefore changes what the
     * order reports.
     */
    private Date OrderDate;//    OrderDate  smalldatetime
    private String HouseCode;//    HouseCode nvarchar(16)
    private String HouseName;//    houseName nvarchar(64)
    private String AuditPerson;//    AuditPerson nvarchar(16) 验收人
    private Date AuditDate;//    AuditDate smalldatetime 验收
    private String Remark;//    Remark nvarchar(64) 备注
    /**
     * InputType and OrderType are ints that start at 0 on a new object, not at the 1 named in
     * their column notes. Code that builds an order must set them explicitly.
     */
    private int InputType;//    InputType tinyint Default 1 //1手工 2 excel
    private int OrderType;//    OrderType tinyint Default 1 //1回库单 2出库单
    /**
     * COrderType and COrderTypeName are free strings with no link kept here to the numeric
     * OrderType; each can be set on its own.
     */
    private String COrderType;
    private String COrderTypeName;

    /**
     * Qty and QtyScan change only through their setters. No code here sums them from products or
     * details, and nothing keeps QtyScan at or below Qty.
     */
    private int Qty; //总数量
    private int QtyScan; //扫描到的数量
    /**
     * IsClosed, SyncFlag, Status and Delflag start at 0 on a new object, which matches the default
     * their column notes give.
     */
    private int IsClosed;//    IsClosed tinyint Default 0
    private int SyncFlag;//    SyncFlag tinyint Default 0
    private String TransactionNo;//    TransactionNo nvarchar(64)
    private int Status;//    Status  tinyint Default 0
    private int Delflag;//    Delflag tinyint Default 0
    private String CreateBy;//    createby nvarchar(16) 录入人
    private Date CreateDate;//    createdate smalldatetime 录入时间
    private String UPdateBy;//    updateby nvarchar(16)
    private Date UpdateDate;//    updatedate smalldatetime

    /**
     * Initialised eagerly so getProducts does not return null on a new order. Only
     * setProducts(null) makes it null, after which toString prints null for it.
     */
    private List<StateOrderProduct> products = new ArrayList<>();//    -- 产品清单
    /**
     * Same handling as products: the list passed to setDetails replaces this one outright, with no
     * copy, and later changes to that list show through the order.
     */
    private List<StateOrderDetail> details = new ArrayList<>();//    -- 明细， 容器清单

    @Override
    public String toString() {
        // String concatenation calls List.toString on both lists, which calls each element's
        // toString, so the output grows with the number of lines. Detail entries print under the
        // CheckOrderDetail label their class uses.
        return "StateOrder{" +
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

    /**
     * The parameter has the field's exact name, so this. is needed to reach the field; without it
     * the assignment would write the parameter to itself. The same holds for setCOrderTypeName and
     * setUPdateBy.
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

    public List<StateOrderProduct> getProducts() {
        return products;
    }

    /**
     * Stores the given list reference as is. Passing an unmodifiable list such as
     * Collections.emptyList() makes later adds through getProducts throw
     * UnsupportedOperationException.
     */
    public void setProducts(List<StateOrderProduct> products) {
        this.products = products;
    }

    public List<StateOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<StateOrderDetail> details) {
        this.details = details;
    }
}
