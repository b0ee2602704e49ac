/*
 * Holds the filter values for a receipt search as one Serializable object. Every field is public
 * and also has a plain getter and setter, so code may read or write either way and both reach the
 * same storage. Nothing is validated or derived: each setter stores its argument as given, and
 * toString prints every field. String fields start as null and int fields as 0 until set.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives the version from the class shape. Adding,
 * removing or retyping a field changes it, and copies serialized before the change no longer read
 * back.
 */
public class ReceiptQuery implements Serializable {
    public String BusinessID; //入库单号
    public String DepartmentID; //配送商代码
    public String OrderNo; //订单号
    /**
     * ReceiptType has no unset state. An int left alone reads 0, the same as an explicit 0, so
     * this field alone cannot tell "no type given" from type 0.
     */
    public int ReceiptType; //入库类型
    /**
     * Both ends of the create-date range are kept as raw Strings. No format, and no order between
     * FrmCreateDate and ToCreateDate, is checked here, so whatever text the caller sets is passed
     * on unchanged.
     */
    public String FrmCreateDate; //开始日期
    public String ToCreateDate;
    public String SupplierDeliveryNo; //厂商送货单编号
    public String BianCi;
    public String SupplierCode;
    public String CarNumber;
    public String DriverName;
    public String DriverPhone;
    public String DepDate;
    public String Arrivaldate;
    public String Batch;
    /**
     * Like ReceiptType, Delflag reads 0 when never set, which looks the same as an explicit 0.
     */
    public int Delflag;
    public String StatusStr;
    public String InStatusStr;

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public int getReceiptType() {
        return ReceiptType;
    }

    public void setReceiptType(int receiptType) {
        ReceiptType = receiptType;
    }

    public String getFrmCreateDate() {
        return FrmCreateDate;
    }

    public void setFrmCreateDate(String frmCreateDate) {
        FrmCreateDate = frmCreateDate;
    }

    public String getToCreateDate() {
        return ToCreateDate;
    }

    public void setToCreateDate(String toCreateDate) {
        ToCreateDate = toCreateDate;
    }

    public String getSupplierDeliveryNo() {
        return SupplierDeliveryNo;
    }

    public void setSupplierDeliveryNo(String supplierDeliveryNo) {
        SupplierDeliveryNo = supplierDeliveryNo;
    }

    public String getBianCi() {
        return BianCi;
    }

    public void setBianCi(String bianCi) {
        BianCi = bianCi;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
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

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public String getStatusStr() {
        return StatusStr;
    }

    public String getInStatusStr() {
        return InStatusStr;
    }

    public void setInStatusStr(String inStatusStr) {
        InStatusStr = inStatusStr;
    }

    public void setStatusStr(String statusStr) {
        StatusStr = statusStr;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, except that StatusStr and InStatusStr come before
        // Delflag. A null String appears inside the quotes as the word null, e.g. BianCi='null',
        // so an unset value and the literal text "null" look alike.
        return "ReceiptQuery{" +
                "BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", ReceiptType=" + ReceiptType +
                ", FrmCreateDate='" + FrmCreateDate + '\'' +
                ", ToCreateDate='" + ToCreateDate + '\'' +
                ", SupplierDeliveryNo='" + SupplierDeliveryNo + '\'' +
                ", BianCi='" + BianCi + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", CarNumber='" + CarNumber + '\'' +
                ", DriverName='" + DriverName + '\'' +
                ", DriverPhone='" + DriverPhone + '\'' +
                ", DepDate='" + DepDate + '\'' +
                ", Arrivaldate='" + Arrivaldate + '\'' +
                ", Batch='" + Batch + '\'' +
                ", StatusStr='" + StatusStr + '\'' +
                ", InStatusStr='" + InStatusStr + '\'' +
                ", Delflag=" + Delflag +
                '}';
    }
}
