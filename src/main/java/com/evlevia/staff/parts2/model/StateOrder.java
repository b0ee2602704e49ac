/*
 * Models a state order header together with two child lists. products holds StateOrderProduct
 * rows, and details holds StateOrderDetail rows, which also carry a container code and a
 * unique-code flag. Header fields cover identity, order and audit dates, warehouse, type codes,
 * planned and scanned quantity, and closing, sync, status and delete flags, plus the creator and
 * updater. Both lists start as empty ArrayLists, and the getters return those same list objects,
 * so an order can be filled by adding to them or by replacing them through the setters. toString
 * prints the header and then each list through its elements' own toString.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StateOrder implements Serializable {
    /**
     * id is a primitive int and reads 0 until setId is called.
     */
    private int id;
    private String DepartmentID;
    private String BusinessID;
    private String OrderNo;
    private String CustomerOrderNo;
    private String SourceOrderNo;
    private Date   OrderDate;			//订单日期
    private String HouseCode;				//仓库
    private String HouseName;
    private String AuditPerson;    //审批人
    private Date   AuditDate;

    private String Remark;					//备注
    /**
     * InputType and OrderType are ints here, while StateOrderQuery carries InputType as a String,
     * so copying between the two needs a conversion.
     */
    private int    InputType;
    private int    OrderType;
    /**
     * COrderType and COrderTypeName form a separate String pair beside the int OrderType; no code
     * here keeps the three consistent.
     */
    private String COrderType;
    private String COrderTypeName;
    /**
     * Qty and QtyScan are independent ints; nothing here limits QtyScan to Qty or keeps either
     * equal to a sum over the child rows.
     */
    private int    Qty;
    private int    QtyScan;

    /**
     * IsClosed, SyncFlag, Status and Delflag are ints, and each reads 0 on a new instance until it
     * is set.
     */
    private int IsClosed;					//是否结单
    private int    SyncFlag;
    private String TransactionNo;

    private int    Status;
    private int    Delflag;
    private String CreateBy;
    private Date   CreateDate;
    private String UPdateBy;
    private Date   UpdateDate;

    /**
     * Starting both lists as empty ArrayLists means a new order returns an empty list, not null,
     * from getProducts and getDetails; passing null to setProducts or setDetails brings null back.
     */
    private List<StateOrderProduct> products = new ArrayList<StateOrderProduct>();
    private List<StateOrderDetail>  details= new ArrayList<StateOrderDetail>();

    @Override
    public String toString() {
        // Includes products and details through List.toString, which calls each element's
        // toString, so the output grows with the number of rows.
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
     * Returns the live list, not a copy, so adding or removing through it changes this order's
     * products.
     */
    public List<StateOrderProduct> getProducts() {
        return products;
    }

    /**
     * Keeps the given list reference, so afterwards the caller and this order share one list.
     */
    public void setProducts(List<StateOrderProduct> products) {
        this.products = products;
    }

    /**
     * Returns the live details list, with the same sharing as getProducts.
     */
    public List<StateOrderDetail> getDetails() {
        return details;
    }

    /**
     * Keeps the given list reference, so the caller's later changes to it show up in this order.
     */
    public void setDetails(List<StateOrderDetail> details) {
        this.details = details;
    }
}
