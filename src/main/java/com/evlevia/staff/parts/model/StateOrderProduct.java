/*
 * Represents one product-level line of a stock-count order, holding product identity, box type,
 * unit and pack size, expected and counted quantities, and a status. It ties to its order only
 * through the OrderNo string. Its fields match StateOrderDetail except that it has no
 * ContainerCode or IsUniqueCode, and the two types are not linked to each other in code.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

/**
 * 盘库 的物品表
 */

public class StateOrderProduct implements Serializable {

    /**
     * id is an int, so it reads 0 until it is assigned.
     */
    private int id;   //   盘库产品表id
    private String OrderNo;   //单据编号
    private String ProductCode;   //物品编码
    private String ProductName;   //物品名称
    private String Model;   //型号
    private String BoxType;    //箱子类型
    /**
     * Qty and QtyScan are stored independently; nothing here enforces QtyScan not exceeding Qty or
     * derives a remaining amount.
     */
    private int Qty;     //申领数量
    private int QtyScan;     //已盘库数量
    private int Status;     //状态
    /**
     * A product line also carries a GoodsCode field, which this class keeps as plain text without
     * checking it against the detail lines.
     */
    private String GoodsCode;     //唯一码
    private String Unit;     //单位码
    /**
     * QtyInUint is an int, unlike the string pack quantities in SplitBoxRecord, so values from
     * that class must be parsed before copying here.
     */
    private int QtyInUint;     //单位包装数量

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
     * Prints all twelve fields in declaration order, with unset strings shown as null.
     */
    @Override
    public String toString() {
        return "StateOrderProduct{" +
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

    /**
     * The empty constructor leaves ints at 0 and strings null for setters to fill.
     */
    public StateOrderProduct(){}
}
