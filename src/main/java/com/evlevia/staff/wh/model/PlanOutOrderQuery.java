/*
 * Collects the filter strings for a search over shipping plans: business, department, plan number,
 * a departure time range, customer, status and supplier. Fields are public, with getters and
 * setters that read and write them directly. No value is parsed or checked here.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;

public class PlanOutOrderQuery implements Serializable {

    public String BusinessID; //	业务代码
    public String DepartmentID; //	部门代码
    public String PlanOrderNo; //	发运单号
    /**
     * The departure bounds stay as text supplied by the caller, unlike PlanOutOrder, where
     * DepartTime is a real Date. Nothing converts them or checks that the start comes before the
     * end.
     */
    public String FrmDepartTime; //开始出发时间
    public String ToDepartTime; //	截止出发时间
    public String CustomerCode; //	客户代码
    /**
     * This is a String, while PlanOutOrder.Status is an int. A caller filtering on status code 2
     * passes the text "2", and no conversion happens in this class.
     */
    public String Status; //状态枚举(字符)
    public String SupplierCode; //供应商代码


    @Override
    public String toString() {
        // Every field is wrapped in quotes, so an unset field prints as 'null', the same as a
        // field holding that literal text.
        return "PlanOutOrderQuery{" +
                "BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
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
