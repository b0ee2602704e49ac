/*
 * Carries a set of receipt search values as one serializable object: 19 fields, each public and
 * also reachable through a plain getter and setter pair, plus a toString that prints every field.
 * Nothing is checked or derived. Each setter stores its argument as given, so a field and its
 * accessor always read the same value, whichever route wrote it.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;

public class ReceiptQuery implements Serializable {

    /**
     * Null until set, and toString then prints it as 'null' inside quotes; the same holds for
     * every String field here.
     */
    public String DepartmentID;
    public String OrderNo;
    /**
     * Unset int fields such as this one, Status, InStatus and Delflag stay at Java's default of 0,
     * so a query built without them still carries 0 rather than an absent value.
     */
    public int ReceiptType;
    /**
     * The two create-date bounds are held as plain strings. Nothing here parses them or checks
     * that the first comes before the second, so their format is whatever the caller supplies.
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
    public String Arrivaldate;
    public String Batch;
    /**
     * Status and StatusStr are independent fields: setting one leaves the other unchanged, so
     * callers must keep the numeric code and its text in step. The same holds for InStatus and
     * InStatusStr.
     */
    public int Status;
    public String StatusStr;
    public int InStatus;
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

    public int getStatus() {
        return Status;
    }

    /**
     * Stores any int, including negative values, because no range is checked.
     */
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

    /**
     * The StatusStr and InStatusStr accessors sit after the Delflag pair, out of field order, but
     * they behave like every other accessor here.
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

    @Override
    public String toString() {
        // Builds the text by concatenation in declaration order, with string fields in single
        // quotes and ints bare. For example, with only OrderNo set to "A1", the output begins
        // ReceiptQuery{DepartmentID='null', OrderNo='A1', ReceiptType=0.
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
