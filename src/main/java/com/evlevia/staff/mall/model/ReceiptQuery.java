/*
 * Holds the filter values for a receipt search as plain strings: a keyword, warehouse, business
 * and department ids, order and supplier references, vehicle and driver details, batch and status
 * text, a delete flag, and paired from/to bounds for creation and planned receipt dates. Each
 * field is private and is set and read only through its own getter and setter, which store and
 * return the value as given. Nothing here parses, trims or cross-checks a value, so a field that
 * was never set stays null. toString prints every field, so one log line shows the whole filter.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or retyping a field changes it and stops instances serialized before the change
 * from being read back.
 */
public class ReceiptQuery implements Serializable {
    private String Keyword;                 //收货号
    private String HouseCode;
    private String BusinessID;
    private String DepartmentID;
    private String OrderNo;
    private String ReceiptType;
    /**
     * Lower bound of the creation-date range, paired with ToCreateDate; both are free-form
     * strings, so their format is whatever the caller supplies, and nothing checks that the lower
     * bound comes before the upper one.
     */
    private String FrmCreateDate;
    private String ToCreateDate;
    /**
     * The planned receipt date range is a separate pair from the creation range, so the two
     * filters can be set independently and either side of either pair may be null.
     */
    private String FrmReceiptDatePlan;
    private String ToReceiptDatePlan;
    private String SupplierDeliveryNo;
    private String BianCi;
    private String SupplierCode;
    private String CarNumber;
    private String DriverName;
    private String DriverPhone;
    private String DepDate;
    private String Arrivaldate;

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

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
     * These fields are declared after their accessors; placement has no effect in Java, but any
     * field added to the class must also be added to toString to appear in its output.
     */
    private String Batch;
    private String StatusStr;   //批次/状态：Qty/Status
    private String InStatusStr;

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String getFrmReceiptDatePlan() {
        return FrmReceiptDatePlan;
    }

    public void setFrmReceiptDatePlan(String frmReceiptDatePlan) {
        FrmReceiptDatePlan = frmReceiptDatePlan;
    }

    public String getToReceiptDatePlan() {
        return ToReceiptDatePlan;
    }

    public void setToReceiptDatePlan(String toReceiptDatePlan) {
        ToReceiptDatePlan = toReceiptDatePlan;
    }

    public String getReceiptType() {
        return ReceiptType;
    }

    public void setReceiptType(String receiptType) {
        ReceiptType = receiptType;
    }

    /**
     * Delflag is a String here, so an unset value is null rather than a number, and a caller can
     * tell an absent filter from any value that was given.
     */
    public String getDelflag() {
        return Delflag;
    }

    public void setDelflag(String delflag) {
        Delflag = delflag;
    }

    private String Delflag;

    @Override
    public String
    toString()
    {
        // Concatenation turns a null field into the text null inside the quotes; for example a
        // query with only Keyword set to A100 prints Keyword='A100', HouseCode='null' and so on
        // for the other fields, so a null and a literal string null look the same in the output.
        return "ReceiptQuery{" +
                "Keyword='" + Keyword + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", ReceiptType='" + ReceiptType + '\'' +
                ", FrmCreateDate='" + FrmCreateDate + '\'' +
                ", ToCreateDate='" + ToCreateDate + '\'' +
                ", FrmReceiptDatePlan='" + FrmReceiptDatePlan + '\'' +
                ", ToReceiptDatePlan='" + ToReceiptDatePlan + '\'' +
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
                ", Delflag='" + Delflag + '\'' +
                '}';
    }
}
