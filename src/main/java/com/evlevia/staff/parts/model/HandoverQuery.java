/*
 * Holds string filters for a handover search: business, department, warehouse, handover status,
 * number, person and a date range. Fields are public and each has a pass-through getter and
 * setter, so direct assignment and setter calls have the same effect. toString prints all eight
 * fields and is declared ahead of the accessors.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

@SuppressWarnings("unused")
public class HandoverQuery implements Serializable {
    public String BusinessID;
    public String DepartmentID;
    public String HouseCode;
    /**
     * HandoverStatus is text, not a number, so a caller matching it against int status values must
     * convert it itself.
     */
    public String HandoverStatus;
    public String HandoverNo;
    public String HandoverPerson;
    /**
     * The from and to handover dates are unchecked strings; nothing here enforces their order or
     * format.
     */
    public String FrmHandoverDate;
    public String ToHandoverDate;

    @Override
    public String toString() {
        // Null fields appear as 'null' in the output, and an empty string as ''.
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
