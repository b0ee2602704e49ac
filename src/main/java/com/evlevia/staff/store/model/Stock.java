/*
 * Describes one stock position: a product and batch held at a warehouse, storage area and
 * container for a supplier, with its box type, box count and total quantity. The class is marked
 * for the xUtils database layer under the table name stock. Getters and setters cover every field,
 * and BoxType, QtyInUint and qtyStock are also public, so either route reaches them. Nothing
 * computes qtyStock from QtyInUint or validates any value.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;

import org.xutils.db.annotation.Table;

/**
 * 库存信息
 */
@Table(name="stock")
public class Stock implements Serializable {

    /**
     * 部门ID(人员)
     */
    private String DepartmentID;

    /**
     * 产品代码
     */
    private String ProductCode;

    /**
     * 产品名称
     */
    private String ProductName;

    /**
     * 产品型号
     */
    private String Model;


    /**
     * 批号
     */
    private String Batch;


    /**
     * 仓库
     */
    private String HouseCode;

    /**
     * 储位
     */
    private String AreaCode;


    /**
     * 容器编码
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
     * 箱章类型
     */
    public String BoxType;

    /**
     * 库存总箱数
     */
    public int QtyInUint;


    /**
     * 现存总数量
     */
    public int qtyStock;


    /**
     * Prints fields in declaration order; ints appear bare, so an unset count shows as
     * QtyInUint=0, while unset strings show as 'null'.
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
     * qtyStock is the one field named in lower camel case, so its field name and its bean property
     * name match. By contrast, getQtyInUint maps to the property qtyInUint, not to the field name
     * QtyInUint.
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
     * Returns the stored count as is; no rule here ties it to qtyStock, so QtyInUint 3 with
     * qtyStock 0 is accepted.
     */
    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }
}
