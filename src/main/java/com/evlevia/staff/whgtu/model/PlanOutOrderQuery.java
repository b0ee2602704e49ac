/*
 * Collects filters for searching planned outbound orders: department, plan order number, a
 * departure-time range, customer, supplier and status. All seven fields are public Strings with
 * matching getters and setters and no checks, so an unset filter is null rather than an empty
 * string.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;

public class PlanOutOrderQuery implements Serializable {
    public String DepartmentID;
    public String PlanOrderNo;
    /**
     * The departure-time bounds are text and are never parsed here, so nothing checks that the
     * start comes before the end.
     */
    public String FrmDepartTime;
    public String ToDepartTime;
    public String CustomerCode;
    /**
     * Status is a String here, unlike the int status in the outbound-order query, so an absent
     * filter is null rather than 0.
     */
    public String Status;
    public String SupplierCode;

    @Override
    public String toString() {
        return "PlanOutOrderQuery{" +
                "DepartmentID='" + DepartmentID + '\'' +
                ", PlanOrderNo='" + PlanOrderNo + '\'' +
                ", FrmDepartTime='" + FrmDepartTime + '\'' +
                ", ToDepartTime='" + ToDepartTime + '\'' +
                ", CustomerCode='" + CustomerCode + '\'' +
                ", Status='" + Status + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                '}';
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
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
