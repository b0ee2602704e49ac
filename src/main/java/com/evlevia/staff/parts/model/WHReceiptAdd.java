/*
 * Gathers one goods-receipt order with its detail lines: order number, batch, receipt type,
 * planned and actual receipt dates, receiving person, supplier and carrier details, a remark and a
 * business ID. Every field except BusinessID is private and reached through getters and setters
 * that only assign and return values. Dates and phone numbers are kept as unparsed strings.
 * toString prints the header fields followed by the detail list.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also writes the details list and each element in it. The list
 * implementation and every ReceiptDetail it holds must therefore be serializable, or writing fails
 * with NotSerializableException.
 */
public class WHReceiptAdd implements Serializable {
    //PDA主键
    private int id;

    //入库单号
    private String OrderNo;

    //批次号
    private String Batch;

    //备次码
    private String Bianci;

    //入库类型
    private int ReceiptType;

    //预计入库日期
    private String ReceiptDatePlan;

    //实际入库日期
    private String ReceiptDateActual;

    //入库人员
    private String ReceiptPerson;

    //供应商单号
    private String SupplierDeliveryNo;

    //供应商代码
    private String SupplierCode;

    //供应商联系人
    private String SupplierContact;

    //供应商电话
    private String SupplierPhone;

    //车辆情况
    private String CarNumber;

    //司机姓名
    private String DriverName;

    //司机电话
    private String DriverPhone;

    //发车时间
    private String DepDate;

    //预计到达时间
    private String Arrivaldate;

    //备注
    private String Remark;

    //DepartmentID
    public String BusinessID;

    //入库单详情
    private List<ReceiptDetail> details;

    @Override
    public String toString() {
        // details is printed through List.toString, which shows each ReceiptDetail through its own
        // toString inside square brackets. A null list prints as details=null.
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
     * BusinessID is the only public field here, so it can also be written directly without calling
     * the setter.
     */
    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    /**
     * id and ReceiptType are primitive ints and read 0 until set, so 0 cannot serve as a marker
     * for "not given".
     */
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

    /**
     * ReceiptDatePlan, ReceiptDateActual, DepDate and Arrivaldate are stored as the text given,
     * and no format is checked. Comparing them as strings orders them correctly only if every
     * value uses one fixed layout.
     */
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
     * Returns the stored list itself, so adding to or removing from the result changes this
     * order's details directly.
     */
    public List<ReceiptDetail> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list show up here as well.
     */
    public void setDetails(List<ReceiptDetail> details) {
        this.details = details;
    }
}
