/*
 * Carries filters for searching handovers, every one of them a String, including the status and
 * the two date bounds, with plain getters and setters and a toString for logging. The fields are
 * public as well, so callers can set them without going through the setters.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class HandoverQuery implements Serializable {

    public String BusinessID;
    public String DepartmentID;
    public String HouseCode;
    /**
     * The status is kept as text, so any comparison against it is a string comparison rather than
     * a numeric one.
     */
    public String HandoverStatus;
    public String HandoverNo;
    public String HandoverPerson;
    public String FrmHandoverDate;
    public String ToHandoverDate;

    /**
     * Builds a one-line dump with every value wrapped in single quotes; string concatenation turns
     * a null field into the text null, so an unset HouseCode prints as HouseCode='null', which
     * looks the same as a field holding the four letters null.
     */
    @Override
    public String toString() {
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
