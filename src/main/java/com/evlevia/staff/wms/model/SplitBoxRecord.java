/*
 * Holds one box-split record: business and department, product code and barcode, product name,
 * model and specs, box type and the QtyInUint value, supplier details, batch and split user and
 * date, plus creation and update audit fields. Several values appear twice, once as is and once
 * with a New suffix, so one record keeps both sides of the split. Everything is stored as handed
 * in, with plain getters and setters and no checks. toString renders all fields for logs.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Fields are private down to SupplierName, while the four audit fields are public and can also be
 * assigned directly without their setters.
 */
public class SplitBoxRecord implements Serializable {

    //主键
    private int id;
    /**
     * BusinessID and BusinessName are stored independently; setting one neither looks up nor
     * changes the other.
     */
    private String BusinessID;
    private String BusinessName;
    private String DepartmentID;
    private String ProductCode;
    private String Barcode;
    /**
     * Each New field pairs with the field of the same name without the suffix. Nothing here copies
     * the old value into the new one or checks that they differ, so the caller sets both.
     */
    private String ProductCodeNew;
    private String BarcodeNew;
    private String ProductName;
    private String Model;
    private String Specs;
    private String BoxType;
    /**
     * QtyInUint and QtyInUintNew are text, so any arithmetic on them needs parsing first, and a
     * non-numeric value is accepted as is.
     */
    private String QtyInUint;
    private String BoxTypeNew;
    private String QtyInUintNew;
    private String SupplierQRcode;
    private String Batch;
    private String SplitBoxUser;
    /**
     * SplitBoxDate is a String, unlike the Date audit fields below, so its format is whatever the
     * caller writes and it is never parsed.
     */
    private String SplitBoxDate;
    private String SupplierCode;
    private String SupplierName;
    //创建人
    public String CreateBy;
    //创建日期
    public Date CreateDate;
    //修改人
    public String UpdateBy;
    //修改日期
    public Date UpdateDate;

    /**
     * Prints id and all 24 other fields. The Dates go through Date.toString, which formats in the
     * JVM's default time zone, so the same record can print differently on servers set to
     * different zones.
     */
    @Override
    public String toString() {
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
     * Returns the stored Date object itself rather than a copy, so calling setTime on the result
     * changes this record; the setters likewise keep the caller's own object.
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

    /**
     * this. is needed because the parameter shadows the field of the same name.
     */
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
}
