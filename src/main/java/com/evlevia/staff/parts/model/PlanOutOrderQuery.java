/*
 * Bundles the filter values for a plan out-order search: house, business and department IDs, a
 * plan order number, a departure-time range, customer and supplier codes, and a status. Every
 * field is a public String with a matching getter and setter, so callers can fill it either way.
 * toString prints all nine values, showing null for any left unset.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

/**
 *取配计划单查询类
 */
public class PlanOutOrderQuery implements Serializable {

    public String HouseCode;
    public String BusinessID;
    public String DepartmentID;
    public String PlanOrderNo;
    /**
     * The departure-time bounds are kept as raw text, not dates. Nothing here parses them or
     * checks that FrmDepartTime comes before ToDepartTime, so their format is whatever the code
     * reading the query expects.
     */
    public String FrmDepartTime;
    public String ToDepartTime;
    public String CustomerCode;
    /**
     * Status is a String here, while PlanOutOrder stores it as an int, so any comparison between
     * the two needs an explicit conversion.
     */
    public String Status;
    public String SupplierCode;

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
