/*
 * Serializable data holder for one line of an order. It combines barcode, batch, container and
 * warehouse codes, product and supplier details, two pairs of unit text and counts, and integer
 * quantity, status and flag values. Each of its fields is private, with a plain getter and setter
 * that store values as given. toString joins all fields on one line. No method derives one field
 * from another, so whoever fills the object must keep related values consistent.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;

public class CheckOrderDetail implements Serializable {

    /**
     * The fields fall into three groups: the identifying and descriptive Strings, a packaging
     * block from Unit through GoodsCode, and the integer counts and flags at the end.
     */
    private int id;
    private String OrderNo;
    private String Barcode;
    private String BatchInv;
    private String ContainerCode;
    private String HouseCode;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String SupplierName;
    private String SupplierQRcode;
    private String SupplierSN;
    private String BarcodeUnit;
    /**
     * BarcodeUnitQty is the only int among the barcode and supplier fields; it reads 0 until set,
     * as every int field here does.
     */
    private int BarcodeUnitQty;
    private String Brand;
    private String Attrs;
    private String ProductType;
    private String ProductTypeID;

    /**
     * Unit and UnitBox are Strings stored next to the int counts QtyInUint and QtyInBox. No code
     * here checks that a count matches its text or that it is positive.
     */
    private String Unit;
    private int QtyInUint;
    private int QtyInBox;
    private String UnitBox;
    private String BoxType;
    private String GoodsCode;

    /**
     * Qty and QtyScan are independent ints, so nothing stops QtyScan from exceeding Qty or going
     * negative.
     */
    private int Qty;
    private int QtyScan;
    private int Status;
    /**
     * IsUniqueCode is an int, not a boolean, so any integer can be stored; code that tests it must
     * agree on which values mean set.
     */
    private int IsUniqueCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getBatchInv() {
        return BatchInv;
    }

    public void setBatchInv(String batchInv) {
        BatchInv = batchInv;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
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

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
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

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * The accessor pair keeps the field's spelling, QtyInUint, so callers must use getQtyInUint
     * and setQtyInUint exactly as written.
     */
    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    public int getQtyInBox() {
        return QtyInBox;
    }

    public void setQtyInBox(int qtyInBox) {
        QtyInBox = qtyInBox;
    }

    public String getUnitBox() {
        return UnitBox;
    }

    public void setUnitBox(String unitBox) {
        UnitBox = unitBox;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    /**
     * Returns the stored count unchanged; nothing here relates it to QtyScan or to either
     * packaging count.
     */
    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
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

    /**
     * All 28 fields are joined on one line in declaration order. Strings are quoted, ints are
     * printed bare, and a null String prints as 'null', which looks the same as the text null.
     */
    @Override
    public String toString() {
        return "CheckOrderDetail{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", BatchInv='" + BatchInv + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", SupplierQRcode='" + SupplierQRcode + '\'' +
                ", SupplierSN='" + SupplierSN + '\'' +
                ", BarcodeUnit='" + BarcodeUnit + '\'' +
                ", BarcodeUnitQty=" + BarcodeUnitQty +
                ", Brand='" + Brand + '\'' +
                ", Attrs='" + Attrs + '\'' +
                ", ProductType='" + ProductType + '\'' +
                ", ProductTypeID='" + ProductTypeID + '\'' +
                ", Unit='" + Unit + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", QtyInBox=" + QtyInBox +
                ", UnitBox='" + UnitBox + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", Status=" + Status +
                ", IsUniqueCode=" + IsUniqueCode +
                '}';
    }
}
