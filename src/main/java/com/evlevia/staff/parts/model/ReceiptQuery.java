/*
 * Carries the criteria for searching receipt orders. These cover a keyword, warehouse, business
 * and department, order number and type, creation and planned-receipt date ranges, supplier and
 * delivery number, vehicle and driver, batch, two status filters and a delete flag. Every
 * criterion is a String that starts as null, and each setter stores its argument unchanged. An
 * unset criterion therefore stays null, and dates, statuses and flags arrive as text with no
 * parsing or checks here. toString lists all criteria for logging.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

public class ReceiptQuery  implements Serializable{

    /**
     * 关键字
     */
    private String Keyword;

    /**
     * HouseCode has no Javadoc, but it is handled like every other criterion: plain text, null
     * until set.
     */
    private String HouseCode;

    /**
     * 部门
     */
    private String BusinessID;


    /**
     * 部门
     */
    private String DepartmentID;


    /**
     * 入库单号
     */
    private String OrderNo;

    /**
     * 单证类型
     */
    private String ReceiptType;
    /**
     * The creation date bound is a From/To pair of strings. Nothing here parses them or checks
     * that the From value does not come after the To value.
     */
    private String FrmCreateDate;
    private String ToCreateDate;
    /**
     * The planned receipt date is bounded the same way, also as unchecked text, separately from
     * the creation date range.
     */
    private String FrmReceiptDatePlan;
    private String ToReceiptDatePlan;
    /**
     * The supplier, vehicle, driver and BianCi criteria are plain strings with no format rules in
     * this class.
     */
    private String SupplierDeliveryNo;
    private String BianCi;
    private String SupplierCode;
    private String CarNumber;
    private String DriverName;
    private String DriverPhone;
    /**
     * DepDate and Arrivaldate are single values rather than From/To pairs, unlike the two ranges
     * above.
     */
    private String DepDate;
    private String Arrivaldate;
    private String Batch;
    /**
     * StatusStr and InStatusStr are text rather than ints, so this class does not restrict them to
     * any set of numeric codes.
     */
    private String StatusStr;
    private String InStatusStr;

    /**
     * Delflag is a String here, unlike the int Delflag on ScrapOrder, so a caller passes it as
     * text, for example "0" rather than 0.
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
     * The StatusStr setter sits apart from its getter. Placement has no effect on behaviour.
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
     * Prints all criteria in declaration order, each one quoted. An unset filter therefore shows
     * as, for example, Keyword='null'.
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
