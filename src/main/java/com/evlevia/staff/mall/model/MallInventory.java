/*
 * Holds one stock record with product identity and descriptive text, packaging and barcode units,
 * and physical size, volume and weight. It also holds a location (house, area and container
 * codes), integer flags, an on-hand quantity, supplier data and creation and update stamps. The
 * class only stores values through accessors and prints them in toString. Nothing computes,
 * validates or links one field to another, so keeping QtyStock, the flags and the location
 * consistent is left to callers. Many fields are public and also have getters and setters, giving
 * two ways to read and write the same state.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type here (String, int, BigDecimal and Date) is Serializable, so default
 * serialization writes the whole record. With no serialVersionUID declared, any field change
 * alters the computed one and breaks reading older serialized bytes.
 */
public class MallInventory implements Serializable {
    /**
     * Public fields such as pid, Barcode and QtyStock can be assigned without their setters. The
     * setters only assign, so the result is the same either way, but logic later put in a setter
     * would be skipped by direct writes.
     */
    public String pid;
    public String DepartmentID;
    public String Barcode;
    public String ProductCode;
    public String ProductName;
    public String Model;
    public String Batch;
    private String Brand;
    private String SupplierName;
    private String SupplierQRcode;
    private String SupplierSN;
    private String BarcodeUnit;
    /**
     * BarcodeUnitQty and QtyInUint are plain ints with no link to each other or to QtyStock
     * enforced here; unset they read 0.
     */
    private int BarcodeUnitQty;
    private String ProductType;
    private String ProductTypeID;
    private String Attrs;
    public String GoodsCode;
    public String Unit;
    public int QtyInUint;
    public String BoxType;
    /**
     * Volume and Weight start as null and print as null. Compare them with compareTo rather than
     * equals, because equals also compares scale: 1.0 and 1.00 are unequal under equals but
     * compareTo returns 0.
     */
    public BigDecimal Volume;
    public BigDecimal Weight;
    public String SizeUnit;
    /**
     * Sizes are whole numbers in whatever unit SizeUnit names. No conversion happens here, and a
     * fractional size such as 12.5 cannot be stored.
     */
    public int SizeLength;
    public int SizeWidth;
    public int SizeHeigh;
    public String HouseCode;
    public String AreaCode;
    public String ContainerCode;
    /**
     * IsLockOut, Status, Delflag and IsUniqueCode accept any int, negatives included; no range is
     * enforced, and an unset flag reads 0.
     */
    public int IsLockOut;
    public int Status;
    public int Delflag;
    public int IsUniqueCode;
    /**
     * No lower bound is checked, so a negative stock level can be set. Arithmetic done by callers
     * on this int wraps past its maximum: 2147483647 + 1 gives -2147483648.
     */
    public int QtyStock;
    private String SupplierCode;
    /**
     * Held as text while CreateDate and UpdateDate are Date objects, so the two kinds of timestamp
     * need different handling when compared or formatted.
     */
    private String LastInDate;
    public String CreateBy;
    public Date CreateDate;
    public String UpdateBy;
    public Date UpdateDate;

    public int getQtyStock() {
        return QtyStock;
    }

    public void setQtyStock(int qtyStock) {
        QtyStock = qtyStock;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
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

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getIsLockOut() {
        return IsLockOut;
    }

    public void setIsLockOut(int isLockOut) {
        IsLockOut = isLockOut;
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

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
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
     * Returns the stored Date itself, so calling setTime on the result changes this record's
     * CreateDate; getUpdateDate behaves the same way.
     */
    public Date getCreateDate() {
        return CreateDate;
    }

    /**
     * Keeps the caller's Date reference, so a later change to that Date object also changes this
     * record; setUpdateDate does likewise.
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

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public BigDecimal getVolume() {
        return Volume;
    }

    public void setVolume(BigDecimal volume) {
        Volume = volume;
    }

    public BigDecimal getWeight() {
        return Weight;
    }

    public void setWeight(BigDecimal weight) {
        Weight = weight;
    }

    public String getSizeUnit() {
        return SizeUnit;
    }

    public void setSizeUnit(String sizeUnit) {
        SizeUnit = sizeUnit;
    }

    public int getSizeLength() {
        return SizeLength;
    }

    public void setSizeLength(int sizeLength) {
        SizeLength = sizeLength;
    }

    public int getSizeWidth() {
        return SizeWidth;
    }

    public void setSizeWidth(int sizeWidth) {
        SizeWidth = sizeWidth;
    }

    public int getSizeHeigh() {
        return SizeHeigh;
    }

    public void setSizeHeigh(int sizeHeigh) {
        SizeHeigh = sizeHeigh;
    }

    public String getLastInDate() {
        return LastInDate;
    }

    public void setLastInDate(String lastInDate) {
        LastInDate = lastInDate;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getSupplierQRcode() {
        return SupplierQRcode;
    }

    public void setSupplierQRcode(String supplierQRcode) {
        SupplierQRcode = supplierQRcode;
    }

    public String getSupplierSN() {
        return SupplierSN;
    }

    public void setSupplierSN(String supplierSN) {
        SupplierSN = supplierSN;
    }

    public String getBarcodeUnit() {
        return BarcodeUnit;
    }

    public void setBarcodeUnit(String barcodeUnit) {
        BarcodeUnit = barcodeUnit;
    }

    public int getBarcodeUnitQty() {
        return BarcodeUnitQty;
    }

    public void setBarcodeUnitQty(int barcodeUnitQty) {
        BarcodeUnitQty = barcodeUnitQty;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getProductTypeID() {
        return ProductTypeID;
    }

    public void setProductTypeID(String productTypeID) {
        ProductTypeID = productTypeID;
    }

    public String getAttrs() {
        return Attrs;
    }

    public void setAttrs(String attrs) {
        Attrs = attrs;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. Text fields are quoted; ints, BigDecimal and
        // Date values are not. Dates print through Date.toString in the JVM's default time zone. A
        // fresh record prints pid='null', BarcodeUnitQty=0 and Volume=null.
        return "MallInventory{" +
                "pid='" + pid + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", Batch='" + Batch + '\'' +
                ", Brand='" + Brand + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", SupplierQRcode='" + SupplierQRcode + '\'' +
                ", SupplierSN='" + SupplierSN + '\'' +
                ", BarcodeUnit='" + BarcodeUnit + '\'' +
                ", BarcodeUnitQty=" + BarcodeUnitQty +
                ", ProductType='" + ProductType + '\'' +
                ", ProductTypeID='" + ProductTypeID + '\'' +
                ", Attrs='" + Attrs + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", BoxType='" + BoxType + '\'' +
                ", Volume=" + Volume +
                ", Weight=" + Weight +
                ", SizeUnit='" + SizeUnit + '\'' +
                ", SizeLength=" + SizeLength +
                ", SizeWidth=" + SizeWidth +
                ", SizeHeigh=" + SizeHeigh +
                ", HouseCode='" + HouseCode + '\'' +
                ", AreaCode='" + AreaCode + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", IsLockOut=" + IsLockOut +
                ", Status=" + Status +
                ", Delflag=" + Delflag +
                ", IsUniqueCode=" + IsUniqueCode +
                ", QtyStock=" + QtyStock +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", LastInDate='" + LastInDate + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate=" + CreateDate +
                ", UpdateBy='" + UpdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                '}';
    }
}
