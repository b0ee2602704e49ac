/*
 * Holds one line of a transfer order as a plain serializable record: product identity, supplier
 * details, packaging unit, category, four quantity counts, cost and price. Callers fill and read
 * it through the paired getters and setters, which store and return values unchanged, while
 * toString renders every field for logging. No method checks or derives anything, so nulls,
 * negative counts and counts that disagree with each other are kept exactly as set.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every field is an int, String or BigDecimal, all of which are serializable, so an instance can
 * be serialized whole.
 */
public class TransferOrderDetail implements Serializable {
    private int id;//调拨单详情id
    private String OrderNo;//调拨单号
    private String Barcode;//国际07编码
    private String ProductCode;//商品货号 关联商品货号
    private String ProductName;//商品名称
    private String Brand;//品牌

    private String SupplierName;//供应商名称
    private String SupplierQRcode;//供应商二维码
    private String SupplierSN;//供应商色号

    private String BarcodeUnit;//单位
    /**
     * Plain int, 0 until set; setBarcodeUnitQty accepts zero or negative values without complaint.
     */
    private int BarcodeUnitQty;//最小包装数量

    private String ProductType;//分类     关联分类
    private String ProductTypeID;//分类ID     关联分类
    /**
     * Stored as raw text; nothing here parses or validates the JSON, so any string or null is
     * accepted.
     */
    private String Attrs;//商品属性 json格式

    /**
     * The four quantities default to 0 and are set independently; no code in this class relates
     * one to another.
     */
    private int QtyRequest;//申请数量
    private int QtyConfirm;//确认数量
    private int QtyOut;//出库数量
    private int QtyIn;//入库数量

    /**
     * BigDecimal keeps the exact decimal amount; it stays null until setCost is called.
     */
    private BigDecimal Cost;//成本
    /**
     * Unlike the other fields this one is public, so callers can read or assign it directly as
     * well as through getPrice and setPrice.
     */
    public BigDecimal Price;//销售价格


    @Override
    public String toString() {
        // Uses string concatenation, so a null field prints as the word null and each BigDecimal
        // prints through its own toString, for example a Cost of new BigDecimal("12.50") appears
        // as Cost=12.50.
        return "TransferOrderDetail{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Brand='" + Brand + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", SupplierQRcode='" + SupplierQRcode + '\'' +
                ", SupplierSN='" + SupplierSN + '\'' +
                ", BarcodeUnit='" + BarcodeUnit + '\'' +
                ", BarcodeUnitQty=" + BarcodeUnitQty +
                ", ProductType='" + ProductType + '\'' +
                ", ProductTypeID='" + ProductTypeID + '\'' +
                ", Attrs='" + Attrs + '\'' +
                ", QtyRequest=" + QtyRequest +
                ", QtyConfirm=" + QtyConfirm +
                ", QtyOut=" + QtyOut +
                ", QtyIn=" + QtyIn +
                ", Cost=" + Cost +
                ", Price=" + Price +
                '}';
    }

    public int getId() {
        return id;
    }

    /**
     * The parameter shares the field's name, so this.id is needed; a bare id = id would assign the
     * parameter to itself.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    /**
     * The parameter differs from the field only in letter case, so the bare OrderNo refers to the
     * field; renaming the parameter to OrderNo would require this. to keep the assignment working.
     */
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

    public int getQtyRequest() {
        return QtyRequest;
    }

    public void setQtyRequest(int qtyRequest) {
        QtyRequest = qtyRequest;
    }

    public int getQtyConfirm() {
        return QtyConfirm;
    }

    public void setQtyConfirm(int qtyConfirm) {
        QtyConfirm = qtyConfirm;
    }

    public int getQtyOut() {
        return QtyOut;
    }

    public void setQtyOut(int qtyOut) {
        QtyOut = qtyOut;
    }

    public int getQtyIn() {
        return QtyIn;
    }

    public void setQtyIn(int qtyIn) {
        QtyIn = qtyIn;
    }

    public BigDecimal getCost() {
        return Cost;
    }

    public void setCost(BigDecimal cost) {
        Cost = cost;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
    }
}
