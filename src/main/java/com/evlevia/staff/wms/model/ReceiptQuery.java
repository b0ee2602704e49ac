/*
 * Carries receipt search criteria as a serializable bag of strings: warehouse and department
 * codes, order and supplier keys, vehicle and driver details, status flags, a keyword and paired
 * from/to date bounds. Every field is a String that starts null, and the accessors store and
 * return values unchanged. Interpreting a null criterion, parsing dates and checking ranges are
 * therefore all left to whatever consumes the query. toString prints the whole query on one line.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class ReceiptQuery  implements Serializable {
    private String HouseCode;    //仓库代码
    private String DepartmentID;  //部门代码
    private String OrderNo;
    /**
     * Sixteen fields share this one declaration and so share its type and modifiers; the date
     * bounds are plain text, so a date in any format is accepted here and is only rejected, if at
     * all, where it gets parsed.
     */
    private String FrmCreateDate, ToCreateDate ,FrmReceiptDatePlan,ToReceiptDatePlan
            ,SupplierDeliveryNo ,BianCi,SupplierCode,CarNumber,DriverName,DriverPhone,DepDate
            ,Arrivaldate ,Batch ,Status ,InStatus ,Delflag;
    /**
     * Keyword and BusinessID are declared apart from the others but behave the same way: private
     * Strings with plain accessors.
     */
    private String  Keyword   ,BusinessID;
    private String ReceiptType;  //单据类型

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

    /**
     * Stores the text as given; nothing compares FrmCreateDate with ToCreateDate, so a lower bound
     * later than the upper one is accepted, and the same goes for the FrmReceiptDatePlan and
     * ToReceiptDatePlan pair.
     */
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

    public String getStatus() {
        return Status;
    }
    public String getInStatus() {
        return InStatus;
    }

    public void setInStatus(String inStatus) {
        InStatus = inStatus;
    }

    public void setStatus(String status) {
        Status = status;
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

    /**
     * Status, InStatus and Delflag are all text here, so a numeric code must be turned into a
     * String before it is set.
     */
    public void setDelflag(String delflag) {
        Delflag = delflag;
    }

    /**
     * Lists all 22 fields, but in a different order from their declarations, beginning with
     * Keyword, HouseCode and BusinessID. Each value is wrapped in single quotes, so a null field
     * shows as 'null', and a query with nothing set prints Keyword='null' through Delflag='null'.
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
                ", Status='" + Status + '\'' +
                ", InStatus='" + InStatus + '\'' +
                ", Delflag='" + Delflag + '\'' +
                '}';
    }
}
