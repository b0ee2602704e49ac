/*
 * Collects the filter values for a delivery search as a serializable bean. It covers department,
 * delivery type and number, vehicle and driver details, a date range, house code, remark, keyword
 * and flags. Every field is a private String, including Status, InputType and Delflag, so a filter
 * left unset is null rather than 0. The getters and setters only copy values in and out.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;

/**
 * 查询出车表信息
 */

public class RecallDeliveryQuery implements Serializable {

    /**
     * There is no constructor, so a fresh query has every filter null until a setter is called.
     */
    private String DepartmentID;
    private String DeliveryType;
    private String DeliveryNo;
    private String CarNumber;
    private String DriverName;
    private String DriverPhone;
    /**
     * FrmDeliveryDate and ToDeliveryDate bound the range as plain strings; neither their format
     * nor their order is checked here.
     */
    private String FrmDeliveryDate;
    private String ToDeliveryDate;
    private String HouseCode;
    private String Remark;
    /**
     * InputType and Status are Strings here, whereas RecallBox keeps fields of the same names as
     * ints, so values passed between the two must be converted.
     */
    private String InputType;
    private String Keyword;
    private String Status;
    private String Delflag;

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String getFrmDeliveryDate() {
        return FrmDeliveryDate;
    }

    public void setFrmDeliveryDate(String frmDeliveryDate) {
        FrmDeliveryDate = frmDeliveryDate;
    }

    public String getToDeliveryDate() {
        return ToDeliveryDate;
    }

    public void setToDeliveryDate(String toDeliveryDate) {
        ToDeliveryDate = toDeliveryDate;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getDeliveryType() {
        return DeliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        DeliveryType = deliveryType;
    }

    public String getDeliveryNo() {
        return DeliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        DeliveryNo = deliveryNo;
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

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getDelflag() {
        return Delflag;
    }

    public void setDelflag(String delflag) {
        Delflag = delflag;
    }
}
