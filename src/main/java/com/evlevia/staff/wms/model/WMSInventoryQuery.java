/*
 * Bundles optional criteria as public String fields with matching getters and setters. The names
 * mirror identifiers in WMSInventory, and an action type, a bill number and a creation-date span
 * are added. A field left null is simply unset. The class does no filtering, parsing or validation
 * itself. Because every field is a String, default Java serialization covers the whole object.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class WMSInventoryQuery implements Serializable {

    public String ProductCode;//商品编码
    public String BusinessID;//业务ID
    public String DepartmentID;//所属部门
    public String SKU;//sku
    public String SupplierCode;//供应商
    /**
     * SupplierCodeC is independent of SupplierCode; setting one does not fill in the other.
     */
    public String SupplierCodeC;//C_供应商
    public String Batch;//批号
    /**
     * Product is a single field separate from ProductCode and SKU, and nothing here copies it into
     * either of those.
     */
    public String Product;//通用
    public String HouseCode;//库房
    public String ContainerCode;//容器
    public String ActionType;//操作动作
    public String ActionBillNo;//操作单号
    /**
     * FrmCreateDate and ToCreateDate are raw text. The class neither parses them nor checks that
     * the start comes before the end, so any format or order is whatever the caller supplies.
     */
    public String FrmCreateDate;//开始
    public String ToCreateDate;//截止

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getSKU() {
        return SKU;
    }

    /**
     * The parameter shadows the field of the same name, so this. is required for the value to be
     * stored.
     */
    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getSupplierCodeC() {
        return SupplierCodeC;
    }

    public void setSupplierCodeC(String supplierCodeC) {
        SupplierCodeC = supplierCodeC;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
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

    public String getActionType() {
        return ActionType;
    }

    public void setActionType(String actionType) {
        ActionType = actionType;
    }

    public String getActionBillNo() {
        return ActionBillNo;
    }

    public void setActionBillNo(String actionBillNo) {
        ActionBillNo = actionBillNo;
    }

    public String getFrmCreateDate() {
        return FrmCreateDate;
    }

    public void setFrmCreateDate(String frmCreateDate) {
        FrmCreateDate = frmCreateDate;
    }

    public String getToCreateDate() {
        return ToCreateDate;
    }

    public void setToCreateDate(String toCreateDate) {
        ToCreateDate = toCreateDate;
    }
}
