/*
 * Carries one product row as plain mutable state: every field is private and reached only through
 * a getter and setter that read or write it directly, with no checks, defaults or derived values.
 * Quantity fields are ints that start at 0, and text fields start as null until a setter runs. No
 * equals or hashCode is defined, so two instances with identical field values still compare
 * unequal and hash separately in sets and maps. toString is the only method that reads every field
 * at once.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the runtime derives one from the class shape; adding, removing
 * or retyping a field makes bytes written with the earlier shape fail to deserialize with
 * InvalidClassException.
 */
public class PickOrderProduct implements Serializable {
    /**
     * Field names start with capitals but accessors follow JavaBeans naming, so bean-based tools
     * see this property as qtyBox while field-based tools see QtyBox.
     */
    public int getQtyBox() {
        return QtyBox;
    }

    public void setQtyBox(int qtyBox) {
        QtyBox = qtyBox;
    }

    /**
     * Defaults to 0 when never set, so a 0 here cannot be told apart from an id that was never
     * assigned.
     */
    private int id;
    private String OrderNo;
    private String Barcode;
    private String ProductCode;
    private String ProductName;
    private String GoodsCode;
    private String Unit;
    private String BoxType;
    /**
     * Stored as given; no code here relates it to Qty, QtyPick or QtyBox, so keeping these counts
     * consistent is up to callers.
     */
    private int QtyInUint;
    private String Born;
    private int Qty;
    /**
     * Nothing bounds QtyPick against Qty; either setter accepts any int, negative values included.
     */
    private int QtyPick;
    private int QtyBox;
    private String Brand;
    private String SupplierName;
    private String SupplierQRcode;
    private String SupplierSN;
    private String BarcodeUnit;
    private int BarcodeUnitQty;
    private String ProductType;
    private String ProductTypeID;
    private String Attrs;
    private String ContainerCode;
    /**
     * Holds whatever sequence value a caller assigns; this class does not sort or renumber
     * instances by it.
     */
    private int PickSeqno;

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

    public String getBorn() {
        return Born;
    }

    public void setBorn(String born) {
        Born = born;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyPick() {
        return QtyPick;
    }

    public void setQtyPick(int qtyPick) {
        QtyPick = qtyPick;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getPickSeqno() {
        return PickSeqno;
    }

    public void setPickSeqno(int pickSeqno) {
        PickSeqno = pickSeqno;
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

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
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
     * Concatenates every field in declaration order; string fields are wrapped in single quotes
     * and print as 'null' when unset, while int fields print their number, e.g. id 5 with no
     * OrderNo gives PickOrderProduct{id=5, OrderNo='null', ...}.
     */
    @Override
    public String toString() {
        return "PickOrderProduct{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", Born='" + Born + '\'' +
                ", Qty=" + Qty +
                ", QtyPick=" + QtyPick +
                ", QtyBox=" + QtyBox +
                ", Brand='" + Brand + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", SupplierQRcode='" + SupplierQRcode + '\'' +
                ", SupplierSN='" + SupplierSN + '\'' +
                ", BarcodeUnit='" + BarcodeUnit + '\'' +
                ", BarcodeUnitQty=" + BarcodeUnitQty +
                ", ProductType='" + ProductType + '\'' +
                ", ProductTypeID='" + ProductTypeID + '\'' +
                ", Attrs='" + Attrs + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", PickSeqno=" + PickSeqno +
                '}';
    }
}
