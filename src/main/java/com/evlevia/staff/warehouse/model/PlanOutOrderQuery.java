/*
 * Carries the filter values for a planned outbound order search as public String fields, each also
 * exposed through a getter and setter, so callers can fill it either way. Depart-time bounds and
 * Status are text and are never parsed or checked here. toString reports every field, each in
 * quotes.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class PlanOutOrderQuery implements Serializable {

    /**
     * HouseCode :
     * BusinessID :
     * DepartmentID :
     * PlanOrderNo :
     * FrmDepartTime :
     * ToDepartTime :
     * CustomerCode :
     * Status :
     * SupplierCode :
     */

    public String HouseCode;
    public String BusinessID;
    public String DepartmentID;
    public String PlanOrderNo;
    /**
     * FrmDepartTime and ToDepartTime are raw Strings. No method here checks their format or that
     * the first comes before the second.
     */
    public String FrmDepartTime;
    public String ToDepartTime;
    public String CustomerCode;
    /**
     * Status is a String here, whereas PlanOutOrder holds its Status as an int. Neither class
     * converts between the two.
     */
    public String Status;
    public String SupplierCode;

    @Override
    public String toString() {
        // Every field is quoted in the output, so an unset filter shows as, for example,
        // CustomerCode='null'.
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
        // Because the field is public, a value written here can be overwritten directly without
        // going through this setter, and the reverse also holds.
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
