/*
 * Carries one split-box row. The product code, barcode, box type and quantity each come in a plain
 * form and a New-suffixed form, so one object holds both values side by side, along with supplier,
 * batch, and the split user and time. It is a passive Serializable holder: its setters store
 * arguments unchanged and its toString lists every field. The business fields are private and
 * reached only through accessors, while the four audit fields are public as well as having
 * accessors.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so any change to the field set alters the JVM-computed version.
 * Copies serialized before such a change then fail to read back.
 */
public class SplitBoxRecord implements Serializable {
    /**
     * id is a primitive int, so a record not yet given one reads 0.
     */
    private int id;
    private String BusinessID;
    private String BusinessName;
    private String DepartmentID;
    /**
     * ProductCode, Barcode, BoxType and QtyInUint have New twins further down. The class never
     * copies or compares a pair, so filling both sides is up to the caller.
     */
    private String ProductCode;
    private String Barcode;
    private String ProductCodeNew;
    private String BarcodeNew;
    private String ProductName;
    private String Model;
    private String Specs;
    private String BoxType;
    /**
     * QtyInUint is a String here, while Stock keeps the same-named value as an int. Moving it
     * between the two needs parsing or formatting, and a non-numeric string makes Integer.parseInt
     * throw NumberFormatException.
     */
    private String QtyInUint;
    private String BoxTypeNew;
    private String QtyInUintNew;
    private String SupplierQRcode;
    private String Batch;
    private String SplitBoxUser;
    /**
     * SplitBoxDate is free text, unlike CreateDate and UpdateDate, which are Date objects. No
     * format is enforced on it.
     */
    private String SplitBoxDate;
    private String SupplierCode;
    private String SupplierName;

    /**
     * The audit fields are public, so they can be written directly without the setters. Both
     * routes change the same field.
     */
    public String CreateBy; //创建人
    public Date CreateDate; //创建时间
    public String UpdateBy; //修改人
    public Date UpdateDate; //修改时间

    @Override
    public String toString() {
        // Dates are rendered with Date.toString, whose text depends on the JVM's default time
        // zone. A null date prints as plain null, without quotes.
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
     * Returns the stored Date itself, not a copy, so calling setTime on the result changes this
     * record. setCreateDate likewise keeps the caller's object rather than copying it.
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
