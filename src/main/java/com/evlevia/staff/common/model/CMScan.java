/*
 * Holds one continuous-scan header record: the warehouse, the serial number, the document it
 * belongs to, a completion flag, the total quantity, who created it and when, and its detail
 * lines. Each field is public and is also reachable through a getter and setter that read or write
 * it directly. Being Serializable lets the record travel whole with its details, since
 * CMScanDetail is Serializable too.
 */
package com.evlevia.staff.common.model;

import java.io.Serializable;
import java.util.List;

//连续扫描的主档
public class CMScan implements Serializable {
    public String DepartmentID;//仓库ID
    public String DepartmentName;//仓库名称
    public String SID;//大流水号
    public String RefNo;//单据号
    public String SType;//单据类别
    /**
     * Finished and Qty are plain ints and read 0 until set.
     */
    public int Finished;//纪录是否完成
    public int Qty;//纪录总体数量
    public String CreateBy;//创建人
    /**
     * Kept as text, not a date type; CMScanAdapter formats it through DateUtil for display.
     */
    public String CreateDate;//创建日期

    /**
     * Null until set; getDetails returns this same list object, so changes made through it change
     * this record.
     */
    public List<CMScanDetail> details;//明细数据

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public String getSType() {
        return SType;
    }

    public void setSType(String SType) {
        this.SType = SType;
    }

    public int getFinished() {
        return Finished;
    }

    public void setFinished(int finished) {
        Finished = finished;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public List<CMScanDetail> getDetails() {
        return details;
    }

    public void setDetails(List<CMScanDetail> details) {
        this.details = details;
    }


    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

}
