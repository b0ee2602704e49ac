/*
 * Models one stock-count order. It holds header fields for department, business, warehouse, dates,
 * audit, order type and status, plus two child collections: per-product lines as StateOrderProduct
 * and per-code lines as StateOrderDetail. Both collections start as empty ArrayLists, so
 * getProducts and getDetails on a new order return empty lists rather than null unless a setter
 * has been given null. The getters hand out the live lists, so adding to a returned list changes
 * the order itself. The numeric codes, such as InputType, OrderType, Status, Delflag, SyncFlag and
 * IsClosed, are plain ints with no constants or range checks here.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 盘库 单数据
 */
public class StateOrder implements Serializable {

    /**
     * id is an int that reads 0 until one is assigned.
     */
    private int id;   //盘库单id
    private String DepartmentID;   //网点id
    private String BusinessID;   //业务id
    private String OrderNo;   //单据编号
    private String CustomerOrderNo;   //客户单据
    private String SourceOrderNo;   //源单号
    /**
     * OrderDate, AuditDate, CreateDate and UpdateDate are java.util.Date objects, unlike the
     * string date bounds in StateOrderQuery.
     */
    private Date OrderDate;   //单据日期
    private String HouseCode;   //仓库编码
    private String HouseName;   //仓库名称
    private String AuditPerson;   //审核人
    private Date AuditDate;    //审核日期
    private String Remark;      //备注
    /**
     * InputType and OrderType are both ints, while the sub-type COrderType is a string and
     * COrderTypeName holds its display text; nothing here keeps the code and name consistent.
     */
    private int InputType;     //单据类型
    private int OrderType;     //单据类型
    private String COrderType;     //单据子类型
    private String COrderTypeName;     //单据子类型
    /**
     * Qty and QtyScan are set independently; nothing here keeps QtyScan within Qty or recomputes
     * either from the child lists, so callers must update them as scanning progresses.
     */
    private int Qty;     //物品种类
    private int QtyScan;     //已扫描数量
    /**
     * IsClosed accepts any int; only the two values in its note carry a defined meaning.
     */
    private int IsClosed;     //是否完结 0边盘边出 1盘完再出
    private int SyncFlag;      //同步标志
    private String TransactionNo;    //交易单据号
    private int Status;       //单据状态
    private int Delflag;       //删除标志
    private String CreateBy;       //创建人
    private Date CreateDate;       //创建日期
    /**
     * The accessors getUPdateBy and setUPdateBy follow this field's spelling, so anything that
     * maps properties by name must use that exact form.
     */
    private String UPdateBy;       //修改人
    private Date UpdateDate;       //修改日期
    /**
     * Initialized inline, so every new instance gets its own empty list. The field is not final,
     * so setProducts can replace it, including with null.
     */
    private  List<StateOrderProduct> products=new ArrayList<>();  //盘库产品表
    private List<StateOrderDetail> details=new ArrayList<>();  //盘库唯一码表

    public String getCOrderTypeName() {
        return COrderTypeName;
    }

    public void setCOrderTypeName(String COrderTypeName) {
        this.COrderTypeName = COrderTypeName;
    }
    /**
     * Includes products and details, which call each element's toString in turn, so the output
     * grows with the number of lines on the order.
     */
    @Override
    public String toString() {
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

    public void setCOrderType(String COrderType) {
        this.COrderType = COrderType;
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
     * Returns the list the order holds, not a copy, so changes through it alter this order.
     */
    public List<StateOrderProduct> getProducts() {
        return products;
    }

    /**
     * Stores the caller's list reference as-is, so later changes the caller makes to that list
     * show up in this order.
     */
    public void setProducts(List<StateOrderProduct> products) {
        this.products = products;
    }

    public List<StateOrderDetail> getDetails() {
        return details;
    }

    /**
     * Like setProducts, this keeps the given reference, and passing null makes getDetails return
     * null.
     */
    public void setDetails(List<StateOrderDetail> details) {
        this.details = details;
    }
    /**
     * Field initializers still run before this empty constructor, so products and details are
     * empty lists and every int is 0.
     */
    public StateOrder(){}
}
