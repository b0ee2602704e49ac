/*
 * Serializable data holder for a barcode record. It carries an order number, product, container,
 * supplier, unit and attribute fields, and an integer status. Each of its fields has a plain
 * getter and setter with no checks. toString lists every field in the order the fields are
 * declared.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;

public class CheckOrderBarcode implements Serializable {

    /**
     * id, BarcodeUnitQty and Status are primitive ints that read 0 until set; every other field is
     * a String that stays null until set.
     */
    private int id;
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    private String Barcode;
    private String ContainerCode;
    private String Brand;
    private String SupplierName;
    private String SupplierQRcode;
    private String SupplierSN;
    private String BarcodeUnit;
    /**
     * BarcodeUnitQty is the count stored next to the BarcodeUnit text. Nothing in this class ties
     * the two together or rejects a zero or negative count.
     */
    private int BarcodeUnitQty;
    private String ProductType;
    private String ProductTypeID;
    /**
     * Attrs is kept as a single raw String; this class neither parses nor checks any structure
     * inside it.
     */
    private String Attrs;
    private int Status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    /**
     * Because the field starts with a capital letter and the parameter does not, the names differ
     * and the assignment needs no this. qualifier.
     */
    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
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

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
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

    public String getAttrs() {
        return Attrs;
    }

    public void setAttrs(String attrs) {
        Attrs = attrs;
    }

    /**
     * Each String is wrapped in single quotes, so an empty value prints as '' but a null prints as
     * 'null', which looks the same as the literal text null. The int fields print without quotes.
     */
    @Override
    public String toString() {
        return "CheckOrderBarcode{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", Barcode='" + Barcode + '\'' +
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
                ", Status=" + Status +
                '}';
    }
}
