/*
 * Carries a set of values that mirror PlanOutOrder fields (department, plan order number,
 * customer, supplier, status), plus house and business codes and a from/to depart-time pair, every
 * one a public String. PlanOutOrder holds the depart time as a Date and the status as an int, but
 * here they stay text. No parsing or checking happens in this class, so turning them into dates or
 * numbers is left to whatever reads the query.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class PlanOutOrderQuery implements Serializable {
    /**
     * Fields are public and also have getters and setters that reach the same storage. An unset
     * field is null.
     */
    public String HouseCode;
    public String BusinessID;
    public String DepartmentID;
    public String PlanOrderNo;
    /**
     * FrmDepartTime and ToDepartTime are free text: nothing here requires the first to come before
     * the second or fixes a date format.
     */
    public String FrmDepartTime;
    public String ToDepartTime;
    public String CustomerCode;
    public String Status;
    public String SupplierCode;

    /**
     * A null field prints inside quotes, e.g. HouseCode='null', which reads the same as the
     * literal text null.
     */
    @Override
    public String toString() {
        return "PlanOutOrderQuery{" +
                "HouseCode='" + HouseCode + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", PlanOrderNo='" + PlanOrderNo + '\'' +
                ", FrmDepartTime='" + FrmDepartTime + '\'' +
                ", ToDepartTime='" + ToDepartTime + '\'' +
                ", CustomerCode='" + CustomerCode + '\'' +
                ", Status='" + Status + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                '}';
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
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

    public String getPlanOrderNo() {
        return PlanOrderNo;
    }

    public void setPlanOrderNo(String planOrderNo) {
        PlanOrderNo = planOrderNo;
    }

    public String getFrmDepartTime() {
        return FrmDepartTime;
    }

    public void setFrmDepartTime(String frmDepartTime) {
        FrmDepartTime = frmDepartTime;
    }

    public String getToDepartTime() {
        return ToDepartTime;
    }

    public void setToDepartTime(String toDepartTime) {
        ToDepartTime = toDepartTime;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
