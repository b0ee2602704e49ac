/*
 * Carries search criteria for barcode records: container code and type, business, supplier,
 * barcode and unit, product code, model, batch, QR code, serial number, product type, brand and a
 * free keyword. Each is a private String behind a plain getter and setter. Every criterion starts
 * null, and no method combines, trims or validates them, so the handling of null or blank values
 * falls to the code that reads the object.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;

/**
 * Unlike MallProductBarcode, whose fields are public, this class keeps every field private, so it
 * can be filled only through its setters. It also declares no serialVersionUID, so changing its
 * fields changes the computed one.
 */
public class MallProductBarcodeQuery implements Serializable {

    private String ContainerCode;
    private String ContainerType;

    //商家号
    private String BusinessID;
    //供应商编码
    private String SupplierCode;
    //商品条码
    private String Barcode;
    //商品条码单位
    private String BarcodeUnit;
    //商品型号编号
    private String ProductCode;
    //商品型号
    private String Model;
    //商品批次
    private String Batch;
    //商品二维码
    private String SupplierQRcode;
    //商品序列号
    private String SupplierSN;
    //商品分类
    private String ProductType;
    //品牌
    private String Brand;

    /**
     * Keyword sits beside the field-specific criteria with no rule here on which takes precedence
     * or how it is matched; the class only stores the text.
     */
    private String Keyword;

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getContainerType() {
        return ContainerType;
    }

    public void setContainerType(String containerType) {
        ContainerType = containerType;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getBarcodeUnit() {
        return BarcodeUnit;
    }

    public void setBarcodeUnit(String barcodeUnit) {
        BarcodeUnit = barcodeUnit;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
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

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }
}
