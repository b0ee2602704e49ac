/*
 * Holds one warehouse receipt as plain serializable data: identifiers, a numeric receipt type,
 * planned and actual dates, supplier, vehicle and driver contact details, a remark, and a list of
 * ReceiptDetail lines. An instance is filled either all at once through the full constructor or
 * field by field through the setters after the no-arg constructor, and getters read the same
 * fields back. Dates are kept as strings, so no format is checked or parsed here. Serializing an
 * instance also serializes the details list, so the list and its elements must themselves be
 * serializable or Java serialization fails.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;
import java.util.List;

public class WHReceiptAdd  implements Serializable {

    /**
     * Stays 0 when the object is built with the no-arg constructor and setId is never called.
     */
    private int id;
    private String OrderNo;
    private String Batch;
    private String Bianci;
    /**
     * A plain int with no range check; a receipt built with the no-arg constructor reports type 0
     * until set.
     */
    private int ReceiptType;
    /**
     * Free-form text; nothing here compares or orders the planned and actual dates.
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
         * Leaves every String field and the details list null and both ints 0.
         */
        public WHReceiptAdd() {
        }

        /**
         * The parameter list follows the field order, with details last, so positional calls must
         * match it exactly.
         */
        public WHReceiptAdd(int id, String orderNo, String batch, String bianci, int receiptType, String receiptDatePlan, String receiptDateActual, String receiptPerson, String supplierDeliveryNo, String supplierCode, String supplierContact, String supplierPhone, String carNumber, String driverName, String driverPhone, String depDate, String arrivaldate, String remark, List<ReceiptDetail> details) {
                // Only id and details need the this. prefix, because their parameters share the
                // field names; the capitalized fields differ in case from their lowercase
                // parameters, so plain assignment already targets the field.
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
                // Stores the caller's list itself, so later changes the caller makes to that list
                // appear in this receipt.
                this.details = details;
        }


    /**
     * Null fields print as the text null, and details is rendered through the list's own toString,
     * so output grows with the number of lines.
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

    /**
     * The parameter has the same capitalized name as the field, so this. is needed or the
     * assignment would only reassign the parameter.
     */
    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String Batch) {
        this.Batch = Batch;
    }

    public String getBianci() {
        return Bianci;
    }

    public void setBianci(String Bianci) {
        this.Bianci = Bianci;
    }

    public int getReceiptType() {
        return ReceiptType;
    }

    public void setReceiptType(int ReceiptType) {
        this.ReceiptType = ReceiptType;
    }

    public String getReceiptDatePlan() {
        return ReceiptDatePlan;
    }

    public void setReceiptDatePlan(String ReceiptDatePlan) {
        this.ReceiptDatePlan = ReceiptDatePlan;
    }

    public String getReceiptDateActual() {
        return ReceiptDateActual;
    }

    public void setReceiptDateActual(String ReceiptDateActual) {
        this.ReceiptDateActual = ReceiptDateActual;
    }

    public String getReceiptPerson() {
        return ReceiptPerson;
    }

    public void setReceiptPerson(String ReceiptPerson) {
        this.ReceiptPerson = ReceiptPerson;
    }

    public String getSupplierDeliveryNo() {
        return SupplierDeliveryNo;
    }

    public void setSupplierDeliveryNo(String SupplierDeliveryNo) {
        this.SupplierDeliveryNo = SupplierDeliveryNo;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String SupplierCode) {
        this.SupplierCode = SupplierCode;
    }

    public String getSupplierContact() {
        return SupplierContact;
    }

    public void setSupplierContact(String SupplierContact) {
        this.SupplierContact = SupplierContact;
    }

    public String getSupplierPhone() {
        return SupplierPhone;
    }

    public void setSupplierPhone(String SupplierPhone) {
        this.SupplierPhone = SupplierPhone;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String CarNumber) {
        this.CarNumber = CarNumber;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String DriverName) {
        this.DriverName = DriverName;
    }

    public String getDriverPhone() {
        return DriverPhone;
    }

    public void setDriverPhone(String DriverPhone) {
        this.DriverPhone = DriverPhone;
    }

    public String getDepDate() {
        return DepDate;
    }

    public void setDepDate(String DepDate) {
        this.DepDate = DepDate;
    }

    public String getArrivaldate() {
        return Arrivaldate;
    }

    public void setArrivaldate(String Arrivaldate) {
        this.Arrivaldate = Arrivaldate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    /**
     * Returns the stored list rather than a copy, and returns null if details were never set.
     */
    public List<ReceiptDetail> getDetails() {
        return details;
    }

    public void setDetails(List<ReceiptDetail> details) {
        this.details = details;
    }

    /**
     * Declared after the accessors, but Java field order does not matter here; it is still
     * assigned by the full constructor and setDetails.
     */
    private List<ReceiptDetail> details;


}
