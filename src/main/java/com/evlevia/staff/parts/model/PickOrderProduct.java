/*
 * Represents one product on a pick order, linked to an outbound order number and a container, with
 * packing sizes, repack flags and an attached list of WHBox entries. Most fields are private with
 * accessors, but the repack, packing and list fields are public as well, so they can be changed
 * without going through a setter. Its toString walks every field including the list, so printing
 * one product also prints each attached entry.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PickOrderProduct implements Serializable {

    private int id;
    /**
     * OrderNo and OutOrderNo are two separate references, and nothing here links them or checks
     * one against the other.
     */
    private String OrderNo;
    private String OutOrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String GoodsCode;
    private String Unit;
    private String BoxType;
    private int QtyInUint;
    private String Born;

    //是否重新排箱
    public int reBox;
    public int rePack;

    //包装箱规
    public String OutPackCode;
    public BigDecimal OutSizeLength;
    public BigDecimal OutSizeWidth;
    public BigDecimal OutSizeHeigh;
    public String OutSizeUnit;
    /**
     * OutVolume is stored as given and never derived from the three sizes, so changing a size
     * leaves it stale until it is set again.
     */
    public BigDecimal  OutVolume  ;

    /**
     * Both counts default to zero, and no setter checks that QtyPick stays within Qty.
     */
    private int Qty;
    private int QtyPick;
    private String ContainerCode;

    /**
     * The list starts null, not empty, so callers must check for null before iterating.
     * getDetailsBox returns this same list and setDetailsBox stores the caller's list without
     * copying it, so a change made through either side shows up in the product.
     */
    public List<WHBox> detailsBox;



    @Override
    public String toString() {
        // Appending detailsBox calls the list's toString, which in turn calls toString on each
        // element; a null list prints as null, and a long list makes the output long.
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

    /**
     * None of the accessors below copies, converts or validates anything; each one only reads or
     * assigns its field.
     */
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
        this.detailsBox = detailsBox;
    }
}
