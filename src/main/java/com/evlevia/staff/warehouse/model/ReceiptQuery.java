/*
 * Carries the search criteria for receipts as a plain bean: a free keyword, identifying codes,
 * date ranges for creation and planned receipt, supplier and vehicle fields, and status filters.
 * Every criterion is a String, including ones that Receipt holds as int or Date, so any parsing,
 * range handling or matching is done by whatever reads this object. A field left unset stays null,
 * and the class applies no defaults or checks of its own.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

/**
 * 入库查询内容模型类
 */
public class ReceiptQuery implements Serializable {
    /**
     * Unlike most criteria here, no Receipt field shares this name.
     */
    private String Keyword;
    private String HouseCode;
    private String BusinessID;
    private String DepartmentID;
    private String OrderNo;
    /**
     * Text counterpart of Receipt's int ReceiptType. A value such as "2" must be parsed before it
     * can be compared with the header field, and a non-numeric string has no int form at all.
     */
    private String ReceiptType;
    /**
     * The Frm and To pairs bound creation date and planned receipt date. Both ends are independent
     * strings, so either may be null, and nothing here checks that the start comes before the end
     * or that either one is a valid date.
     */
    private String FrmCreateDate;
    private String ToCreateDate;
    private String FrmReceiptDatePlan;
    private String ToReceiptDatePlan;
    private String SupplierDeliveryNo;
    /**
     * Named BianCi here against Bianci in Receipt, so the getters differ in case when mapping one
     * class onto the other.
     */
    private String BianCi;
    private String SupplierCode;
    private String CarNumber;//车牌号码
    private String DriverName;//驾驶员姓名
    private String DriverPhone;//驾驶员电话
    /**
     * DepDate and Arrivaldate share their names with Date fields in Receipt but are Strings here,
     * so their format is set by whoever fills in the query.
     */
    private String DepDate;//预定发车时间
    private String Arrivaldate;//预定到达时间
    private String Batch;//批次

    /**
     * Text filters for Receipt's int Status and InStatus. Their getters are getStatusStr and
     * getInStatusStr, so they do not line up by name with the header's getStatus and getInStatus.
     */
    private String StatusStr;// 状态
    private String InStatusStr;// 入库状态
    /**
     * Also text, while Receipt holds Delflag as an int.
     */
    private String Delflag;//删除标识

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
        // Prints every criterion in declaration order, each in single quotes, with unset ones
        // shown as null.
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
