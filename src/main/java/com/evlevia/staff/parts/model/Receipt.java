/*
 * Holds the header of a goods receipt. It records order, batch and Bianci numbers, business and
 * department identity, house code and name, receipt type with planned and actual dates, supplier
 * and driver contact details, car number, departure and arrival dates, three quantities, several
 * status and flag ints, and create and update audit fields. Its detail rows sit in a list of
 * ReceiptDetail. Every field is private and is reached through pass-through accessors that neither
 * validate nor copy. toString prints the whole object, including the detail rows.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 收货单  这是收货单主表
 */
public class Receipt implements Serializable {

    /**
     * No serialVersionUID is declared, so the runtime computes one from the class shape, and
     * changing the field set stops older serialized receipts from being read. Whatever list is
     * placed in details must itself be serializable, along with its ReceiptDetail elements.
     */
    private int id;
    private String OrderNo;
    private String Batch;
    private String Bianci;
    private String BusinessID;
    private String DepartmentID;
    private String DepartmentName;
    private String HouseCode;
    private String HouseName;
    /**
     * An int code with no named values in this class; it reads 0 until set.
     */
    private int ReceiptType;
    /**
     * These Date fields, like DepDate, Arrivaldate, CreateDate and UpdateDate, are held by
     * reference and returned as the same object, so changing a returned Date alters this receipt.
     * Each is null until set. Nothing checks that the actual date follows the plan or that arrival
     * follows departure.
     */
    private Date ReceiptDatePlan;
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
    private Date DepDate;
    private Date Arrivaldate;
    private String Remark;
    private String CustomerShortName;
    /**
     * Qty, QtyScan and QtyDelivery are independent ints that default to 0. No method here keeps
     * QtyScan at or below Qty, so scan progress and any over-receipt check belong to the callers.
     */
    private int Qty;
    private int QtyScan;
    private int QtyDelivery;
    /**
     * Status, InStatus, Delflag, SyncFlag and StoreType are bare int codes with no constants or
     * checks in this class. Code that reads a receipt whose flags were never set sees 0 for each.
     */
    private int Status;
    private int InStatus;
    private int Delflag;
    private int SyncFlag;
    private int StoreType;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;
    /**
     * Null until setDetails runs. The setter keeps the caller's list itself, so later changes made
     * through that reference appear in this receipt.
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

    public List<ReceiptDetail> getDetails() {
        return details;
    }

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

    public String getUPdateBy() {
        return UPdateBy;
    }

    public void setUPdateBy(String UPdateBy) {
        // The this. prefix is required because the parameter has the field's name; a bare
        // assignment would write the parameter to itself and leave the field null.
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
        // Concatenation renders null strings and dates as null. SupplierContact, SupplierPhone,
        // DriverName and DriverPhone are printed in full, so logging a receipt writes those values
        // out. details goes through the list's own toString, so with the standard JDK lists every
        // ReceiptDetail appears through its own toString.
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
