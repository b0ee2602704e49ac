/*
 * Holds one product line of a scrap order as a plain mutable bean; each setter stores its argument
 * unchecked and each getter returns it. ScrapOrderDetail carries the same fields plus
 * ContainerCode and IsUniqueCode, and ScrapOrder keeps a list of each kind side by side.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class ScrapOrderProduct implements Serializable {

    private int id;
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * Qty and QtyScan are independent ints that start at 0; nothing here ties one to the other or
     * to QtyInUint.
     */
    private int Qty;
    private int QtyScan;
    private int Status;
    //商品编码
    private String GoodsCode;
    //计量单位
    private String Unit;
    //数量/计量单位
    private int  QtyInUint;

    public int getId() {
        return id;
    }

    /**
     * Parameters here share the field's name, so this. is needed for the value to reach the field.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String BoxType) {
        this.BoxType = BoxType;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int Qty) {
        this.Qty = Qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int QtyScan) {
        this.QtyScan = QtyScan;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    /**
     * The lower-case parameter lets the unqualified assignment reach the field, as in setUnit and
     * setQtyInUint below.
     */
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
        // Prints fields in declaration order; unset Strings show as 'null' and ints as 0, so a
        // fresh instance yields id=0, OrderNo='null' and so on.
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
