/*
 * Holds the filter values for an inventory search, grouped by owner (business, supplier,
 * department), item (SKU, model, batch and several product codes) and place (house, area,
 * container), plus several flag fields. All fields are Strings that start as null, so an unset
 * criterion stays distinct from an empty one; the class stores and returns values and keeps no
 * rule linking them. Like InOrderQuery it is Serializable without a declared serialVersionUID, so
 * changing its members changes the version id of its serialized form.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class InventoryQuery implements Serializable {
    private String Keyword;
    private String BusinessID;
    private String SupplierCode;
    private String DepartmentID;
    /**
     * Because the field and the setter parameter are both named SKU, the setter must write
     * this.SKU; a bare assignment would only reassign the parameter. Under the JavaBeans naming
     * rule the property stays SKU, since its first two letters are capitals.
     */
    private String SKU;
    private String SupplierSKU;
    private String Model;//规格
    private String Batch;
    /**
     * ProductCode, GoodsCode and Product are three separate criteria, each with its own accessors;
     * none is derived from another, so each one stays null until its own setter is called.
     */
    private String ProductCode;
    private String GoodsCode;
    private String Product;//自定义码
    private String HouseCode;
    private String AreaCode;//仓位编号
    private String ContainerCode;
    private String ContainerType;

    private String ProductType;//货物类型
    /**
     * Kept as a String like the other flag fields below, so its value is compared as text, and
     * null means the caller did not set it.
     */
    private String IsLockOut;//是否锁定库存
    private String Status;
    private String IsUniqueCode;
    /**
     * This field and StockState are described by their comments as 0 or 1 but are typed String, so
     * they hold the text "0" or "1", and any other text is accepted unchanged.
     */
    private String ReturnEmptyRecord;//仓位状态0与1
    private String StockState;//存于货架0与1

    /**
     * Prints all 21 fields in declaration order under the class name, each value in single quotes,
     * so a null field shows as 'null'; a new field appears here only once it is added to this
     * method.
     */
    @Override
    public String toString() {
        return "InventoryQuery{" +
                "Keyword='" + Keyword + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", SKU='" + SKU + '\'' +
                ", SupplierSKU='" + SupplierSKU + '\'' +
                ", Model='" + Model + '\'' +
                ", Batch='" + Batch + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Product='" + Product + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", AreaCode='" + AreaCode + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", ContainerType='" + ContainerType + '\'' +
                ", ProductType='" + ProductType + '\'' +
                ", IsLockOut='" + IsLockOut + '\'' +
                ", Status='" + Status + '\'' +
                ", IsUniqueCode='" + IsUniqueCode + '\'' +
                ", ReturnEmptyRecord='" + ReturnEmptyRecord + '\'' +
                ", StockState='" + StockState + '\'' +
                '}';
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

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getSupplierSKU() {
        return SupplierSKU;
    }

    public void setSupplierSKU(String supplierSKU) {
        SupplierSKU = supplierSKU;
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

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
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

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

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

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getIsLockOut() {
        return IsLockOut;
    }

    public void setIsLockOut(String isLockOut) {
        IsLockOut = isLockOut;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(String isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }

    public String getReturnEmptyRecord() {
        return ReturnEmptyRecord;
    }

    public void setReturnEmptyRecord(String returnEmptyRecord) {
        ReturnEmptyRecord = returnEmptyRecord;
    }

    public String getStockState() {
        return StockState;
    }

    public void setStockState(String stockState) {
        StockState = stockState;
    }
}
