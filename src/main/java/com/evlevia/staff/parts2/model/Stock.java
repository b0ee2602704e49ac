/*
 * Holds one stock record for a part: its department, warehouse, area and container, its model,
 * batch and supplier, its box type, and two counts. The xUtils @Table annotation maps the class to
 * the database table "stock", and the class implements Serializable. It has no logic. Values go in
 * through the setters or the public fields and come out through the getters and toString.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

import org.xutils.db.annotation.Table;

/**
 * 库存
 */
@Table(name = "stock")
public class Stock implements Serializable {
    /**
     * The ten text fields are private and can be reached only through their getter and setter. The
     * last three fields are public, so callers can write them directly without going through
     * setBoxType, setQtyInUint or setQtyStock.
     */
    private String DepartmentID;      //部门ID
    /**
     * In this class ProductCode holds the part code. WHBoxDetail uses a field of the same name for
     * a barcode code and keeps the part code in GoodsCode.
     */
    private String ProductCode;       //配件编码 (配件id)
    private String ProductName;       //配件名称
    private String Model;             //型号
    private String Batch;             //批次
    private String HouseCode;         //仓库编码
    private String AreaCode;          //库区编码
    /**
     * Has the same name and meaning as StockLocation.ContainerCode, but nothing in either class
     * checks that a location with this code exists.
     */
    private String ContainerCode;     //容器编码（储位id）
    private String SupplierCode;      //供应商编码
    private String SupplierName;      //供应商名称
    public String BoxType;            //箱类型
    /**
     * Both counts are 0 on a new object. Their setters store any int, including negatives, and do
     * not compare one count with the other.
     */
    public int QtyInUint;             //单位数量
    public int qtyStock;              //库存数量

    /**
     * Prints all thirteen fields in declaration order. A null string shows as the text null inside
     * quotes, so an object with only qtyStock set to 5 prints DepartmentID='null' through
     * BoxType='null', then QtyInUint=0, qtyStock=5.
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
