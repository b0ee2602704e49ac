/*
 * Carries one receipt and its list of ReceiptDetail lines from the wh.model package. The header
 * holds the order number, batch, Bianci, receipt type, planned and actual receipt dates, the
 * receiving person, supplier delivery and contact data, vehicle and driver data, departure and
 * arrival dates and a remark. It can be built empty and filled through setters, or built in one
 * call through the constructor that takes every field. All dates are held as strings, so this
 * class neither parses them nor checks their format. toString prints every field, including the
 * detail list.
 */
package com.evlevia.staff.store.model;

import com.evlevia.staff.wh.model.ReceiptDetail;

import java.io.Serializable;
import java.util.List;

public class WHReceiptAdd implements Serializable{
    /**
     * All fields are private, so the constructors and setters are the only way to fill them.
     */
    private int id;
    private String OrderNo;
    private String Batch;
    private String Bianci;
    private int ReceiptType;
    /**
     * Kept as a String like the other date fields, so any format the caller supplies is stored
     * unchanged.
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
    private String DepDate;
    private String Arrivaldate;
    private String Remark;
    /**
     * Held by reference: the constructor and setDetails store the list they receive, and
     * getDetails returns that same list. Adding to it from outside therefore changes this receipt.
     */
    private List<ReceiptDetail> details;

    /**
     * Leaves every reference field null and sets id and ReceiptType to 0; the object is then
     * filled through setters.
     */
    public WHReceiptAdd() {
    }

    /**
     * Takes all nineteen values in declaration order. Sixteen of them are Strings, so swapped
     * String arguments still compile and land in the wrong field without any error.
     */
    public WHReceiptAdd(int id, String orderNo, String batch, String bianci, int receiptType, String receiptDatePlan, String receiptDateActual, String receiptPerson, String supplierDeliveryNo, String supplierCode, String supplierContact, String supplierPhone, String carNumber, String driverName, String driverPhone, String depDate, String arrivaldate, String remark, List<ReceiptDetail> details) {
        // Only id and details need the this. prefix, because the other parameters are lower-case
        // and differ from the capitalised field names.
        this.id = id;
        OrderNo = orderNo;
        Batch = batch;
        Bianci = bianci;
        ReceiptType = receiptType;
        ReceiptDatePlan = receiptDatePlan;
        ReceiptDateActual = receiptDateActual;
        ReceiptPerson = receiptPerson;
        SupplierDeliveryNo = supplierDeliveryNo;
        SupplierCode = supplierCode;
        SupplierContact = supplierContact;
        SupplierPhone = supplierPhone;
        CarNumber = carNumber;
        DriverName = driverName;
        DriverPhone = driverPhone;
        DepDate = depDate;
        Arrivaldate = arrivaldate;
        Remark = remark;
        this.details = details;
    }

    /**
     * details prints through the list's own toString, and a null list prints as details=null.
     */
    @Override
    public String toString() {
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
                ", details=" + details +
                '}';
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
     * Returns the stored list itself, or null if neither the constructor nor setDetails supplied
     * one.
     */
    public List<ReceiptDetail> getDetails() {
        return details;
    }

    public void setDetails(List<ReceiptDetail> details) {
        this.details = details;
    }
}
