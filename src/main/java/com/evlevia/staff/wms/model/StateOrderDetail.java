/*
 * Describes one container-level line of an order: a product at a given container code, with its
 * quantities, unit data, status and a unique-code flag. It is a serializable bean whose accessors
 * read and write fields directly. OrderNo is a plain string, and nothing here ties it to a parent
 * order object.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

//盘点单, 库存冻结单 移库单
public class StateOrderDetail implements Serializable {
    private int id;
    private String OrderNo;    //    -- 仓检单号
    private String ProductCode;    //    -- 产品编码
    private String ProductName;    //    -- 产品名称
    private String Model;    //    -- 型号
    private String Unit;    //    -- 单位
    private String GoodsCode;    //    -- 二维码(对接客户单号)
    private String BoxType;  //包装类别
    /**
     * QtyInUint, Qty and QtyScan are independent ints that default to 0. No method multiplies
     * QtyInUint by anything or compares QtyScan with Qty.
     */
    private int QtyInUint;    //    -- 单位数量
    private int Qty;    //    -- 该产品总数量
    private int QtyScan;    //    -- 已入库数量
    /**
     * Status has no column note and no default beyond Java's 0; nothing here limits its values.
     */
    private int Status;
    /**
     * ContainerCode and IsUniqueCode are what a detail line has beyond a product line. Nothing
     * here checks ContainerCode against a StockLocation's ContainerCode.
     */
    private String ContainerCode;    //    -- 货架格口，容器编号
    /**
     * Stored as an int, so any value is accepted, not only 0 or 1; a new object starts at 0.
     */
    private int IsUniqueCode;//    -- 是否唯一码 0否1是

    @Override
    public String toString() {
        // The printed label is CheckOrderDetail, not the class name, and GoodsCode is printed
        // before Unit, unlike the field order. Keep this in mind when searching logs or comparing
        // output.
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
}
