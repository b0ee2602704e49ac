/*
 * Records one box-split operation: the product, barcode, box type and quantity before the split
 * and their counterparts after it, plus the supplier, batch, operator, operation time and four
 * audit fields. Values are only stored and returned; nothing here compares the before and after
 * sides or derives one from the other. Quantities and the operation time are Strings while the
 * audit times are Dates, so callers parse or format them themselves.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable without a declared serialVersionUID, so changing the field set changes the
 * identifier the serialization runtime derives.
 */
public class SplitBoxRecord implements Serializable {

    /**
     * The four audit fields are public, unlike the rest, so they can be read and written without
     * the accessors below; both routes reach the same field.
     */
    public String CreateBy;
    /**
     * Declared with the fully qualified java.util.Date, which is the same type as the imported
     * Date.
     */
    public java.util.Date CreateDate;
    public String UpdateBy;
    public java.util.Date UpdateDate;
    /**
     * Primitive id that reads 0 until set.
     */
    private int id;
    private String DepartmentID;                //部门ID


    private String ProductCode;                //产品编码
    private String Barcode;                     //新码扫描

    private String ProductCodeNew;     //拆分后新产品编码
    private String BarcodeNew;          //拆分后产品条码

    private String ProductName;                //产品名称

    private String Model;               //产品型号

    private String Specs;               //规格
    private String BoxType;             //拆分前的箱规

    /**
     * Held as a String, unlike the int quantities in PlanOutOrderDetail and Stock, so arithmetic
     * needs parsing first. For example, Integer.parseInt("12") gives 12, while a null or
     * non-numeric value throws NumberFormatException.
     */
    private String QtyInUint;          //拆分前的数量


    private String BoxTypeNew;            //拆分后的箱规


    /**
     * Also a String; no code here checks that the new quantity fits the new box type or adds up to
     * the old quantity.
     */
    private String QtyInUintNew ;         //拆分后的数量


    private String SupplierQRcode ;           //厂家原码

    private String Batch ;             //批次

    private String SplitBoxUser ;     //操作人


    /**
     * A String, not a Date, so its format is whatever the caller supplied; it is separate from
     * CreateDate and is never filled in from it.
     */
    private String SplitBoxDate ;     //操作时间

    private String SupplierCode ;             //供应商编码


    private String SupplierName ;           //供应商名称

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

    public java.util.Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(java.util.Date createDate) {
        CreateDate = createDate;
    }

    public String getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(String updateBy) {
        UpdateBy = updateBy;
    }

    public java.util.Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(java.util.Date updateDate) {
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

    public void setSplitBoxDate(String splitBoxDate) {
        SplitBoxDate = splitBoxDate;
    }

    /**
     * Lists the split fields first and the four audit fields last; Strings are quoted, so an unset
     * one prints as 'null', while Dates print unquoted.
     */
    @Override
    public String toString() {
        return "SplitBoxRecord{" +
                "id=" + id +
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
}
