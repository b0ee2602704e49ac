/*
 * Groups sixteen String fields with the two int fields ReceiptType and Delflag in one serializable
 * object. The String fields cover order and delivery numbers, a creation-date pair, supplier,
 * vehicle, driver, batch and status text. Each field is public and also has a getter and setter
 * that only copy the value, and toString prints them all. Unset Strings stay null and unset ints
 * stay 0.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;

public class ReceiptQuery implements Serializable {
    /**
     * The explicit null initializers match Java's default for reference fields, so a new instance
     * starts with every String null.
     */
    public String BusinessID = null;
    public String DepartmentID =null;
    public String OrderNo = null;
    /**
     * ReceiptType and Delflag have no initializer, so they start at 0. An untouched value cannot
     * be told apart from an explicit setReceiptType(0) or setDelflag(0).
     */
    public int ReceiptType;
    /**
     * FrmCreateDate and ToCreateDate are plain Strings with no parsing or ordering check, so a
     * start after the end, or text that is not a date, is stored as given.
     */
    public String FrmCreateDate =null;
    public String ToCreateDate = null;
    //订单号
    public String SupplierDeliveryNo = null;
    public String BianCi = null;
    public String SupplierCode = null;
    public String CarNumber = null;
    public String DriverName = null;
    public String DriverPhone = null;
    /**
     * DepDate and Arrivaldate are likewise unparsed text.
     */
    public String DepDate = null;
    public String Arrivaldate = null;
    //批号
    public String Batch = null;
    //状态
    public String StatusStr = null;
    public String InStatusStr = null;
    public int Delflag;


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

    /**
     * The status getters and setters are declared out of pair order, but each one still reads or
     * writes only its own field, and StatusStr and InStatusStr stay independent of each other.
     */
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
        // Strings print quoted and ints unquoted, so a fresh instance shows BusinessID='null'
        // together with ReceiptType=0 and Delflag=0.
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
