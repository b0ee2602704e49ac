/*
 * Carries a receipt header and its lines as a serializable object: order and batch identifiers,
 * receipt type and dates, supplier, warehouse, vehicle and driver details, a remark, a business id
 * and a list of ReceiptDetail lines. Unlike the other models here, all fields but BusinessID are
 * private and reached through accessors, which read and write without checks. toString renders the
 * header fields and then the detail list.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;
import java.util.List;

public class WHReceiptAdd implements Serializable {

    /**
     * All fields except BusinessID are private, so every other value is reached through the
     * accessors below. id is an int and reads 0 until set.
     */
    private int id;
    private String OrderNo;
    private String Batch;
    /**
     * Stored as a String with no check, like OrderNo and Batch.
     */
    private String Bianci;
    /**
     * Plain int with no range check; an unset type reads as 0.
     */
    private int ReceiptType;
    /**
     * All date fields of the receipt, including DepDate and Arrivaldate, are Strings, so no date
     * format is parsed or enforced.
     */
    private String ReceiptDatePlan;
    private String ReceiptDateActual;
    private String ReceiptPerson;
    private String SupplierDeliveryNo;
    private String SupplierCode;
    private String HouseCode;
    private String SupplierContact;
    private String SupplierPhone;
    private String CarNumber;
    private String DriverName;
    private String DriverPhone;
    private String DepDate;
    private String Arrivaldate;
    private String Remark;
    private List<ReceiptDetail> details;

    @Override
    public String toString() {
        // Fields appear in declaration order, then BusinessID, then details. A null String prints
        // as 'null' inside the quotes. details is appended through the list's own toString, so how
        // each ReceiptDetail line looks depends on that class, and a null list prints as null.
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
                ", HouseCode='" + HouseCode + '\'' +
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
     * The only public field, declared below toString; Java lets the method read it wherever it
     * sits in the class body.
     */
    public String BusinessID;

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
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

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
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
     * Returns the stored list itself, so adding or removing lines through the result changes this
     * receipt.
     */
    public List<ReceiptDetail> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list without copying; null is accepted and leaves details unset.
     */
    public void setDetails(List<ReceiptDetail> details) {
        this.details = details;
    }

}
