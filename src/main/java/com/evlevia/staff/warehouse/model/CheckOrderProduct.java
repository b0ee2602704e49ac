/*
 * Serializable record for one product on a check order, holding product identity and naming, box
 * type, unit, QtyInUint, expected and scanned quantities and a status. CheckOrder keeps these in
 * its products list. It has the same fields as CheckOrderDetail minus ContainerCode and
 * IsUniqueCode.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so field changes alter the derived one and older serialized
 * copies stop loading.
 */
public class CheckOrderProduct implements Serializable{

    private int id;
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * Qty and QtyScan are independent ints that default to 0; this class never compares them.
     */
    private int Qty;
    private int QtyScan;
    private int Status;
    private String GoodsCode;
    private String Unit;
    /**
     * Spelled QtyInUint, matching CheckOrderDetail and the accessors below.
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

    /**
     * Accepts any int, negatives included.
     */
    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    /**
     * Returns 0 when the status was never set.
     */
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
     * Fields appear in declaration order; strings are quoted and ints bare, and null strings print
     * as null.
     */
    @Override
    public String toString() {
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
