/*
 * Records one box-split event side by side: the item's original product code, barcode, box type
 * and pack quantity, and their New counterparts after the split. It also holds the product
 * description, supplier details, batch, who did the split and when, and create and update stamps.
 * The class is a plain mutable serializable bean with a getter/setter pair per field. No logic
 * links the old and new values, so callers must fill both sides themselves. Dates are mixed:
 * SplitBoxDate is a string, while CreateDate and UpdateDate are java.util.Date objects.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.util.Date;

public class SplitBoxRecord implements Serializable {
    /**
     * id is a primitive int, so a record that has not been assigned one reads as 0 rather than
     * null.
     */
    private int id;                    //流动编号
    private String BusinessID;        //业务ID
    private String BusinessName;      //业务名
    private String DepartmentID;      //部门（网点）编号
    private String ProductCode;       //物品编码
    /**
     * Barcode and BarcodeNew pair with ProductCode and ProductCodeNew, giving the before and after
     * identity of the same split item.
     */
    private String Barcode;           //唯一码
    private String ProductCodeNew;    //新物品编码
    private String BarcodeNew;        //新唯一码
    private String ProductName;       //物品名
    private String Model;             //型号/颜色
    private String Specs;             //规格
    private String BoxType;           //箱子类型
    /**
     * Both pack quantities are strings, not numbers, so comparing or adding them needs parsing
     * first, and a non-numeric value is accepted here without complaint.
     */
    private String QtyInUint;//单位包装数
    private String BoxTypeNew; //新箱子类型
    private String QtyInUintNew;      //新单位包装数
    /**
     * The supplier QR code is stored as opaque text; nothing here parses it into SupplierCode or
     * SupplierName, which are set separately.
     */
    private String SupplierQRcode;       //供应商二维码
    private String Batch;             //批次号
    private String SplitBoxUser;      //分箱人
    /**
     * SplitBoxDate is free text with no enforced format, unlike the Date-typed audit stamps below.
     */
    private String SplitBoxDate;      //分箱日期
    private String BusTitle;      //条码类型

    private String SupplierCode;//供应商编码
    private String SupplierName;//供应商名称
    /**
     * CreateBy and CreateDate are public as well as having accessors, so direct assignment and the
     * setters update the same value.
     */
    public String CreateBy;
    public Date CreateDate;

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

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    /**
     * These accessors refer to UpdateBy and UpdateDate, which are declared further down; field
     * order within a Java class does not matter.
     */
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

    /**
     * UpdateBy and UpdateDate are public like the create stamps, so they can be set without going
     * through the setters.
     */
    public String UpdateBy;  //同步人

    public Date UpdateDate;  //同步时间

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

    public String getBusTitle() {
        return BusTitle;
    }

    public void setBusTitle(String busTitle) {
        BusTitle = busTitle;
    }

    /**
     * The empty constructor leaves every reference field null and id at 0; the bean is expected to
     * be filled through its setters.
     */
    public SplitBoxRecord() {

    }

    /**
     * Concatenates the fields into one line, printing nulls as the word null; BusTitle does not
     * appear in the output.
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
}
