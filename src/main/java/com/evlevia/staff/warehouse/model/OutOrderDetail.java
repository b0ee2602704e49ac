/*
 * Holds one line of an outbound order as a serializable bean: its OrderNo, product and goods
 * codes, ProductName, Model, BoxType, QtyInUint, the ordered, scanned and prepared quantities, and
 * a container code. It has only accessors and a toString that lists every field.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class OutOrderDetail implements Serializable {
    private int id;
    private String OrderNo;
    private String ProductCode;
    private String GoodsCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * QtyInUint and the three quantities below are independent ints starting at 0; nothing here
     * checks that QtyScan or QtyPrepare stay within Qty, or multiplies any of them by QtyInUint.
     */
    private int QtyInUint;
    private int Qty;
    private int QtyScan;
    private int QtyPrepare;
    private String ContainerCode;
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

    public int getQtyPrepare() {
        return QtyPrepare;
    }

    public void setQtyPrepare(int qtyPrepare) {
        QtyPrepare = qtyPrepare;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    /**
     * The accessor keeps the field's spelling QtyInUint, so any bean property name built from it
     * follows that spelling.
     */
    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    /**
     * OutOrder.toString relies on this to print its details list; strings are single-quoted with
     * null shown as 'null' and ints print plainly, so a fresh line shows id=0, OrderNo='null',
     * Qty=0.
     */
    @Override
    public String toString() {
        return "OutOrderDetail{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", QtyPrepare=" + QtyPrepare +
                ", ContainerCode='" + ContainerCode + '\'' +
                '}';
    }
}
