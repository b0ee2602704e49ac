/*
 * Holds a receipt header to be saved together with its detail lines: order and batch identifiers,
 * receipt type, planned and actual dates, supplier and driver contact data, a remark, the receipt
 * code BusinessID and a list of ReceiptDetail rows. All fields are private except BusinessID, and
 * each has a getter/setter pair that stores and returns values unchanged. Date fields are plain
 * Strings and are not parsed here. The header keeps no copy of its details: setDetails and
 * getDetails pass the same List reference in and out.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.util.List;

/**
 * 入库单保存对象(母单)
 */

public class WHReceiptAdd implements Serializable {

    @Override
    public String toString() {
        // Appends details through string concatenation, which calls the list's own toString and,
        // in turn, each ReceiptDetail's toString; a null list prints as null. String fields are
        // quoted, int fields are not.
        return "WHReceiptAdd{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", Batch='" + Batch + '\'' +
                ", Bianci='" + Bianci + '\'' +
                ", ReceiptType=" + ReceiptType +
                ", ReceiptDatePlan='" + ReceiptDatePlan + '\'' +
                ", ReceiptDateActual='" + ReceiptDateActual + '\'' +
                ", ReceiptPerson='" + ReceiptPerson + '\'' +
                ", SupplierDeliveryNo='" + SupplierDeliveryNo + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", SupplierContact='" + SupplierContact + '\'' +
                ", SupplierPhone='" + SupplierPhone + '\'' +
                ", CarNumber='" + CarNumber + '\'' +
                ", DriverName='" + DriverName + '\'' +
                ", DriverPhone='" + DriverPhone + '\'' +
                ", DepDate='" + DepDate + '\'' +
                ", Arrivaldate='" + Arrivaldate + '\'' +
                ", Remark='" + Remark + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", details=" + details +
                '}';
    }

    /**
     * BusinessID is public, so it can also be set by direct field access without going through
     * this pair.
     */
    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    /**
     * Defaults to 0 when never set, since it is a primitive int.
     */
    private int id;

    private String OrderNo;

    private String Batch;

    private String Bianci;

    /**
     * The receipt type is held as an int code; it defaults to 0 and the setter accepts any value.
     */
    private int ReceiptType;

    /**
     * The planned and actual receipt dates are Strings, so their format is whatever the caller
     * supplies.
     */
    private String ReceiptDatePlan;

    private String ReceiptDateActual;

    private String ReceiptPerson;

    private String SupplierDeliveryNo;

    private String SupplierCode;

    private String SupplierContact;

    private String SupplierPhone;

    private String CarNumber;

    private String DriverName;

    private String DriverPhone;

    /**
     * DepDate and Arrivaldate are also Strings; no ordering between them is checked.
     */
    private String DepDate;

    private String Arrivaldate;

    private String Remark;

    public String BusinessID;                   //入库单编码

    private List<ReceiptDetail> details;       //子表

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

    public int getReceiptType() {
        return ReceiptType;
    }

    public void setReceiptType(int receiptType) {
        ReceiptType = receiptType;
    }

    public String getReceiptDatePlan() {
        return ReceiptDatePlan;
    }

    public void setReceiptDatePlan(String receiptDatePlan) {
        ReceiptDatePlan = receiptDatePlan;
    }

    public String getReceiptDateActual() {
        return ReceiptDateActual;
    }

    public void setReceiptDateActual(String receiptDateActual) {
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

    public String getDepDate() {
        return DepDate;
    }

    public void setDepDate(String depDate) {
        DepDate = depDate;
    }

    public String getArrivaldate() {
        return Arrivaldate;
    }

    public void setArrivaldate(String arrivaldate) {
        Arrivaldate = arrivaldate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through it changes this header's
     * details; it is null until setDetails is called.
     */
    public List<ReceiptDetail> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show up
     * here.
     */
    public void setDetails(List<ReceiptDetail> details) {
        this.details = details;
    }
}
