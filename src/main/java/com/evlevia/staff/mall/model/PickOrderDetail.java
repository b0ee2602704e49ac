/*
 * Holds one pick-order line as a serializable bean. It carries its own OrderNo together with
 * OutOrderNo, SourceOrderNo and SourceClientOrderNo strings, product, goods and barcode identity,
 * unit and box data, three quantities, supplier and product-type data, a container code and a
 * PickSeqno. Every member is a private field exposed through a get/set pair, plus the toString
 * text, so the class computes and checks nothing. Links to other orders exist only as matching
 * string values, never as object references. Many fields repeat OutOrderDetail's names and types,
 * but the two classes share no supertype or conversion method here.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;

public class PickOrderDetail implements Serializable {
    /**
     * Reads 0 until set, while every String field reads null.
     */
    private int id;
    private String OrderNo;
    /**
     * OutOrderNo, SourceOrderNo and SourceClientOrderNo are kept as separate strings. Setting one
     * neither fills nor checks the others, and none of them is checked against OrderNo.
     */
    private String OutOrderNo;
    private String SourceOrderNo;
    private String SourceClientOrderNo;
    private String Barcode;
    private String ProductCode;
    private String ProductName;
    private String GoodsCode;
    private String Unit;
    private String BoxType;
    /**
     * QtyInUint, Qty, QtyPick and QtyBox are independent ints. Nothing here derives QtyBox from
     * Qty and QtyInUint or keeps QtyPick within Qty. Example: setting Qty 25 and QtyInUint 10
     * leaves QtyBox at 0 until a caller sets it.
     */
    private int QtyInUint;
    /**
     * A String stored exactly as given, with no format or range checked.
     */
    private String Born;
    private int Qty;
    private int QtyPick;
    private int QtyBox;


    private String Brand;
    private String SupplierName;
    private String SupplierQRcode;
    private String SupplierSN;
    private String BarcodeUnit;
    /**
     * A separate int from QtyInUint, and nothing keeps the two consistent.
     */
    private int BarcodeUnitQty;
    private String ProductType;
    private String ProductTypeID;
    private String Attrs;
    private String ContainerCode;
    /**
     * Defaults to 0, so a line whose sequence was never set cannot be told apart from one
     * explicitly set to 0. Sorting by this field puts unset lines ahead of any line with a
     * positive value.
     */
    private int PickSeqno;

    public String getAttrs() {
        return Attrs;
    }

    public void setAttrs(String attrs) {
        Attrs = attrs;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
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

    public String getOutOrderNo() {
        return OutOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        OutOrderNo = outOrderNo;
    }

    public String getSourceOrderNo() {
        return SourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        SourceOrderNo = sourceOrderNo;
    }

    public String getSourceClientOrderNo() {
        return SourceClientOrderNo;
    }

    public void setSourceClientOrderNo(String sourceClientOrderNo) {
        SourceClientOrderNo = sourceClientOrderNo;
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

    /**
     * The parameter differs from the field only in the case of its first letter, and Java names
     * are case-sensitive. That is why the plain assignment reaches the field without a this.
     * prefix.
     */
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

    public int getQtyBox() {
        return QtyBox;
    }

    public void setQtyBox(int qtyBox) {
        QtyBox = qtyBox;
    }

    /**
     * Lists all twenty-seven fields in declaration order, quoting Strings and printing ints bare.
     * Example: a line with only OutOrderNo "O9" and QtyPick 4 set starts "PickOrderDetail{id=0,
     * OrderNo='null', OutOrderNo='O9'" and contains ", QtyPick=4, QtyBox=0". Every unset String
     * appears as 'null'.
     */
    @Override
    public String toString() {
        return "PickOrderDetail{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", OutOrderNo='" + OutOrderNo + '\'' +
                ", SourceOrderNo='" + SourceOrderNo + '\'' +
                ", SourceClientOrderNo='" + SourceClientOrderNo + '\'' +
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
