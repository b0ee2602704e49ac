/*
 * Holds one product row of a scrap order, the kind ScrapOrder keeps in its products list, with a
 * quantity and status per product. Its fields match ScrapOrderDetail except that it has no
 * ContainerCode or IsUniqueCode. Each accessor only reads or writes its own field.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class ScrapOrderProduct implements Serializable {
    private int id;
    /**
     * OrderNo has the same name as the field on ScrapOrder. The row holds no reference back to an
     * order object, so the order it belongs to is known only through this value or through the
     * list that contains it.
     */
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * Qty, QtyScan, Status and QtyInUint are ints starting at 0. Nothing in this class relates
     * QtyScan to Qty, so any limit on scanned quantity must come from callers.
     */
    private int Qty;
    private int QtyScan;
    private int Status;
    private String GoodsCode;
    private String Unit;
    private int QtyInUint;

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

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    /**
     * Prints all twelve fields, Strings in quotes and ints bare. ScrapOrder.toString uses this
     * text for each entry of its products list, through the list's own toString.
     */
    @Override
    public String toString() {
        return "ScrapOrderProduct{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", Status=" + Status +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", QtyInUint=" + QtyInUint +
                '}';
    }


}
