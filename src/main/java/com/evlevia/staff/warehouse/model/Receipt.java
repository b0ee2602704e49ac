/*
 * Holds one goods-receipt header as a plain mutable bean: identifying codes, warehouse and
 * department, supplier and vehicle details, planned and actual dates, status flags, quantity
 * totals, audit fields, and the list of its line items. Outside the class, each field is reached
 * only through its paired getter and setter. None of these do checks or compute values, so
 * whatever a caller sets is exactly what later readers get. toString prints every field and,
 * through the list, each line item's own toString.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 收货单主数据表
 */
public class  Receipt implements Serializable {

    /**
     * Numeric key. As an int it reads 0 until set, so a fresh object cannot be told apart from one
     * whose key really is 0.
     */
    private int id;
    private String OrderNo;//收货单号
    private String Batch;//批次号
    private String Bianci;//班次
    private String BusinessID;//数据标识
    private String DepartmentID;//所属部门ID
    private String DepartmentName;//所属部门名称
    private String HouseCode;//仓库Code
    private String HouseName;//仓库名称
    /**
     * ReceiptType, Status, InStatus, Delflag, SyncFlag and StoreType are bare ints, with no named
     * values or range check here. ReceiptQuery carries filters for the first four as Strings, so
     * code moving values between the two classes has to convert them.
     */
    private int ReceiptType;//收货单类型
    /**
     * The Date fields are stored and returned by reference. Changing a Date object after passing
     * it to a setter also changes the value this receipt holds.
     */
    private Date ReceiptDatePlan;//预计收货日期
    private Date ReceiptDateActual;//实际收货日期/入库日期
    private String ReceiptPerson;//收货人/上下架
    private String SupplierDeliveryNo;//供应商送货单号
    private String SupplierCode;//供应商编码
    private String SupplierName;//供应商名称
    private String SupplierContact;//送货人姓名
    private String SupplierPhone;//送货人电话
    private String CarNumber;//车牌号码
    private String DriverName;//驾驶员姓名
    private String DriverPhone;//驾驶员电话
    private Date DepDate;//预定离开时间
    private Date Arrivaldate;//预定到达时间
    private String Remark;//备注
    private int Status;//确认状态
    private int InStatus;//入库状态
    private int Delflag;
    private String CustomerShortName;
    /**
     * These header totals are kept apart from the details list, and nothing in this class sums
     * ReceiptDetail quantities into them. Code that edits line quantities has to update these
     * three itself if they are meant to agree.
     */
    private int Qty;//数量
    private int QtyScan;//扫描数量
    private int QtyDelivery;//送货数量
    private int SyncFlag;
    private int StoreType;//储存方式
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;
    /**
     * Line items of this receipt, null until setDetails is called. Each ReceiptDetail also carries
     * its own OrderNo, and nothing here checks that it matches this header's OrderNo.
     */
    private List<ReceiptDetail> details;

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int storeType) {
        StoreType = storeType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    /**
     * Named Bianci here and BianCi in ReceiptQuery, so the getters getBianci and getBianCi differ
     * in case when one object is mapped onto the other.
     */
    public String getBianci() {
        return Bianci;
    }

    public void setBianci(String bianci) {
        Bianci = bianci;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public int getReceiptType() {
        return ReceiptType;
    }

    public void setReceiptType(int receiptType) {
        ReceiptType = receiptType;
    }

    public Date getReceiptDatePlan() {
        return ReceiptDatePlan;
    }

    public void setReceiptDatePlan(Date receiptDatePlan) {
        ReceiptDatePlan = receiptDatePlan;
    }

    public Date getReceiptDateActual() {
        return ReceiptDateActual;
    }

    public void setReceiptDateActual(Date receiptDateActual) {
        ReceiptDateActual = receiptDateActual;
    }

    public String getReceiptPerson() {
        return ReceiptPerson;
    }

    public void setReceiptPerson(String receiptPerson) {
        ReceiptPerson = receiptPerson;
    }

    public String getSupplierDeliveryNo() {
        return SupplierDeliveryNo;
    }

    public void setSupplierDeliveryNo(String supplierDeliveryNo) {
        SupplierDeliveryNo = supplierDeliveryNo;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getSupplierContact() {
        return SupplierContact;
    }

    public void setSupplierContact(String supplierContact) {
        SupplierContact = supplierContact;
    }

    public String getSupplierPhone() {
        return SupplierPhone;
    }

    public void setSupplierPhone(String supplierPhone) {
        SupplierPhone = supplierPhone;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getDriverPhone() {
        return DriverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        DriverPhone = driverPhone;
    }

    public Date getDepDate() {
        return DepDate;
    }

    public void setDepDate(Date depDate) {
        DepDate = depDate;
    }

    public Date getArrivaldate() {
        return Arrivaldate;
    }

    public void setArrivaldate(Date arrivaldate) {
        Arrivaldate = arrivaldate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getInStatus() {
        return InStatus;
    }

    public void setInStatus(int inStatus) {
        InStatus = inStatus;
    }

    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing items through it changes this
     * receipt directly.
     */
    public List<ReceiptDetail> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. When a Receipt is serialized the list is written with it, which needs both the list
     * implementation and its elements to be serializable.
     */
    public void setDetails(List<ReceiptDetail> details) {
        this.details = details;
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

    public int getQtyDelivery() {
        return QtyDelivery;
    }

    public void setQtyDelivery(int qtyDelivery) {
        QtyDelivery = qtyDelivery;
    }

    public String getCustomerShortName() {
        return CustomerShortName;
    }

    public void setCustomerShortName(String customerShortName) {
        CustomerShortName = customerShortName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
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

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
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
     * Under the JavaBeans naming rule, a name whose first two letters are capitals is not
     * lower-cased. The property exposed by this getter and its setter is therefore UPdateBy, not
     * updateBy.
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

    public int getSyncFlag() {
        return SyncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        SyncFlag = syncFlag;
    }

    @Override
    public String toString() {
        // Builds the text field by field in a fixed order that differs from declaration order: the
        // status flags come after the quantities. String fields are wrapped in single quotes and
        // nulls print as null. details prints through List.toString, so two lines give
        // details=[ReceiptDetail{...}, ReceiptDetail{...}], while an unset list gives
        // details=null.
        return "Receipt{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", Batch='" + Batch + '\'' +
                ", Bianci='" + Bianci + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", HouseName='" + HouseName + '\'' +
                ", ReceiptType=" + ReceiptType +
                ", ReceiptDatePlan=" + ReceiptDatePlan +
                ", ReceiptDateActual=" + ReceiptDateActual +
                ", ReceiptPerson='" + ReceiptPerson + '\'' +
                ", SupplierDeliveryNo='" + SupplierDeliveryNo + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", SupplierContact='" + SupplierContact + '\'' +
                ", SupplierPhone='" + SupplierPhone + '\'' +
                ", CarNumber='" + CarNumber + '\'' +
                ", DriverName='" + DriverName + '\'' +
                ", DriverPhone='" + DriverPhone + '\'' +
                ", DepDate=" + DepDate +
                ", Arrivaldate=" + Arrivaldate +
                ", Remark='" + Remark + '\'' +
                ", CustomerShortName='" + CustomerShortName + '\'' +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", QtyDelivery=" + QtyDelivery +
                ", Status=" + Status +
                ", InStatus=" + InStatus +
                ", Delflag=" + Delflag +
                ", SyncFlag=" + SyncFlag +
                ", StoreType=" + StoreType +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate=" + CreateDate +
                ", UPdateBy='" + UPdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                ", details=" + details +
                '}';
    }
}
