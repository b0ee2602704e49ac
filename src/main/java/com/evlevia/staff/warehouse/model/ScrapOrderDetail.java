/*
 * Holds one detail line of a scrap order as a plain mutable bean: every field has its own getter
 * and setter, and no value is checked. Its fields are those of ScrapOrderProduct plus
 * ContainerCode and IsUniqueCode. The two classes share no supertype, so a field added to one
 * appears in the other only if it is added by hand.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class ScrapOrderDetail implements Serializable {

    //商品编码
    private String GoodsCode;
    //计量单位
    private String Unit;
    //数量/计量单位
    private int QtyInUint;
    //商品唯一码批号控制
    private int IsUniqueCode;

    /**
     * IsUniqueCode is an int, so it reads 0 until set.
     */
    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    /**
     * The parameter starts lower-case, so the bare name on the left resolves to the field; the
     * setters for GoodsCode, Unit and QtyInUint work the same way, and a parameter spelled exactly
     * like its field would turn the line into a self-assignment.
     */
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

    /**
     * The remaining fields follow the first accessors; their position has no effect, since Java
     * resolves fields anywhere in the class.
     */
    private int id;
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * Qty, QtyScan and Status are independent ints that start at 0; nothing here ties Qty or
     * QtyScan to QtyInUint.
     */
    private int Qty;
    private int QtyScan;
    private int Status;
    private String ContainerCode;

    public int getId() {
        return id;
    }

    /**
     * From here on the parameters share their field's names, so these setters need the this.
     * qualifier.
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

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String ContainerCode) {
        this.ContainerCode = ContainerCode;
    }

    @Override
    public String toString() {
        // Lists all fourteen fields in an order that differs from the declarations, for example
        // GoodsCode and Unit come after Model, and unset Strings print as 'null'.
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
