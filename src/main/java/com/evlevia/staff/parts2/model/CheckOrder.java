/*
 * Carries one check order as a Serializable object: header values such as order numbers,
 * warehouse, audit, type, quantity, status and audit-trail fields, plus three child lists of
 * products, details and barcodes. All fields are private and reached through plain getters and
 * setters that store and return values as given, with no validation or derived values. The child
 * lists start empty and are handed out by reference, so callers add entries through getProducts,
 * getDetails and getBarcodes or replace a whole list with a setter. toString prints the header and
 * every element of the three lists.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serialization succeeds only if CheckOrderProduct, CheckOrderDetail and CheckOrderBarcode are
 * themselves Serializable, because the three lists are written with their elements; otherwise
 * ObjectOutputStream.writeObject throws NotSerializableException.
 */
public class CheckOrder implements Serializable {
    /**
     * Defaults to 0 until setId is called, so a freshly built order has id 0.
     */
    private int  id;                            //主键
    private String DepartmentID;
    private String BusinessID;                  //业务ID
    private String OrderNo;                     //系统订单号
    private String CustomerOrderNo;             //单号
    private String SourceOrderNo;                  //原订单号
    /**
     * Date objects are mutable and are stored and returned by reference, so changing a Date
     * obtained from a getter changes this order too.
     */
    private Date OrderDate;                        //单据日期
    private String HouseCode;                  //仓别编号
    private String HouseName;                  //仓别名称
    private String AuditPerson;                //审核人
    private Date AuditDate;                        //审核时间
    private String Remark;                         //备注
    private int InputType;                      //单据种类
    private int OrderType;                      //单据类别
    private String COrderType;                 //库存调整原因 ID
    private String COrderTypeName;             //库存调整原因名称
    /**
     * Qty and QtyScan are set separately, and neither is computed from the other or from the child
     * lists; callers keep them consistent.
     */
    private int Qty;                            //总数量
    private int QtyScan;                    //已扫描数量
    /**
     * IsClosed, SyncFlag, Status and Delflag are plain ints whose codes are not interpreted
     * anywhere in this class.
     */
    private int IsClosed;                       //结算状态
    private int SyncFlag;                       //同步标志
    private String TransactionNo;               //事务号
    private int Status;                         //单据状态
    private int Delflag;                            //删除标志
    private String CreateBy;                        //创建者
    private Date CreateDate;                        //创建日期
    private String UPdateBy;                        //修改者
    private Date UpdateDate;                        //修改日期

    /**
     * Starts as an empty ArrayList, so getProducts returns a non-null list until setProducts is
     * given null.
     */
    private List<CheckOrderProduct> products = new ArrayList<CheckOrderProduct>();
    private List<CheckOrderDetail> details = new ArrayList<CheckOrderDetail>();
    private List<CheckOrderBarcode> barcodes = new ArrayList<CheckOrderBarcode>();

    @Override
    public String toString() {
        // Lists print through their own toString, which calls toString on each element, so an
        // order with many barcodes yields a long string.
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
     * this. is required because the parameter has the field's name; without it the parameter would
     * be assigned to itself.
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

    /**
     * Same shadowing as in setCOrderType: the parameter is spelled like the field, so only
     * this.UPdateBy reaches the field.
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
     * Returns the live list rather than a copy, so add or remove calls on the result change this
     * order directly.
     */
    public List<CheckOrderProduct> getProducts() {
        return products;
    }

    /**
     * Keeps the caller's list itself; later changes the caller makes to that list show up in this
     * order, and passing null makes getProducts return null.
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

    /**
     * Stores the caller's list as is, like the other two list setters, so a null argument is what
     * getBarcodes later returns.
     */
    public void setBarcodes(List<CheckOrderBarcode> barcodes) {
        this.barcodes = barcodes;
    }
}
