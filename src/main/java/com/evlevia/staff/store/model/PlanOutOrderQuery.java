/*
 * Carries the filter values for an outbound plan order search as seven public String fields with
 * matching getters and setters, so setting a field directly or through its setter has the same
 * effect. Times are held as text and nothing is parsed or validated here; an unset filter stays
 * null.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;

public class PlanOutOrderQuery implements Serializable {
    public String DepartmentID;
    public String PlanOrderNo;
    public String FrmDepartTime;
    public String ToDepartTime;
    public String CustomerCode;
    public String Status;

    /**
     * SupplierCode's accessors sit above its declaration; Java resolves fields anywhere in the
     * class body, so this order has no effect.
     */
    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String SupplierCode; // 供应商编码

    /**
     * Prints every field in quotes, so an unset one shows as the text null, e.g.
     * DepartmentID='null'.
     */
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

    /**
     * Explicit no-argument constructor that does nothing; all seven fields start null until set.
     */
    public PlanOutOrderQuery() {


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
