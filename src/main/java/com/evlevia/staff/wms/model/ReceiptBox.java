/*
 * Describes one box line of a receipt and is the element type of Receipt's detailsBoxSummary list.
 * It carries order and box numbers, SKU and product identity, unit and per-box quantity, free-text
 * attributes, and a group of tire dimension fields. Each accessor reads or overwrites a single
 * field with no conversion or check, and some fields are public, so they can also be set directly.
 * toString prints every field, and that output is what a Receipt's toString shows for its box
 * summaries.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class ReceiptBox implements Serializable {

    /**
     * The LunTai accessors come first, but the field itself is declared near the end as a public
     * int. It reads 0 when never set.
     */
    public int getLunTai() {
        return LunTai;
    }

    public void setLunTai(int lunTai) {
        LunTai = lunTai;
    }

    /**
     * An int, narrower than Receipt's long id, so a box id above Integer.MAX_VALUE cannot be
     * stored here.
     */
    private int id ;
    private String OrderNo           ;
    private String  BoxNo               ;
    private String  SKU                 ;
    private String  SupplierSKU         ;
    private String  SkuName             ;
    private String  GoodsCode           ;
    private String  Unit                ;
    /**
     * QtyInBox, Qty and QtyPick are separate ints. No code here multiplies or compares them, so
     * each must be set on its own, and each starts at 0.
     */
    private int     QtyInBox            ;
    private String  UnitBox             ;
    private String   BoxType             ;
    private String  Brand               ;
    private String  ProductCode         ;
    private String  ProductType         ;
    private String   ProductTypeID       ;

    /**
     * Prints ToGuestID right after OrderNo and Attrs before the quantities, an order unlike the
     * declarations. A null String appears inside the quotes as the word null; for example, an
     * unset SKU gives SKU='null'.
     */
    @Override
    public String toString() {
        return "ReceiptBox{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", ToGuestID='" + ToGuestID + '\'' +
                ", BoxNo='" + BoxNo + '\'' +
                ", SKU='" + SKU + '\'' +
                ", SupplierSKU='" + SupplierSKU + '\'' +
                ", SkuName='" + SkuName + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", QtyInBox=" + QtyInBox +
                ", UnitBox='" + UnitBox + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", Brand='" + Brand + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductType='" + ProductType + '\'' +
                ", ProductTypeID='" + ProductTypeID + '\'' +
                ", Attrs='" + Attrs + '\'' +
                ", Qty=" + Qty +
                ", QtyPick=" + QtyPick +
                ", LunTai=" + LunTai +
                ", Specs='" + Specs + '\'' +
                ", Figure='" + Figure + '\'' +
                ", TreadWidth=" + TreadWidth +
                ", FlatRatio=" + FlatRatio +
                ", HubDiameter=" + HubDiameter +
                ", LoadIndex='" + LoadIndex + '\'' +
                ", SpeedLevel='" + SpeedLevel + '\'' +
                ", Born='" + Born + '\'' +
                '}';
    }

    public String getSpecs() {
        return Specs;
    }

    public void setSpecs(String specs) {
        Specs = specs;
    }

    public String getFigure() {
        return Figure;
    }

    public void setFigure(String figure) {
        Figure = figure;
    }

    public int getTreadWidth() {
        return TreadWidth;
    }

    public void setTreadWidth(int treadWidth) {
        TreadWidth = treadWidth;
    }

    public int getFlatRatio() {
        return FlatRatio;
    }

    public void setFlatRatio(int flatRatio) {
        FlatRatio = flatRatio;
    }

    public int getHubDiameter() {
        return HubDiameter;
    }

    public void setHubDiameter(int hubDiameter) {
        HubDiameter = hubDiameter;
    }

    public String getLoadIndex() {
        return LoadIndex;
    }

    public void setLoadIndex(String loadIndex) {
        LoadIndex = loadIndex;
    }

    public String getSpeedLevel() {
        return SpeedLevel;
    }

    public void setSpeedLevel(String speedLevel) {
        SpeedLevel = speedLevel;
    }

    public String getBorn() {
        return Born;
    }

    public void setBorn(String born) {
        Born = born;
    }

    /**
     * Specs and Born are public and also have accessors, while Attrs just below is private and
     * reachable only through getAttrs and setAttrs.
     */
    public String Specs;//规格:

    public String Born;//【 生产 厂】:

    private String Attrs;//属性

    public String getAttrs() {
        return Attrs;
    }

    public void setAttrs(String attrs) {
        Attrs = attrs;
    }


    public String getToGuestID() {
        return ToGuestID;
    }

    public void setToGuestID(String toGuestID) {
        ToGuestID = toGuestID;
    }

    /**
     * Private and reached only through the accessor pair above; toString prints it second, right
     * after OrderNo.
     */
    private     String ToGuestID           ;

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public int getQtyInBox() {
        return QtyInBox;
    }

    public void setQtyInBox(int qtyInBox) {
        QtyInBox = qtyInBox;
    }

    public String getUnitBox() {
        return UnitBox;
    }

    public void setUnitBox(String unitBox) {
        UnitBox = unitBox;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getProductTypeID() {
        return ProductTypeID;
    }

    public void setProductTypeID(String productTypeID) {
        ProductTypeID = productTypeID;
    }

    public int getId() {
        return id;
    }

    public String getSupplierSKU() {
        return SupplierSKU;
    }

    public void setSupplierSKU(String supplierSKU) {
        SupplierSKU = supplierSKU;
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

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getSKU() {
        return SKU;
    }

    /**
     * Uses this.SKU because the parameter shares the field's name. Bean introspection maps getSKU
     * and setSKU to a property spelled SKU, since both leading letters are capitals.
     */
    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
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

    /**
     * The dimension fields are public. TreadWidth, FlatRatio and HubDiameter are whole ints, while
     * LoadIndex and SpeedLevel are Strings. Nothing here builds Specs from them or checks that
     * they agree with it.
     */
    public int LunTai;//【 轮胎数 量】:
    public int TreadWidth;//【 胎 宽】:
    public int FlatRatio;//【 扁平比】:
    public int HubDiameter;//【 轮 毂】:
    public String LoadIndex;//【 负载指数】: 载重
    public String SpeedLevel;//【 速度级别】:

    public String Figure;//【 花纹】:

    /**
     * Private, unlike the public dimension fields above, so Qty and QtyPick change only through
     * their setters.
     */
    private     int Qty                 ;
    private   int QtyPick              ;

}
