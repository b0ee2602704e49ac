/*
 * Holds one line of an outbound order as a plain serializable record: order number, product and
 * goods identifiers, descriptive text, four integer quantities and a container code. Each value is
 * read and written through its own getter and setter, with no checks and no derived values, so
 * nothing here ties the quantities to one another.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

public class OutOrderDetail implements Serializable {

    /**
     * An int id reads zero until it is set, so a row that was never given an id looks the same as
     * one whose id really is zero.
     */
    private int id;
    private String OrderNo;
    private String ProductCode;
    private String GoodsCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * These four counts also default to zero and no setter rejects negatives or compares them, so
     * QtyScan or QtyPrepare can exceed Qty unless callers keep them in range.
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
        // The field name starts with a capital letter and the parameter does not, so the bare
        // assignment reaches the field without this; every setter here except setId relies on that
        // case difference.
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

    @Override
    public String toString() {
        // Strings are wrapped in quotes, so an unset value prints as 'null' instead of throwing,
        // while the int fields print bare.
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
