/*
 * Serializable data holder for a single move record. It holds a move type, order number, barcode,
 * product code, model, supplier code and batch, and a pair of container codes named F and T. It
 * also holds out-scan and in-scan users with their dates, a remark, status, delete flag and
 * create/update stamps. Every field has a plain getter and setter that store and return values
 * unchanged. No toString is declared, so printing a record gives the default Object form.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;
import java.util.Date;

public class MoveDirect implements Serializable {



    /**
     * id, MoveType, Status and Delflag are ints that read 0 until set.
     */
    private int id;
    private String DepartmentID;
    private int MoveType;
    private String OrderNo;
    private String Barcode;
    private String ProductCode;
    private String Batch;
    /**
     * The F and T container codes are separate strings, each set through its own setter with no
     * cross-check between them.
     */
    private String FContainerCode;
    private String TContainerCode;
    /**
     * The out-scan and in-scan user and date pairs are set independently, so a record may carry
     * one pair while the other stays null.
     */
    private String OutScanUser;
    private Date OutScanDate;
    private String InScanUser;
    private Date InScanDate;
    private String Remark;
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;
    private String Model;
    private String SupplierCode;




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
     * this. is required because the parameter shares the field's name; the same holds for the
     * TContainerCode and UPdateBy setters.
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

    /**
     * Stores the same Date object that is passed in, so changing that object later also changes
     * this record.
     */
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
}
