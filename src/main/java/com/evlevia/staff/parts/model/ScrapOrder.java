/*
 * Models a scrap order (报废单) header as a serializable bean. It holds identifiers, warehouse,
 * approval, type, quantity, flag and status fields, audit stamps, and two child lists, products
 * and details, that start empty. Each accessor stores or returns its value as given, with no
 * checks. The list setters replace the list reference wholesale rather than copying entries.
 * toString prints every header field and then both lists, and ArrayList's toString calls
 * ScrapOrderProduct.toString and ScrapOrderDetail.toString on each entry, so one call renders the
 * whole order.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 报废单
 */

public class ScrapOrder implements Serializable {

    /**
     * A primitive int, so a new order has id 0 until set. Status, the flags and both quantities
     * below also start at 0.
     */
    private int id;

    /**
     * 部门编码
     */
    private String DepartmentID;


    /**
     * BusinessID is a separate String from DepartmentID, and each has its own accessor pair.
     */
    private String BusinessID;


    /**
     * 单号
     */
    private String OrderNo;


    /**
     * 客户单号
     */
    private String CustomerOrderNo;

    /**
     * 原单号
     */
    private String SourceOrderNo;

    /**
     * 单据时间
     */
    private Date OrderDate;

    /**
     * 仓库编码
     */
    private String HouseCode;

    /**
     * 仓库名称
     */
    private String HouseName;

    /**
     * 审批人
     */
    private String AuditPerson;

    /**
     * 审批时间
     */
    private Date AuditDate;

    /**
     * 配件备注
     */
    private String Remark;

    /**
     * 输入方式
     */
    private int InputType;

    /**
     * 单据类型
     */
    private int OrderType;

    /**
     * 业务类别
     */
    private String COrderType;

    /**
     * 业务类别名称
     */
    private String COrderTypeName;

    /**
     * 数量
     */
    private int Qty;

    /**
     * 扫码数量
     */
    private int QtyScan;

    /**
     * 关闭标志
     */
    private int IsClosed;

    /**
     * 同步标记
     */
    private int SyncFlag;

    /**
     * 流水号
     */
    private String TransactionNo;

    /**
     * 状态 1 未审核  2已审核
     */
    private int Status;

    /**
     * 删除标记
     */
    private int Delflag;

    /**
     * 创建
     */
    private String CreateBy;

    /**
     * 创建日期
     */
    private Date CreateDate;

    /**
     * 最后修改
     */
    private String UPdateBy;

    /**
     * 最后修改日期
     */
    private Date UpdateDate;

    /**
     * Starts as an empty ArrayList, so getProducts on a new order returns a usable list that
     * callers can add to directly. Only setProducts(null) would leave it null.
     */
    private List<ScrapOrderProduct> products = new ArrayList<>();
    /**
     * Detail lines are kept in their own list apart from products. Nothing here links a detail to
     * a product entry beyond the values each one holds.
     */
    private List<ScrapOrderDetail> details = new ArrayList<>();

    /**
     * Header fields are printed first, then both lists in ArrayList form. An order with one
     * product and no details therefore ends with products=[ScrapOrderProduct{...}], details=[].
     * Dates use Date's toString without quotes.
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

    /**
     * Returns the stored Date itself, so mutating it changes this order. The same holds for
     * AuditDate, CreateDate and UpdateDate and their setters.
     */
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

    /**
     * InputType and OrderType are ints with no values defined in this class, so a new order
     * carries 0 for both until set.
     */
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
     * COrderType and COrderTypeName are set independently. Nothing keeps the name in step with the
     * code.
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

    /**
     * Header Qty and QtyScan are plain stored values. No method here totals them from the products
     * or details lists.
     */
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

    /**
     * IsClosed and SyncFlag are int flags that start at 0. The setters accept any int.
     */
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
     * The field comment names 1 and 2, but the int default is 0. An order built here and never
     * given a status therefore reports Status 0.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Delflag is an int here, while the query class carries its Delflag as text.
     */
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

    /**
     * The accessor names follow the field's UPdateBy spelling, so the pair to use is getUPdateBy
     * and setUPdateBy.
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

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }

    /**
     * Returns the live list, not a copy. Adding or removing entries through it changes this order.
     */
    public List<ScrapOrderProduct> getProducts() {
        return products;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up here. Passing
     * null makes getProducts return null and makes toString print products=null.
     */
    public void setProducts(List<ScrapOrderProduct> products) {
        this.products = products;
    }

    /**
     * Returns the live details list, with the same sharing as getProducts.
     */
    public List<ScrapOrderDetail> getDetails() {
        return details;
    }

    /**
     * Stores the given list by reference. Null replaces the initial empty list.
     */
    public void setDetails(List<ScrapOrderDetail> details) {
        this.details = details;
    }
}
