/*
 * Holds one product line of a check order as a serializable bean. Each private field has a plain
 * getter and setter with no checks or derived values, and toString prints every field. It has the
 * same product, quantity, status and unit fields as CheckOrderDetail, but no barcode, container or
 * unique-code fields. Strings default to null and ints to 0 until set.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class CheckOrderProduct implements Serializable {
    private int id;
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * Qty and QtyScan default to 0 and are stored separately. Nothing here compares them or stops
     * QtyScan from passing Qty.
     */
    private int Qty;
    private int QtyScan;
    /**
     * Status is kept as an int here, while CheckOrderQuery filters on a String Status. A caller
     * turning one into the other has to convert, for example 2 to "2".
     */
    private int Status;
    private String GoodsCode;
    private String Unit;
    /**
     * QtyInUint is passed through unchanged. This class does no unit conversion.
     */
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

    @Override
    public String toString() {
        // Unlike CheckOrderDetail, the fields print in declaration order. A null string appears as
        // 'null'.
        return "CheckOrderProduct{" +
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
