/*
 * Holds one scanned receipt line: receipt, sales and outbound order numbers, the SKU, location and
 * container codes, label and batch codes, cost, quantity and four yes/no flags. Each field is
 * public and also has a plain getter and setter, so callers may use either path; both read and
 * write the same storage. Nothing is checked or derived here, so any value set is kept as given.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 收货扫码明细表
 */
public class WMSReceiptDetailSalesReq implements Serializable {

    public String OrderNo;//收货单号
    public String SalesOrderNo;//销售单号 可为空
    public String BoxNo;//箱码,空
    public String SKU;//SKU
    public String HouseCode;//货位码
    public String ContainerCode;//容器码
    public String QRCode;//内部码 标贴码

    /**供应商码  暂时以供应商sku替代*/
    public String SupplierQRCode;
    public String Batch;//批次码
    /**
     * Null until set; compare costs with compareTo rather than equals, because BigDecimal.equals
     * also compares scale, so 1.0 and 1.00 are not equal under equals.
     */
    public BigDecimal Cost;//收货成本
    /**
     * As a primitive int it can't be null: a request that never sets it reads as 0 units, not as
     * missing.
     */
    public int Qty;//收货数量,真实数量，相同sku、货位码合并
    /**
     * Manual, delete, UniqueCode and AutoSku are boxed Booleans with three states: true, false,
     * and null when unset. Writing if (getManual()) unboxes the value and throws
     * NullPointerException on null.
     */
    public Boolean Manual;//true:手动操作,false:正常操作
    public Boolean delete;
    public Boolean UniqueCode;//是否需要唯一码
    public Boolean AutoSku;//是否自动转唯一码

    public String OutOrderNo;// 出库单号

    /**
     * Under JavaBeans naming, getOrderNo exposes a property named orderNo while the field is
     * OrderNo, so a tool reading getters and one reading fields see different keys.
     */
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

    public String getSalesOrderNo() {
        return SalesOrderNo;
    }

    public void setSalesOrderNo(String salesOrderNo) {
        SalesOrderNo = salesOrderNo;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getSKU() {
        return SKU;
    }

    /**
     * The parameter shadows the field, so this. is needed; without it, SKU = SKU would assign the
     * parameter to itself and leave the field unchanged.
     */
    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public BigDecimal getCost() {
        return Cost;
    }

    public void setCost(BigDecimal cost) {
        Cost = cost;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public Boolean getManual() {
        return Manual;
    }

    public void setManual(Boolean manual) {
        Manual = manual;
    }

    public Boolean getDelete() {
        return delete;
    }

    public void setDelete(Boolean delete) {
        this.delete = delete;
    }

    public Boolean getUniqueCode() {
        return UniqueCode;
    }

    public void setUniqueCode(Boolean uniqueCode) {
        UniqueCode = uniqueCode;
    }

    public Boolean getAutoSku() {
        return AutoSku;
    }

    public void setAutoSku(Boolean autoSku) {
        AutoSku = autoSku;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getSupplierQRCode() {
        return SupplierQRCode;
    }

    public void setSupplierQRCode(String supplierQRCode) {
        SupplierQRCode = supplierQRCode;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }
}
