/*
 * Holds one scan record's header values together with two child lists, one of OutSourceScanDetail
 * rows and one of OutSourceScanUid rows. All state sits in public fields, and each getter and
 * setter only reads or writes one field, so direct field access and accessor calls change the same
 * data. Nothing is computed, validated or copied here.
 */
package com.evlevia.staff.outsource.model;

import java.io.Serializable;
import java.util.List;

public class OutSourceScan implements Serializable {
    /**
     * Dates are kept as plain strings, so no format is enforced. JavaBeans introspection names the
     * getter-based property departmentID while the field is DepartmentID, but getSID and getSType
     * keep the upper-case names SID and SType because their first two letters are capitals.
     */
    public String RefNo,SType,DepartmentName,CreateBy,CreateDate,DepartmentID,SID;
    /**
     * These counts are set independently, and nothing here derives Qty, QtyScan or QtyAbnormal
     * from the lists. Code that edits details or detailsUid must update them itself. All three
     * start at 0.
     */
    public int Qty, QtyScan, QtyAbnormal;
    /**
     * Both lists start null until set. Under Java serialization, each list and its elements must
     * be serializable at the time of writing.
     */
    public List<OutSourceScanDetail> details;
    public List<OutSourceScanUid> detailsUid;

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

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object.
     */
    public List<OutSourceScanDetail> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list reference, so the caller and this object share one list afterwards.
     */
    public void setDetails(List<OutSourceScanDetail> details) {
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

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public int getQtyAbnormal() {
        return QtyAbnormal;
    }

    public void setQtyAbnormal(int qtyAbnormal) {
        QtyAbnormal = qtyAbnormal;
    }

    public List<OutSourceScanUid> getDetailsUid() {
        return detailsUid;
    }

    public void setDetailsUid(List<OutSourceScanUid> detailsUid) {
        this.detailsUid = detailsUid;
    }
}
