/*
 * Carries a set of optional text values for selecting records: a keyword, house, business,
 * department and supplier codes, an order number, a receipt type, two from/to date pairs, vehicle
 * and driver details, a batch, status strings and a deletion flag. Each value is stored and
 * returned through a plain getter and setter. No field is parsed, defaulted or checked, so any
 * field never set stays null. toString renders the whole set for logging.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it, and bytes written by the earlier form then fail to deserialize
 * with InvalidClassException.
 */
public class InOrderQuery implements Serializable {

    /**
     * Fields start with a capital letter, but the accessor pairs follow JavaBeans naming, so
     * bean-based tools see properties such as keyword, houseCode and bianCi rather than the field
     * names.
     */
    private String Keyword;
    private String HouseCode;
    private String BusinessID;
    private String DepartmentID;
    private String OrderNo;
    /**
     * Held as text here, while MallInOrderAdd holds ReceiptType as an int, so moving a value
     * between them needs a conversion, for example "2" to 2, and non-numeric text such as ""
     * cannot convert.
     */
    private String ReceiptType;
    /**
     * FrmCreateDate/ToCreateDate and the FrmReceiptDatePlan/ToReceiptDatePlan pair act as start
     * and end bounds. Nothing here checks that both ends are set, that they parse, or that the
     * start is not after the end, so a reversed or one-sided range passes through exactly as
     * given.
     */
    private String FrmCreateDate;
    private String ToCreateDate;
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
    private String Batch;
    /**
     * Status and deletion values are kept as text rather than numbers; MallInventory keeps Delflag
     * as an int, so an unset value here is null, not 0.
     */
    private String StatusStr;
    private String InStatusStr;
    private String Delflag;

    public String getHouseCode() {
        return HouseCode;
    }

    /**
     * Each setter stores its argument unchanged, so null, empty or space-padded text is kept as is
     * and shows up that way in toString.
     */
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

    @Override
    public String toString() {
        // Prints every field in declaration order, each wrapped in single quotes, under the label
        // ReceiptQuery rather than the class name, so log searches must use that label. String
        // concatenation turns unset fields into the text null; with only HouseCode set to H1 the
        // output begins ReceiptQuery{Keyword='null', HouseCode='H1', BusinessID='null'.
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
