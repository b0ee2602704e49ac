/*
 * Holds one line of an outbound order as a serializable bean: product code, name and model, box
 * and unit data, three quantity counters, container, brand and supplier data, product type and a
 * free-text Attrs string. Every member is a private field with a get/set pair, plus the toString
 * text. Nothing is computed or checked. The line records its order only as the OrderNo string and
 * holds no reference back to an OutOrder object.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;

public class OutOrderDetail implements Serializable {
    /**
     * Reads 0 until set, while every String field reads null.
     */
    private int id;
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * Sits beside Qty, but nothing here multiplies or compares the two. Any arithmetic between
     * them is left to callers.
     */
    private int QtyInUint;
    /**
     * Qty, QtyScan and QtyPrepare are independent ints. The setters accept any value, negatives
     * included, and no rule keeps the scanned or prepared count within Qty.
     */
    private int Qty;
    private int QtyScan;
    private int QtyPrepare;
    private String ContainerCode;
    private String Brand;
    private String SupplierName;
    private String SupplierQRcode;
    private String SupplierSN;
    private String BarcodeUnit;
    /**
     * A separate int from QtyInUint, and the class does not keep the two equal or related.
     */
    private int BarcodeUnitQty;
    private String ProductType;
    private String ProductTypeID;
    private String Attrs;

    public String getAttrs() {
        return Attrs;
    }

    public void setAttrs(String attrs) {
        Attrs = attrs;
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

    public String getProductCode() {
        return ProductCode;
    }

    /**
     * setProductCode, setProductName, setModel and setBoxType name their parameter exactly after
     * the field, so the this. prefix is needed. Dropping it would assign the parameter to itself
     * and leave the field null.
     */
    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String BoxType) {
        this.BoxType = BoxType;
    }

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

    public int getQtyPrepare() {
        return QtyPrepare;
    }

    public void setQtyPrepare(int qtyPrepare) {
        QtyPrepare = qtyPrepare;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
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
    /**
     * Lists all twenty fields in declaration order. Strings are wrapped in single quotes, so a
     * null shows as 'null', and ints appear bare. Example: a line with only id 3 and Qty 10 set
     * starts "OutOrderDetail{id=3, OrderNo='null'" and contains ", Qty=10, QtyScan=0".
     * OutOrder.toString embeds this text for each line, so changing it also changes how whole
     * orders print.
     */
    @Override
    public String toString() {
        return "OutOrderDetail{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", QtyPrepare=" + QtyPrepare +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", Brand='" + Brand + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", SupplierQRcode='" + SupplierQRcode + '\'' +
                ", SupplierSN='" + SupplierSN + '\'' +
                ", BarcodeUnit='" + BarcodeUnit + '\'' +
                ", BarcodeUnitQty=" + BarcodeUnitQty +
                ", ProductType='" + ProductType + '\'' +
                ", ProductTypeID='" + ProductTypeID + '\'' +
                ", Attrs='" + Attrs + '\'' +
                '}';
    }
}
