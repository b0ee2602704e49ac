/*
 * Carries the data of one move record: department and order number, barcode, product, supplier,
 * model and batch identifiers, source and target container codes (the F and T prefixed fields),
 * out and in scan user and time, a unique-code flag, remark, status, delete flag and create and
 * update audit fields. Each field is reached through a plain getter and setter pair with no checks
 * or conversion, so values are stored exactly as passed, null included. Being Serializable, an
 * instance and all its field values can be written out as one object.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;
import java.util.Date;

public class MoveDirect implements Serializable {

    /**
     * The int fields (id, MoveType, IsUniqueCode, Status, Delflag) start at 0 on a new instance,
     * so an unset value cannot be told apart from an explicit 0.
     */
    private int id;
    private String DepartmentID;
    private int MoveType;
    private String OrderNo;
    private String Barcode;
    private String ProductCode;
    private String SupplierCode;
    private String Model;
    private String Batch;
    private String FContainerCode;
    private String TContainerCode;
    private String OutScanUser;
    /**
     * The Date fields are stored and returned as the same mutable object, so changing a Date
     * obtained from a getter also changes this record.
     */
    private Date OutScanDate;
    private String InScanUser;
    private Date InScanDate;
    /**
     * Unlike the other fields this one is public, so callers may read or write it directly as well
     * as through getIsUniqueCode and setIsUniqueCode; both paths touch the same value.
     */
    public int IsUniqueCode;
    private String Remark;
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    /**
     * The capital P in UPdateBy carries into getUPdateBy and setUPdateBy, so anything that maps
     * properties by accessor name sees that exact spelling.
     */
    private String UPdateBy;
    private Date UpdateDate;
    /**
     * No setter validates or trims its input; for instance setSupplierCode(null) simply stores
     * null and getSupplierCode then returns null.
     */
    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public int getMoveType() {
        return MoveType;
    }

    public void setMoveType(int moveType) {
        MoveType = moveType;
    }


    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }


    public String getFContainerCode() {
        return FContainerCode;
    }

    /**
     * The this. prefix is needed because the parameter has the same name as the field and would
     * otherwise shadow it; setters with a lower-case parameter name assign without it.
     */
    public void setFContainerCode(String FContainerCode) {
        this.FContainerCode = FContainerCode;
    }

    public String getTContainerCode() {
        return TContainerCode;
    }

    public void setTContainerCode(String TContainerCode) {
        this.TContainerCode = TContainerCode;
    }

    public String getOutScanUser() {
        return OutScanUser;
    }

    public void setOutScanUser(String outScanUser) {
        OutScanUser = outScanUser;
    }

    public Date getOutScanDate() {
        return OutScanDate;
    }

    public void setOutScanDate(Date outScanDate) {
        OutScanDate = outScanDate;
    }

    public String getInScanUser() {
        return InScanUser;
    }

    public void setInScanUser(String inScanUser) {
        InScanUser = inScanUser;
    }

    public Date getInScanDate() {
        return InScanDate;
    }

    public void setInScanDate(Date inScanDate) {
        InScanDate = inScanDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    public String getUPdateBy() {
        return UPdateBy;
    }

    public void setUPdateBy(String UPdateBy) {
        this.UPdateBy = UPdateBy;
    }

    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }


    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }
}
