/*
 * Records one action on a barcode. It holds the business and department IDs, action type and bill
 * numbers, SKU, barcode, two supplier codes, two QR code strings, batch, product code, the house,
 * area and container involved, and who created it and when. WHProductBarcode keeps a list of these
 * in Historys. Every field is a public String with a plain getter and setter. The class declares
 * no toString, equals or hashCode, so printing shows Object's default form, and two entries
 * holding equal values are still unequal under equals.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class WMSBarcodeHistory implements Serializable {

    public String BusinessID;//业务员ID

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String DepartmentID;

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    /**
     * Free text rather than an enum, so any String, including null, is accepted.
     */
    public String ActionType;//操作类型

    public String getActionType() {
        return ActionType;
    }

    public void setActionType(String actionType) {
        ActionType = actionType;
    }

    public String ActionBillNo;//操作单号

    public String getActionBillNo() {
        return ActionBillNo;
    }

    public void setActionBillNo(String actionBillNo) {
        ActionBillNo = actionBillNo;
    }

    public String ClientBillNo;//客户单号

    public String getClientBillNo() {
        return ClientBillNo;
    }

    public void setClientBillNo(String clientBillNo) {
        ClientBillNo = clientBillNo;
    }

    /**
     * 本地sku
     */
    public String SKU;

    public String getSKU() {
        return SKU;
    }

    /**
     * The parameter shadows the field, so "this." is what stores the value.
     */
    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    /**
     * 绑定关联码码
     */
    public  String Barcode;

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    /**
     * 商户编号
     */
    public String SupplierCode;

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    /**
     * 商户编号
     */
    public String SupplierCodeC;

    /**
     * A separate field from SupplierCode despite the same doc text; setting one leaves the other
     * unchanged.
     */
    public String getSupplierCodeC() {
        return SupplierCodeC;
    }

    public void setSupplierCodeC(String supplierCodeC) {
        SupplierCodeC = supplierCodeC;
    }

    /**
     * 唯一码
     */
    public String QRCode;

    public String getQRCode() {
        return QRCode;
    }

    /**
     * The parameter shadows the field, so "this." is required for the write to land.
     */
    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    /**
     * 供应商唯一码
     */
    public String SupplierQRCode;

    public String getSupplierQRCode() {
        return SupplierQRCode;
    }

    public void setSupplierQRCode(String supplierQRCode) {
        SupplierQRCode = supplierQRCode;
    }

    /**
     * 批号
     */
    public String Batch;

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    /**
     * 商品编号
     */
    public String ProductCode;

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    /**
     * 操作仓库
     */
    public String HouseCode;

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    /**
     * 操作库区
     */
    public String AreaCode;

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    /**
     * 操作容器
     */
    public String ContainerCode;

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    /**
     * 创建人员
     */
    public String CreateBy;

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    /**
     * 创建日期
     */
    public String CreateDate;

    /**
     * Stored as a String here while WHProductBarcode uses Date for its CreateDate, so moving a
     * value between the two needs an explicit conversion.
     */
    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

}
