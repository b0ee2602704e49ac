/*
 * Holds one record of a box split. It keeps a product's original product code, barcode, box type
 * and units per box next to their New counterparts, along with the supplier QR code, batch, the
 * person who split the box and the split time, and the supplier. Audit fields record the creator
 * and updater with java.util.Date stamps, while SplitBoxDate stays a String. Values go in and out
 * only through plain getters and setters with no checks, and toString prints every field for
 * logging.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable so a record can go through Java serialization; the fields are Strings, Dates and an
 * int.
 */
public class SplitBoxRecord implements Serializable {


    /**
     * id is a primitive int, so a new record reads 0 until setId is called, while the String and
     * Date fields start as null.
     */
    private int id;
    private String BusinessID;   //商家号
    private String BusinessName; //商家名称
    private String DepartmentID;
    private String ProductCode;
    private String Barcode;
    /**
     * ProductCodeNew and BarcodeNew pair with ProductCode and Barcode; this class stores both
     * sides and does nothing to make them differ or match.
     */
    private String ProductCodeNew;
    private String BarcodeNew;
    private String ProductName;
    private String Model;
    private String Specs;
    private String BoxType;
    /**
     * QtyInUint and QtyInUintNew are Strings, not numbers, so any arithmetic on units per box
     * requires the caller to parse them, and non-numeric text is stored as given.
     */
    private String QtyInUint;
    private String BoxTypeNew;
    private String QtyInUintNew;
    private String SupplierQRcode;
    private String Batch;
    private String SplitBoxUser;
    /**
     * SplitBoxDate is text while CreateDate and UpdateDate are Date objects; this class enforces
     * no format on this string.
     */
    private String SplitBoxDate;
    private String SupplierCode;
    private String SupplierName;
    /**
     * These four audit fields are public, unlike the private fields above, so they can be set
     * directly or through their setters with the same result.
     */
    public String   CreateBy;
    public Date     CreateDate;
    public String   UpdateBy;
    public Date     UpdateDate;


    @Override
    public String toString() {
        // Prints id without quotes, the Date fields through Date.toString, and every String in
        // single quotes, so a null String shows as 'null'.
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
        // Writes through this. while the other setters assign directly; both reach the same field,
        // because the parameter differs from the field name in case.
        this.SupplierCode = supplierCode;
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

    public Date getCreateDate() {
        return CreateDate;
    }

    /**
     * Stores the caller's Date reference itself, so later changes the caller makes to that Date
     * object also show through getCreateDate.
     */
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

    /**
     * Keeps the caller's Date reference, as setCreateDate does, so the same sharing applies to
     * UpdateDate.
     */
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
