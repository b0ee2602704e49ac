/*
 * Holds one stock record, as a serializable bean. It records where a product sits (house, area,
 * container), which supplier and batch it belongs to, its box type and unit quantity, and a total
 * quantity. The class is marked as the stock table for the xUtils database layer. Its fields are
 * read and written directly by plain accessors.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

import org.xutils.db.annotation.Table;

/**
 * Maps the class to a table named stock for the xUtils db layer; no field here carries a column
 * annotation.
 */
@Table(name = "stock")
public class Stock implements Serializable {
    /**
     * Public and declared before the private fields, so it can be changed without setQtyStock;
     * toString prints it last.
     */
    public int qtyStock; // 查询该库存的总数量

    private String DepartmentID;//    DepartmentID Nvarchar(32) --供应商
    private String ProductCode; //产品代码
    private String ProductName; //产品名称
    private String Model;//型号
    private String Batch;//批号SN
    private String HouseCode;
    private String AreaCode;
    private String ContainerCode;
    private String SupplierCode;
    private String SupplierName;
    /**
     * BoxType and QtyInUint are public too, so, like qtyStock, they can be read and written
     * without their accessors; QtyInUint starts at 0.
     */
    public String BoxType;
    public int QtyInUint;// 单位内数量

    @Override
    public String toString() {
        // Prints the private fields first, then the two public unit fields, then qtyStock, which
        // differs from the declaration order.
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

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }
}
