/*
 * Holds one product line of a scrap order. It has the same product, packing, unit, quantity and
 * status fields as ScrapOrderDetail but no container code or IsUniqueCode. Values pass through the
 * accessors unchanged, and toString renders every field, which is the text ScrapOrder's toString
 * shows inside its products list.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

public class ScrapOrderProduct  implements Serializable{

    /**
     * A primitive int, so a new product line has id 0, and Status, Qty, QtyScan and QtyInUint also
     * start at 0.
     */
    private int id;

    /**
     * 单号
     */
    private String OrderNo;

    /**
     * 产品编码
     */
    private String ProductCode;

    /**
     * 产品名称
     */
    private String ProductName;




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

    /**
     * Qty and QtyScan are stored independently, and nothing compares them or stops QtyScan from
     * exceeding Qty.
     */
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

    /**
     * 零件模式
     */
    private String Model;

    /**
     * 包装类型:1标准件 2：不标准
     */
    private String BoxType;

    /**
     * 订货数量
     */
    private int Qty;

    /**
     * 扫描数量
     */
    private int QtyScan;

    /**
     * 状态:1操作中，2已完成
     */
    private int Status;

    /**
     * The field comment names 1 and 2, but the int default 0 is what an unset line reports.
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
     * GoodsCode, Unit and QtyInUint are declared after their accessors. Field order has no effect
     * in Java.
     */
    private String GoodsCode ;
    private String Unit;
    private int QtyInUint;


    /**
     * Prints every field, quoting String values, so an unset GoodsCode appears as
     * GoodsCode='null'.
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
