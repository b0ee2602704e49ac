/*
 * Holds one product line of a pick order as mutable fields, with matching getters and setters and
 * a toString that prints every field. It does no validation or computation. Quantities, sizes and
 * volume are stored exactly as given, and nothing here relates Qty to QtyPick or derives OutVolume
 * from the three sizes. Several fields are public and also have accessors, so a value can be read
 * or written either way and both ways reach the same storage. Because the class is Serializable
 * with no transient fields, default Java serialization writes every field, including the
 * detailsBox list reference.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PickOrderProduct implements Serializable {


    /**
     * id :
     * OrderNo :
     * OutOrderNo :
     * ProductCode :
     * ProductName :
     * Model :
     * GoodsCode :
     * Unit :
     * BoxType :
     * QtyInUint :
     * Born :
     * reBox :
     * rePack :
     * OutPackCode :
     * OutSizeLength :
     * OutSizeWidth :
     * OutSizeHeigh :
     * OutSizeUnit :
     * OutVolume :
     * Qty :
     * QtyPick :
     * ContainerCode :
     * detailsBox :
     */

    private int id;
    /**
     * OrderNo through Born are private and reachable only through the accessors below. Their
     * capitalised names differ from the lower-case setter parameters, so those setters can assign
     * without writing this.
     */
    private String OrderNo;
    private String OutOrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String GoodsCode;
    private String Unit;
    private String BoxType;
    /**
     * QtyInUint, like Qty and QtyPick, is a primitive int. An unset value therefore reads as 0
     * rather than null, and toString prints it without quotes.
     */
    private int QtyInUint;
    private String Born;
    /**
     * reBox through OutVolume, and detailsBox, are public, so callers can skip the setters. The
     * getters then return whatever was last written directly.
     */
    public int reBox;
    public int rePack;
    public String OutPackCode;
    /**
     * The size and volume fields are BigDecimal references that stay null until set. toString
     * renders them with BigDecimal.toString, which keeps their scale, so 1.50 prints as 1.50, and
     * a null prints as null.
     */
    public BigDecimal OutSizeLength;
    public BigDecimal OutSizeWidth;
    public BigDecimal OutSizeHeigh;
    public String OutSizeUnit;
    public BigDecimal OutVolume;
    /**
     * Qty and QtyPick accept any int, negatives included. No method here checks one against the
     * other; for example, Qty 3 with QtyPick 5 is stored as is.
     */
    private int Qty;
    private int QtyPick;
    private String ContainerCode;
    /**
     * setDetailsBox stores the caller's list without copying it, and getDetailsBox returns that
     * same list. Changes made to it from either side show up in this object.
     */
    public List<WHBox> detailsBox;

    @Override
    public String toString() {
        // Builds the text by string concatenation. A null String field appears as 'null' inside
        // quotes, numbers appear bare, and detailsBox is expanded through List.toString, which
        // calls toString on each element, or prints null if no list was set.
        return "PickOrderProduct{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", OutOrderNo='" + OutOrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", Born='" + Born + '\'' +
                ", reBox=" + reBox +
                ", rePack=" + rePack +
                ", OutPackCode='" + OutPackCode + '\'' +
                ", OutSizeLength=" + OutSizeLength +
                ", OutSizeWidth=" + OutSizeWidth +
                ", OutSizeHeigh=" + OutSizeHeigh +
                ", OutSizeUnit='" + OutSizeUnit + '\'' +
                ", OutVolume=" + OutVolume +
                ", Qty=" + Qty +
                ", QtyPick=" + QtyPick +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", detailsBox=" + detailsBox +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        // this. is needed because the parameter has the same name as the field. Without it the
        // parameter would be assigned to itself and id would stay 0.
        this.id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getOutOrderNo() {
        return OutOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        OutOrderNo = outOrderNo;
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

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    public String getBorn() {
        return Born;
    }

    public void setBorn(String born) {
        Born = born;
    }

    public int getReBox() {
        return reBox;
    }

    public void setReBox(int reBox) {
        // The parameter shares the public field's name, so this. is what makes the assignment
        // reach the field. Writing obj.reBox directly has the same effect.
        this.reBox = reBox;
    }

    public int getRePack() {
        return rePack;
    }

    public void setRePack(int rePack) {
        this.rePack = rePack;
    }

    public String getOutPackCode() {
        return OutPackCode;
    }

    public void setOutPackCode(String outPackCode) {
        OutPackCode = outPackCode;
    }

    public BigDecimal getOutSizeLength() {
        return OutSizeLength;
    }

    public void setOutSizeLength(BigDecimal outSizeLength) {
        OutSizeLength = outSizeLength;
    }

    public BigDecimal getOutSizeWidth() {
        return OutSizeWidth;
    }

    public void setOutSizeWidth(BigDecimal outSizeWidth) {
        OutSizeWidth = outSizeWidth;
    }

    public BigDecimal getOutSizeHeigh() {
        return OutSizeHeigh;
    }

    public void setOutSizeHeigh(BigDecimal outSizeHeigh) {
        OutSizeHeigh = outSizeHeigh;
    }

    public String getOutSizeUnit() {
        return OutSizeUnit;
    }

    public void setOutSizeUnit(String outSizeUnit) {
        OutSizeUnit = outSizeUnit;
    }

    public BigDecimal getOutVolume() {
        return OutVolume;
    }

    public void setOutVolume(BigDecimal outVolume) {
        OutVolume = outVolume;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyPick() {
        return QtyPick;
    }

    public void setQtyPick(int qtyPick) {
        QtyPick = qtyPick;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public List<WHBox> getDetailsBox() {
        return detailsBox;
    }

    public void setDetailsBox(List<WHBox> detailsBox) {
        // Keeps the reference passed in, so a null argument leaves detailsBox null and toString
        // prints detailsBox=null.
        this.detailsBox = detailsBox;
    }
}
