/*
 * Holds one receipt header plus its list of ReceiptDetail lines as mutable state, with a getter
 * and setter pair for every field that stores or returns the value unchanged. Counts, flags and
 * type codes are ints that start at 0, text fields start null, and time points are java.util.Date
 * objects handed over by reference, so a caller that changes a returned Date or list changes this
 * receipt too. No totals are derived from details and no field is validated, so keeping header
 * counts in step with the lines is left to callers. toString renders the header and, through the
 * list's own toString, every detail line.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Serialization walks the details list, so the list implementation held there must itself be
 * Serializable or writing the receipt throws NotSerializableException; with no serialVersionUID
 * declared, field changes also alter the derived id.
 */
public class Receipt implements Serializable {
    /**
     * Starts at 0 and changes only through setId.
     */
    private int id;
    private String OrderNo;
    private String Batch; //批次
    private String Bianci;
    private String BusinessID;

    private String DepartmentID;
    private String DepartmentName;
    private String HouseCode;
    private String HouseName;
    /**
     * Stored as a bare int; this class defines no named values, so 0 is both the default and
     * whatever code 0 means to callers.
     */
    private int ReceiptType;
    /**
     * The getter returns this same Date instance, so calling setTime on the result moves the date
     * stored here.
     */
    private Date ReceiptDatePlan;
    /**
     * Stored separately from ReceiptDatePlan; no ordering between the two dates is checked.
     */
    private Date ReceiptDateActual;

    private String ReceiptPerson;
    private String SupplierDeliveryNo;
    private String SupplierCode;
    private String SupplierName;
    private String SupplierContact;
    private String SupplierPhone;
    private String CarNumber;
    private String DriverName;
    private String DriverPhone;

    /**
     * DepDate and Arrivaldate are independent Date fields; nothing checks that one precedes the
     * other.
     */
    private Date DepDate;
    private Date Arrivaldate;
    private String Remark;
    private String CustomerShortName;
    /**
     * Qty, QtyScan and QtyDelivery are independent ints; none is computed from details or checked
     * against another.
     */
    private int Qty;
    private int QtyScan;
    private int QtyDelivery;

    /**
     * Status, InStatus, Delflag, SyncFlag and StoreType all default to 0 and accept any int, since
     * no setter restricts the range.
     */
    private int Status;
    private int InStatus;
    private int Delflag;
    private int SyncFlag; // 该收货单是否已上传
    private int StoreType;// 收货类型

    private String CreateBy;
    /**
     * CreateDate is a Date here, while ReceiptDetail keeps its CreateDate as a String, so copying
     * between them needs a conversion.
     */
    private Date CreateDate;

    /**
     * Capitalised as UPdateBy, so its accessors are getUPdateBy and setUPdateBy rather than
     * getUpdateBy.
     */
    private String UPdateBy;
    private Date UpdateDate;

    /**
     * Null until setDetails runs; toString then prints details=null instead of a bracketed list.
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
     * Returns the stored list itself, so adding or removing lines through the result edits this
     * receipt's details.
     */
    public List<ReceiptDetail> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show up here.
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
     * By the JavaBeans rule, a name whose first two letters are both capitals is not
     * decapitalised, so bean tools report this property as UPdateBy, not uPdateBy or updateBy.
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

    /**
     * Any int is accepted; the class never changes SyncFlag itself, so it moves only when a caller
     * calls this setter.
     */
    public void setSyncFlag(int syncFlag) {
        SyncFlag = syncFlag;
    }

    /**
     * Dates print through Date.toString, which uses the JVM default time zone, and details prints
     * through the list's toString, which calls ReceiptDetail.toString on each line, e.g. two lines
     * give details=[ReceiptDetail{...}, ReceiptDetail{...}].
     */
    @Override
    public String toString() {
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
