/*
 * Gathers a set of String filter values into a serializable bean, such as a keyword, codes, status
 * text, a delete flag and FrmCreateDate/ToCreateDate style date pairs. Each value has its own
 * getter and setter. Unset criteria are simply null, and nothing here trims, parses or checks
 * them. toString lists every field in declaration order.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

/**
 * Like the other model classes here, it declares no serialVersionUID, so a change to its fields
 * changes the computed id and breaks deserialization of older serialized instances.
 */
public class ReceiptQuery implements Serializable {
    private String Keyword;
    private String HouseCode;
    private String BusinessID;
    private String DepartmentID;
    private String OrderNo;
    private String ReceiptType;
    /**
     * The dates are kept as Strings, so their format is whatever the caller sets. The class does
     * not check that FrmCreateDate parses as a date or that it comes before ToCreateDate.
     */
    private String FrmCreateDate;
    private String ToCreateDate;
    /**
     * The FrmReceiptDatePlan/ToReceiptDatePlan pair works like the create-date pair above: two
     * independent, unchecked strings.
     */
    private String FrmReceiptDatePlan;
    private String ToReceiptDatePlan;
    private String SupplierDeliveryNo;
    private String BianCi;
    private String SupplierCode;
    private String CarNumber;
    private String DriverName;
    private String DriverPhone;
    /**
     * DepDate and Arrivaldate are also plain Strings. Because Arrivaldate has a lowercase d, its
     * bean property is arrivaldate, taken from getArrivaldate.
     */
    private String DepDate;
    private String Arrivaldate;
    private String Batch;
    /**
     * StatusStr and InStatusStr hold status values as text, and the class neither parses nor
     * validates them.
     */
    private String StatusStr;
    private String InStatusStr;
    /**
     * Delflag is a String here, while ScrapOrder keeps its Delflag as an int. Code that moves the
     * value between the two must convert it.
     */
    private String Delflag;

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

    /**
     * setStatusStr sits apart from getStatusStr, with the InStatusStr pair between them. Both
     * StatusStr accessors still read and write the same single field.
     */
    public void setStatusStr(String statusStr) {
        StatusStr = statusStr;
    }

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

    public String getDelflag() {
        return Delflag;
    }

    public void setDelflag(String delflag) {
        Delflag = delflag;
    }

    /**
     * Every value is shown inside single quotes, null ones included. An unset field therefore
     * prints as 'null' and cannot be told apart from the literal text null.
     */
    @Override
    public String toString() {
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
