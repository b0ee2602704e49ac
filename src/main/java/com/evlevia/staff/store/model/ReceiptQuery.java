/*
 * Bundles the search criteria for receipt records: nineteen public fields, each with a getter and
 * setter, and a toString that prints them all. String criteria default to null, while ReceiptType,
 * Status, InStatus and Delflag are primitive ints that default to 0, so code reading this object
 * cannot tell an unset int filter from an explicit 0. Date-like criteria such as FrmCreateDate and
 * DepDate stay as text, and no format is checked here.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one; the class is
 * Serializable without a serialVersionUID, which the runtime then derives from its fields.
 */
public class ReceiptQuery implements Serializable {

    public String DepartmentID ;

    public String OrderNo ;

    /**
     * Primitive, so it reads 0 when never set, exactly as if 0 had been set.
     */
    public int ReceiptType ;

    /**
     * FrmCreateDate and ToCreateDate hold the bounds of a creation-date range as plain strings;
     * this class neither parses them nor checks that the first comes before the second.
     */
    public String FrmCreateDate;

    public String ToCreateDate;

    public String SupplierDeliveryNo ;

    public String BianCi ;

    public String SupplierCode ;

    public String CarNumber ;

    public String DriverName ;

    public String DriverPhone ;

    public String DepDate ;

    public String Arrivaldate ;

    public String Batch ;

    /**
     * Status and StatusStr, like InStatus and InStatusStr, are separate fields with separate
     * setters; setting one never updates its partner.
     */
    public int Status ;

    public String StatusStr ;

    public int InStatus ;

    public String InStatusStr ;

    public int Delflag ;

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


    /**
     * Ints print bare and strings print quoted, so a fresh query shows ReceiptType=0 and Status=0
     * next to OrderNo='null'.
     */
    @Override
    public String toString() {
        return "ReceiptQuery{" +
                "DepartmentID='" + DepartmentID + '\'' +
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
                ", Status=" + Status +
                ", StatusStr='" + StatusStr + '\'' +
                ", InStatus=" + InStatus +
                ", InStatusStr='" + InStatusStr + '\'' +
                ", Delflag=" + Delflag +
                '}';
    }
}
