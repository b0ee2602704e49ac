/*
 * Describes one stock entry: where a product batch sits (house, area and container codes), which
 * supplier it came from, and its BoxType, QtyInUint and qtyStock values. The xUtils @Table
 * annotation ties the class to a table named stock in that library's database layer. toString
 * lists all fields for logging.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;

import org.xutils.db.annotation.Table;

/**
 * This name is the table the xUtils db layer maps the class to, so renaming it points reads and
 * writes at a different table.
 */
@Table(name = "stock")
public class Stock implements Serializable {
    private String DepartmentID;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String Batch;
    private String HouseCode;
    private String AreaCode;
    private String ContainerCode;
    private String SupplierCode;
    private String SupplierName;
    /**
     * BoxType, QtyInUint and qtyStock are public while the rest are private, so these three can be
     * set directly as well as through setters.
     */
    public String BoxType;
    /**
     * QtyInUint is an int here but a String in SplitBoxRecord. Both int fields read 0 until set.
     */
    public int QtyInUint;
    /**
     * qtyStock is lower camel case, unlike its neighbours, and its accessors are getQtyStock and
     * setQtyStock. Code that matches fields by exact name must use this casing.
     */
    public int qtyStock;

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
