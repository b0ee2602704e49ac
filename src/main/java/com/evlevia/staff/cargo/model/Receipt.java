/*
 * Models one inbound receipt as a serializable bean. It holds header data about the supplier,
 * delivery vehicle and driver, planned and actual dates, quantity totals, status flags, and two
 * child lists of ReceiptDetail and ReceiptBarcode rows. The class only stores values: each getter
 * returns the same object its setter received, so lists and Date values are shared with the
 * caller, not copied. Nothing here keeps the totals in step with the child lists or ties Status
 * and InStatus together, so whoever fills the object must set them consistently.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Receipt implements Serializable {
    /**
     * Primitive ints default to 0 and objects to null, so a newly built Receipt reads as id 0,
     * Status 0 and InStatus 0, with no lists, until setters run.
     */
    private int id;
    private String OrderNo;
    private String Batch;
    private String Bianci;

    private String DepartmentID;
    /**
     * Any int is accepted for ReceiptType; its values are not checked here.
     */
    private int ReceiptType;
    /**
     * The Date fields hold mutable java.util.Date objects by reference, so changing a Date after
     * setting it also changes this receipt's value.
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

    /**
     * Qty, QtyScan and QtyDelivery are independent ints; none is derived from details or
     * detailsBarcode, so each keeps its last set value even when the lists change.
     */
    private int Qty;
    private int QtyScan;
    private int QtyDelivery;
    /**
     * Status and InStatus are plain ints with no check, so values other than the 1 and 0 named in
     * their notes are stored as given.
     */
    private int Status;       //操作状态 1为已收货 0 未收货
    private int InStatus;     //入库状态 1为已部分入库 0未全部入库
    private int Delflag;      //删除标识

    /**
     * These fields are public and also have accessors, so code can bypass the setters; keep both
     * paths in mind when adding logic.
     */
    public String SourceOrderNo;   //上游订单号
    public String BelongMonth;
    public String OrderType;
    public String BelongDepart;

    public String SourceName;   //上游仓库

    /**
     * CustomerShortName is private while the fields around it are public, so it can be reached
     * only through its accessors.
     */
    private String CustomerShortName;  //客户简称

    public String BusinessID;
    public String BusinessName;

    /**
     * For Java serialization to succeed, the List implementation and every element in it must also
     * be serializable, because the list objects are written along with the receipt; ReceiptBarcode
     * implements Serializable.
     */
    private List<ReceiptDetail> details;
    private List<ReceiptBarcode> detailsBarcode;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getOrderNo() {
        return OrderNo;
    }
    /**
     * The setters assign to capital-named fields without this., which works only because each
     * parameter name differs in case; renaming the parameter to match the field would make the
     * statement assign the parameter to itself.
     */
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
     * Returns the stored list itself, so adding or removing items through the result changes this
     * receipt; it returns null if no list was ever set.
     */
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
    /**
     * SourceOrderNo and the three fields after it share names with fields on ReceiptBarcode, but
     * nothing here copies values between the receipt and its barcode rows.
     */
    public String getSourceOrderNo() {
        return SourceOrderNo;
    }
    public void setSourceOrderNo(String sourceOrderNo) {
        SourceOrderNo = sourceOrderNo;
    }
    public String getBelongMonth() {
        return BelongMonth;
    }
    public void setBelongMonth(String belongMonth) {
        BelongMonth = belongMonth;
    }
    public String getOrderType() {
        return OrderType;
    }
    public void setOrderType(String orderType) {
        OrderType = orderType;
    }
    public String getBelongDepart() {
        return BelongDepart;
    }
    public void setBelongDepart(String belongDepart) {
        BelongDepart = belongDepart;
    }
    public List<ReceiptBarcode> getDetailsBarcode() {
        return detailsBarcode;
    }
    public void setDetailsBarcode(List<ReceiptBarcode> detailsBarcode) {
        this.detailsBarcode = detailsBarcode;
    }
    public String getSourceName() {
        return SourceName;
    }
    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }
    public String getCustomerShortName() {
        return CustomerShortName;
    }
    public void setCustomerShortName(String customerShortName) {
        CustomerShortName = customerShortName;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    @Override
    public String toString() {
        // Both child lists are printed in full through their own toString, so a receipt with many
        // barcode rows produces a very long string. CustomerShortName is printed before the
        // quantity fields, although it is declared after them.
        return "Receipt{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", Batch='" + Batch + '\'' +
                ", Bianci='" + Bianci + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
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
                ", SourceOrderNo='" + SourceOrderNo + '\'' +
                ", BelongMonth='" + BelongMonth + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", BelongDepart='" + BelongDepart + '\'' +
                ", SourceName='" + SourceName + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", BusinessName='" + BusinessName + '\'' +
                ", details=" + details +
                ", detailsBarcode=" + detailsBarcode +
                '}';
    }
}
