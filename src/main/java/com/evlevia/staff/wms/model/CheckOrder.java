/*
 * Models an inspection order as a serializable object. It holds header data (order numbers, dates,
 * warehouse, audit, quantities, sync and status flags) and four child lists: products, container
 * details, barcodes and containers. All state sits in private fields behind plain getters and
 * setters with no checks or derived values, so fields such as Qty and QtyScan agree only if
 * whoever sets them keeps them so. toString dumps every field, including each child list through
 * its elements' own toString.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 验货单
 */

public class CheckOrder implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
     * renaming a field breaks reading back orders serialized before the change.
     */
    private int id;   ///数据库主键
    private String DepartmentID;
    private String BusinessID;  //如果是散状货--用户账户
    private String OrderNo;     //云仓内部单号---时间戳
    private String CustomerOrderNo; //用户自定义单号
    private String SourceOrderNo; //装车单号
    private Date OrderDate; //单据日期
    private String HouseCode;   //仓库代码
    private String HouseName;  //仓库名称
    private String AuditPerson; //审核人
    private Date AuditDate; //审核日期
    private String Remark; //备注
    /**
     * A new CheckOrder has every int field at 0. By the notes beside them, that means an
     * Android-entered order that is unsynced, pending and not deleted, while OrderType 0 matches
     * neither listed value until it is set.
     */
    private int InputType; //0-->安卓 1-->windows
    private int OrderType; //1-散状单-->云仓单号。2-->单证单号
    private String COrderType;//类型
    private String COrderTypeName;//类型
    private int IsUniqueCode;
    private int Qty;    //件数
    private int QtyScan;    //扫描货品件数，可能会比实际件数小
    private int IsClosed;   //是否锁定
    private int SyncFlag;   //是否同步 0->未同步。1-->已同步
    private String TransactionNo;    //接口同步单据
    private int Status; //0-->待处理。1-->已处理
    private int Delflag; //删除 为0
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;
    /**
     * The four child lists start as empty ArrayLists, so their getters return a non-null list on a
     * fresh order. Serializing an order also serializes every element, so each element type must
     * be Serializable, or writing the order throws NotSerializableException.
     */
    private List<CheckOrderProduct> products = new ArrayList<>(); //货品详单
    private List<CheckOrderDetail> details = new ArrayList<>();   //容器明细
    private List<CheckOrderBarcode> barcodes=new ArrayList<>();
    private List<CheckOrderContainer> containers=new ArrayList<>();

    @Override
    public String toString() {
        // Each list prints through ArrayList.toString, which calls toString on every element, so
        // an order with many lines gives a long string; a null field prints as null.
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
                ", IsUniqueCode=" + IsUniqueCode +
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
                ", containers=" + containers +
                '}';
    }

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }

    public List<CheckOrderContainer> getContainers() {
        return containers;
    }

    /**
     * The setters store the given list reference itself, including null, after which getContainers
     * would return null; the getters return that same list, so a caller that adds to it changes
     * this order.
     */
    public void setContainers(List<CheckOrderContainer> containers) {
        this.containers = containers;
    }

    /**
     * id is 0 on a new order until it is set.
     */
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
     * The Date is stored by reference, and java.util.Date is mutable, so a caller changing it
     * later changes this order's OrderDate too. The other date setters and getters share the Date
     * in the same way.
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

    /**
     * The parameter has the same name as the field, so this. is required; setCOrderTypeName and
     * setUPdateBy follow the same rule.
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
     * No check ties QtyScan to Qty or keeps either from going negative; any int is stored as
     * given.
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

    public List<CheckOrderProduct> getProducts() {
        return products;
    }

    /**
     * Replacing products swaps the whole list reference, so a list still held by the caller stays
     * shared with this order.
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

    public List<CheckOrderBarcode> getBarcodes() {
        return barcodes;
    }

    public void setBarcodes(List<CheckOrderBarcode> barcodes) {
        this.barcodes = barcodes;
    }
}
