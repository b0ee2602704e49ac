/*
 * Represents one code-level line of a stock-count order. It records product identity, the
 * GoodsCode being counted, its container, unit and pack size, the expected and scanned quantities,
 * a status, and an IsUniqueCode flag. It links to its order only by the OrderNo string; there is
 * no object reference back to StateOrder. The class is a plain serializable bean with no
 * validation.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

/**盘库 唯一码
 */

public class StateOrderDetail implements Serializable{

    private int id;   //id
    /**
     * OrderNo is the only link to the parent order, so a detail with a wrong or null number is not
     * tied to any order.
     */
    private String OrderNo;   //盘库单号
    private String ProductCode;   //物品编码
    private String ProductName;   //物品名称
    private String Model;   //物品规格
    private String GoodsCode;   //唯一码
    private String Unit;   //单位
    private String BoxType;   //箱子类型
    /**
     * QtyInUint, Qty and QtyScan are plain ints with no check that the scanned count stays within
     * the expected one.
     */
    private int QtyInUint;   //单位包装数量
    private int Qty;
    private int QtyScan;
    private int Status;
    private String ContainerCode;   //容器编码
    /**
     * IsUniqueCode is an int, so values other than the two in its note are stored without error.
     */
    private int IsUniqueCode;//: 1唯一码   0 非唯一码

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
     * With this constructor every int starts at 0, so a new detail reads as non-unique
     * (IsUniqueCode 0) until it is set, and every string starts as null.
     */
    public StateOrderDetail(){}

    /**
     * Prints all fourteen fields in declaration order on one line, with unset strings shown as
     * null.
     */
    @Override
    public String toString() {
        return "CheckOrderDetail{" +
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
