/*
 * Carries the criteria for searching scan records: a free keyword, warehouse, serial number,
 * barcode, document number and type, a creation-date range and a completion state. Each field is a
 * String, Finished and the dates included, so a caller can leave any criterion null. Getters and
 * setters read and write the public fields directly, with no parsing or checking.
 */
package com.evlevia.staff.common.model;

import java.io.Serializable;

//查阅用的查询条件
public class CMScanQuery implements Serializable {
    public String Keyword;//关键字查询
    public String DepartmentID;//仓库ID
    public String SID;//大流水号
    public String Barcode;//条码
    public String RefNo;//单据号
    public String SType;//类别
    /**
     * FrmCreateDate and ToCreateDate bound the creation-date range as text; their format and
     * whether the ends are inclusive are not set by this class.
     */
    public String FrmCreateDate;//创建日期
    public String ToCreateDate;//创建日期
    /**
     * Text here, while CMScan and CMScanDetail hold Finished as an int, so a caller has to turn
     * one into the other itself.
     */
    public String Finished;//完成状态

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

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

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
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

    public String getFrmCreateDate() {
        return FrmCreateDate;
    }

    public void setFrmCreateDate(String frmCreateDate) {
        FrmCreateDate = frmCreateDate;
    }

    public String getToCreateDate() {
        return ToCreateDate;
    }

    public void setToCreateDate(String toCreateDate) {
        ToCreateDate = toCreateDate;
    }

    public String getFinished() {
        return Finished;
    }

    public void setFinished(String finished) {
        Finished = finished;
    }
}
