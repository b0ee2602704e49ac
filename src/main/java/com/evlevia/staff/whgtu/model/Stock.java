/*
 * Describes one stock entry as a serializable bean marked for xUtils database mapping. It holds
 * product, batch, the house, area and container codes, supplier, box type and two integer
 * quantities. Each accessor only reads or writes its field, and toString prints all 13 fields.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;

import org.xutils.db.annotation.Table;

/**
 * The xUtils Table annotation ties this class to a table named stock; no field here carries a
 * column annotation of its own.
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
     * BoxType, QtyInUint and qtyStock are public while the other fields are private, so these
     * three can be changed without going through their setters.
     */
    public String BoxType;
    /**
     * An int here, unlike the string QtyInUint in SplitBoxRecord, and 0 when never set.
     */
    public int QtyInUint;
    /**
     * Separate from QtyInUint, with nothing linking the two. Both default to 0 and accept any int,
     * including negatives, since no range is checked.
     */
    public int qtyStock;

    @Override
    public String toString() {
        // Quotes the string fields and leaves the two ints bare, so a fresh instance ends with
        // QtyInUint=0, qtyStock=0.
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

    /**
     * Stores the value without touching qtyStock.
     */
    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }
}
