/*
 * Serializable record that combines product identity and location Strings (department, product,
 * model, batch, house, area, container, supplier) with a box type, an int QtyInUint and an int
 * qtyStock count. The class carries the xUtils @Table annotation with table name stock, tying it
 * to that library's database mapping. Access goes through getter/setter pairs, but BoxType,
 * QtyInUint and qtyStock are also public fields.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

import org.xutils.db.annotation.Table;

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
     * Unlike the private fields above, these three are public. They can be changed directly,
     * bypassing setBoxType, setQtyInUint and setQtyStock, and the getters read the same storage
     * either way.
     */
    public String BoxType;
    public int QtyInUint;
    /**
     * Spelled in lowercase, unlike its neighbours. It is 0 on a new object, and setQtyStock
     * accepts any int, so a negative count is not rejected here.
     */
    public int qtyStock;

    @Override
    public String toString() {
        // Prints all thirteen fields in declaration order, ending with QtyInUint and qtyStock;
        // unset Strings print as null.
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
