/*
 * Carries the filter values for a handover-order search. All eight fields are public Strings with
 * matching getters and setters that only assign, so direct field writes and setter calls have the
 * same effect. Status and the date bounds stay as raw text, and toString prints every field for
 * logging.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class HandoverQuery implements Serializable {
    /**
     * These fields are public, so they can be set without the setters. Either way, no validation
     * runs.
     */
    public String BusinessID;//运营商代码
    public String DepartmentID;//快递公司代码
    public String HouseCode;//仓库代码
    /**
     * HandoverStatus is a String code, so compare it as text, for example
     * "1".equals(q.HandoverStatus).
     */
    public String HandoverStatus;//交接单状态：0=待交接，1=已交接，2=已接收
    public String HandoverNo;//交接单号
    public String HandoverPerson;//交接邮差
    /**
     * The date bounds are never parsed here. A badly formatted value passes through unchanged to
     * whatever consumes the query.
     */
    public String FrmHandoverDate;//交接单开始日期，如：2022-12-01
    public String ToHandoverDate;//交接单截止日期，如：2022-12-01

    @Override
    public String toString() {
        // Fields print in declaration order, and null values show as 'null' inside quotes.
        return "HandoverQuery{" +
                "BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", HandoverStatus='" + HandoverStatus + '\'' +
                ", HandoverNo='" + HandoverNo + '\'' +
                ", HandoverPerson='" + HandoverPerson + '\'' +
                ", FrmHandoverDate='" + FrmHandoverDate + '\'' +
                ", ToHandoverDate='" + ToHandoverDate + '\'' +
                '}';
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getHandoverStatus() {
        return HandoverStatus;
    }

    public void setHandoverStatus(String handoverStatus) {
        HandoverStatus = handoverStatus;
    }

    public String getHandoverNo() {
        return HandoverNo;
    }

    public void setHandoverNo(String handoverNo) {
        HandoverNo = handoverNo;
    }

    public String getHandoverPerson() {
        return HandoverPerson;
    }

    public void setHandoverPerson(String handoverPerson) {
        HandoverPerson = handoverPerson;
    }

    public String getFrmHandoverDate() {
        return FrmHandoverDate;
    }

    public void setFrmHandoverDate(String frmHandoverDate) {
        FrmHandoverDate = frmHandoverDate;
    }

    public String getToHandoverDate() {
        return ToHandoverDate;
    }

    public void setToHandoverDate(String toHandoverDate) {
        ToHandoverDate = toHandoverDate;
    }
}
