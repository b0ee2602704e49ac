/*
 * Holds one detail line of a scrap order. The line covers product code and name, goods code, unit,
 * model and packing type, ordered and scanned quantities, a status, the container code and an
 * IsUniqueCode int. Accessors store and return values unchanged. toString prints every field, and
 * that text is what appears inside the details list when a ScrapOrder is printed.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

public class ScrapOrderDetail  implements  Serializable{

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


    private String GoodsCode ;

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    private String Unit;

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }


    /**
     * QtyInUint is an int that starts at 0, and nothing here relates it to Qty.
     */
    private int QtyInUint;

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }

    /**
     * IsUniqueCode is an int that starts at 0. This class gives it no meaning beyond the stored
     * number.
     */
    private int IsUniqueCode;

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

    /**
     * Qty and QtyScan are independent. Nothing caps QtyScan at Qty, so Qty 5 with QtyScan 7 is
     * stored as given.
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
     * 零件容器
     */
    private String ContainerCode;

    /**
     * The field comment names 1 and 2, but a new line starts at Status 0 until set.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Each detail line carries a single ContainerCode String.
     */
    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    /**
     * Fields are printed in a fixed order that differs from declaration, with IsUniqueCode last.
     * String values are quoted, so unset ones show as 'null'.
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
