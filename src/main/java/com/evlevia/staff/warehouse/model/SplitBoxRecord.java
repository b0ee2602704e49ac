/*
 * Records one box split as a mutable bean that pairs ProductCode, Barcode, BoxType and QtyInUint
 * each with a counterpart ending in New, alongside batch, supplier and audit fields. Nothing here
 * compares the New values with the others or derives one from the other; each accessor only stores
 * or returns its own field. The four audit fields CreateBy, CreateDate, UpdateBy and UpdateDate
 * are public, so they can be changed without the setters, while every other field is private.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.util.Date;

public class SplitBoxRecord implements Serializable {
    private int id;
    private String BusinessID;
    private String BusinessName;
    private String DepartmentID;
    private String ProductCode;
    private String Barcode;
    private String ProductCodeNew;
    private String BarcodeNew;
    private String ProductName;
    private String Model;
    private String Specs;
    private String BoxType;
    /**
     * QtyInUint and QtyInUintNew are Strings here, unlike the int QtyInUint in ScrapOrderProduct
     * and ScrapOrderDetail, so moving a value between these classes takes a parse or format step
     * by the caller.
     */
    private String QtyInUint;
    private String BoxTypeNew;
    private String QtyInUintNew;
    private String SupplierQRcode;
    private String Batch;
    private String SplitBoxUser;
    /**
     * SplitBoxDate is a String, while CreateDate and UpdateDate are Dates; no format is imposed on
     * it here.
     */
    private String SplitBoxDate;
    private String SupplierCode;
    private String SupplierName;
    /**
     * These audit fields are public and also have accessors; both routes read and write the same
     * field.
     */
    public String CreateBy;
    public Date CreateDate;
    public String UpdateBy;
    public Date UpdateDate;


    @Override
    public String toString() {
        // Concatenates all twenty-five fields; String values are quoted, so a QtyInUint of "12"
        // prints as QtyInUint='12', while Dates print unquoted through Date.toString and unset
        // ones as null.
        return "SplitBoxRecord{" +
                "id=" + id +
                ", BusinessID='" + BusinessID + '\'' +
                ", BusinessName='" + BusinessName + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", ProductCodeNew='" + ProductCodeNew + '\'' +
                ", BarcodeNew='" + BarcodeNew + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", Specs='" + Specs + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint='" + QtyInUint + '\'' +
                ", BoxTypeNew='" + BoxTypeNew + '\'' +
                ", QtyInUintNew='" + QtyInUintNew + '\'' +
                ", SupplierQRcode='" + SupplierQRcode + '\'' +
                ", Batch='" + Batch + '\'' +
                ", SplitBoxUser='" + SplitBoxUser + '\'' +
                ", SplitBoxDate='" + SplitBoxDate + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate=" + CreateDate +
                ", UpdateBy='" + UpdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                '}';
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        // Each setter in this class takes a lower-case parameter and assigns the field without
        // this.; only setId, whose parameter matches its field's name, needs the qualifier.
        BusinessID = businessID;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getSupplierQRcode() {
        return SupplierQRcode;
    }

    public void setSupplierQRcode(String supplierQRcode) {
        SupplierQRcode = supplierQRcode;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this record, just as
     * writing the public field directly would.
     */
    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    public String getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(String updateBy) {
        UpdateBy = updateBy;
    }

    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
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

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getProductCodeNew() {
        return ProductCodeNew;
    }

    /**
     * Setting ProductCodeNew leaves ProductCode untouched; each field of a pair is written on its
     * own.
     */
    public void setProductCodeNew(String productCodeNew) {
        ProductCodeNew = productCodeNew;
    }

    public String getBarcodeNew() {
        return BarcodeNew;
    }

    public void setBarcodeNew(String barcodeNew) {
        BarcodeNew = barcodeNew;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getSpecs() {
        return Specs;
    }

    public void setSpecs(String specs) {
        Specs = specs;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public String getQtyInUint() {
        return QtyInUint;
    }

    /**
     * Accepts any string, including an empty or non-numeric one; nothing here checks it against
     * QtyInUintNew.
     */
    public void setQtyInUint(String qtyInUint) {
        QtyInUint = qtyInUint;
    }

    public String getBoxTypeNew() {
        return BoxTypeNew;
    }

    public void setBoxTypeNew(String boxTypeNew) {
        BoxTypeNew = boxTypeNew;
    }

    public String getQtyInUintNew() {
        return QtyInUintNew;
    }

    /**
     * Stored as given, with no numeric check and no link to BoxTypeNew.
     */
    public void setQtyInUintNew(String qtyInUintNew) {
        QtyInUintNew = qtyInUintNew;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getSplitBoxUser() {
        return SplitBoxUser;
    }

    public void setSplitBoxUser(String splitBoxUser) {
        SplitBoxUser = splitBoxUser;
    }

    public String getSplitBoxDate() {
        return SplitBoxDate;
    }

    /**
     * Stores the text as given; it is not parsed into a Date or compared with CreateDate.
     */
    public void setSplitBoxDate(String splitBoxDate) {
        SplitBoxDate = splitBoxDate;
    }
}
