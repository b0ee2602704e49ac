/*
 * Bundles the filter values for a search of outbound plan orders into one serializable object:
 * warehouse, business unit, department, plan number, a departure-time range, customer, status and
 * supplier. The fields are public and also have getters and setters, so they can be filled in
 * either way. Every field starts as null and is kept as a String, including the times and the
 * status code. Nothing here parses, trims or checks a value, so its meaning depends entirely on
 * the code that reads the query.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class PlanOutOrderQuery implements Serializable {
    //-----------------查询出库计划单参数----------------------
    public String HouseCode=null;          //当前仓库（登陆人所在仓库)
    /**
     * Although it has no initializer, this field still starts as null, the same as the fields that
     * say so explicitly.
     */
    public String BusinessID;
    public String DepartmentID;
    public String PlanOrderNo=null;       //出库计划单号
    /**
     * The range limits are raw strings with no format check here. A reversed or malformed range is
     * kept as given.
     */
    public String FrmDepartTime=null;     // 计划发货时间
    public String ToDepartTime=null;
    public String CustomerCode=null;      //客户单位
    /**
     * Status codes are held as text, so "1" and " 1" are different values to any string
     * comparison.
     */
    public String Status=null;            //状态 1待出库 2作单出库 3作废
    public String SupplierCode=null;      //货主


    /**
     * toString lists every field in declaration order and prints unset ones as 'null'.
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
