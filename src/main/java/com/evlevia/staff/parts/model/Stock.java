/*
 * Holds one customer stock record: a product and batch at a given warehouse, area and container,
 * with its supplier, box type and two quantities. The class-level xUtils @Table annotation maps
 * the class to a table named stock, and Serializable lets instances be written out whole. Fields
 * are reached through getter and setter pairs. BoxType, QtyInUint and qtyStock are also public, so
 * code may read or write them directly and skip the setters. Every method is a plain accessor or
 * toString, so values stay exactly as they were set.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

import org.xutils.db.annotation.Table;

/**
 * 客户库存
 *
 */
@Table(name = "stock")
public class Stock implements Serializable {

    /**
     * 机构代码
     */
    private String DepartmentID;

    /**
     * 客户货品编号
     */
    private String ProductCode;

    /**
     * 货品名称
     */
    private String ProductName;

    /**
     * 规格型号
     */
    private String Model;

    /**
     * 批次编号
     */
    private String Batch;

    /**
     * 所在仓库
     */
    private String HouseCode;

    /**
     * 所在库区
     */
    private String AreaCode;

    /**
     * 储位编码
     */
    private String ContainerCode;

    /**
     * 供应商编码
     */
    private String SupplierCode;

    /**
     * 供应商名称
     */
    private String SupplierName;

    /**
     * 包装箱类型编码
     */
    public String BoxType;

    /**
     * 单位数量
     */
    public int QtyInUint;

    /**
     * 库存数量
     */
    public int qtyStock;

    /**
     * Builds a debug string of all thirteen fields in declaration order. Text fields are wrapped
     * in single quotes, so an unset one prints as 'null'. The two int fields print bare, so a
     * fresh instance shows QtyInUint=0, qtyStock=0.
     */
    @Override
    public String toString() {
        return "Stock{" +
                "DepartmentID='" + DepartmentID + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", Batch='" + Batch + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", AreaCode='" + AreaCode + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", qtyStock=" + qtyStock +
                '}';
    }

    /**
     * Accessors for the lower-case qtyStock field. Any int is accepted, including zero or a
     * negative, and it is never checked against QtyInUint.
     */
    public int getQtyStock() {
        return qtyStock;
    }

    public void setQtyStock(int qtyStock) {
        this.qtyStock = qtyStock;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    /**
     * DepartmentID is stored as given. The setter does not trim or check it, so both null and
     * empty values pass through.
     */
    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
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

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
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

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    /**
     * QtyInUint is a separate stored int, and nothing here combines it with qtyStock to derive a
     * total.
     */
    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }
}
