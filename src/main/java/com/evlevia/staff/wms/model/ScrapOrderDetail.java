/*
 * Holds one line of a scrap order, the kind of row ScrapOrder keeps in its details list. It
 * repeats the product fields of ScrapOrderProduct and adds ContainerCode and IsUniqueCode. The
 * accessors only read and write their own field, and toString prints every field.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class ScrapOrderDetail implements Serializable {
    private int id;
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String GoodsCode;
    private String Unit;
    private String BoxType;
    /**
     * QtyInUint, Qty, QtyScan, Status and IsUniqueCode are ints that start at 0, so an unset value
     * reads the same as an explicit 0.
     */
    private int QtyInUint;
    private int Qty;
    private int QtyScan;
    private int Status;
    /**
     * ContainerCode and IsUniqueCode exist only on this row type, not on ScrapOrderProduct, so
     * code that copies between the two must fill them separately.
     */
    private String ContainerCode;
    private int IsUniqueCode;

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * The name QtyInUint is used as it stands in the getter and setter, so JavaBeans-style
     * introspection sees the property as qtyInUint.
     */
    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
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

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    /**
     * Prints all fourteen fields in declaration order. A null String shows inside its quotes, for
     * example ProductName='null'.
     */
    @Override
    public String toString() {
        return "ScrapOrderDetail{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", Status=" + Status +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", IsUniqueCode=" + IsUniqueCode +
                '}';
    }
}
