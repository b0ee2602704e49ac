/*
 * Groups search criteria as public fields with getters and setters. The criteria are ids, an order
 * number, a receipt type and a creation-date range. They also cover supplier, vehicle and driver
 * details, departure and arrival dates, a batch, two status strings and a deletion flag. It has no
 * table annotation and does no filtering itself, so it only holds values and can be passed through
 * Java serialization.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes earlier serialized instances fail with InvalidClassException.
 */
public class CargoStockTakeQuery implements Serializable {

    /*编号*/
    public String BusinessID;
    public String DepartmentID;
    public String OrderNo;
    /**
     * ReceiptType and Delflag are ints, so an unset value reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    public int ReceiptType;
    /**
     * The creation-date bounds are free text; nothing checks their format or that FrmCreateDate
     * comes before ToCreateDate.
     */
    public String FrmCreateDate;
    public String ToCreateDate;
    public String SupplierDeliveryNo;
    public String BianCi;
    public String SupplierCode;
    public String CarNumber;
    public String DriverName;
    public String DriverPhone;
    public String DepDate;
    /**
     * Arrivaldate keeps its lower-case d in getArrivaldate and setArrivaldate, so callers must use
     * that exact spelling.
     */
    public String Arrivaldate;
    public String Batch;
    public String StatusStr;
    public String InStatusStr;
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
        // The printed label is ReceiptQuery rather than the class name, so log lines from this
        // object carry that label. Strings are quoted, so a null shows as 'null'.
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
