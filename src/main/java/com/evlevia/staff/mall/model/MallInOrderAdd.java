/*
 * Carries the values for one order entry. These are header data (codes, order and delivery
 * numbers, supplier contact, vehicle and driver details, dates and a remark) and a list of
 * InOrderDetail lines. The class only stores and returns values; it derives nothing and validates
 * nothing. Because it is Serializable, serializing it also writes the details list and every
 * element. That fails with NotSerializableException if the list or any element is not
 * Serializable.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the computed one changes whenever a field is added, removed
 * or retyped.
 */
public class MallInOrderAdd implements Serializable {

    /**
     * An int that reads 0 until set, so a fresh object cannot be told apart from one whose id was
     * set to 0.
     */
    private int id;
    /**
     * BusinessID, SourceType, StoreType, SourceTypeName and InputType are public, so code may
     * assign them directly. Each setter only assigns, so both routes leave the same state, but a
     * check added to a setter would not cover direct writes.
     */
    public String BusinessID;
    private String HouseCode;
    private String DeliveryNo;
    public String SourceType;
    private String OrderNo;
    /**
     * StoreType, ReceiptType and InputType are ints that read 0 when never set, so 0 cannot mean
     * "not provided" unless callers agree on it.
     */
    public int StoreType;
    private String Batch;
    private String Bianci;
    private int ReceiptType;
    private String ReceiptPerson;
    private String SupplierCode;
    private String SupplierContact;
    private String SupplierPhone;
    private String CarNumber;
    private String DriverName;
    private String DriverPhone;
    /**
     * OrderDate, DepDate and Arrivaldate are text with no format check, unlike MallInventory,
     * which holds its creation and update stamps as java.util.Date.
     */
    private String OrderDate;
    private String DepDate;
    private String Arrivaldate;
    private String Remark;
    /**
     * Starts as null, not as an empty list. Iterating getDetails() on an object whose setDetails
     * was never called throws NullPointerException.
     */
    private List<InOrderDetail>details;
    public String SourceTypeName;

    public int InputType;

    public int getInputType() {
        return InputType;
    }

    public void setInputType(int inputType) {
        InputType = inputType;
    }

    public String getSourceTypeName() {
        return SourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        SourceTypeName = sourceTypeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getDeliveryNo() {
        return DeliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        DeliveryNo = deliveryNo;
    }

    public String getSourceType() {
        return SourceType;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int storeType) {
        StoreType = storeType;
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

    public String getReceiptPerson() {
        return ReceiptPerson;
    }

    public void setReceiptPerson(String receiptPerson) {
        ReceiptPerson = receiptPerson;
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

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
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
     * object's details.
     */
    public List<InOrderDetail> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list reference, so later changes made through that reference appear here;
     * passing null returns the field to its unset state.
     */
    public void setDetails(List<InOrderDetail> details) {
        this.details = details;
    }
}
