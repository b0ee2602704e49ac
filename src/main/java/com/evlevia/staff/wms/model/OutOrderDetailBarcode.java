/*
 * Holds one batch-and-barcode line for an outbound item. It carries the item's codes, the
 * required, shipped and in-stock quantities, the container and batch, the barcodes as a single
 * String, volume and weight, packing data and tyre attributes. No toString is declared, so logging
 * an instance prints Object's class name and hash rather than its fields. Int quantities default
 * to 0 and the other fields to null, and no serialVersionUID is declared, so the JVM derives one
 * from the class shape.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 出库批次和条码实体类
 */
public class OutOrderDetailBarcode implements Serializable {
    /**
     * Every field is public, and each accessor below only reads or writes one field, so direct
     * field access and accessor calls can be mixed freely.
     */
    public String SKU;//商品编号
    public String ProductCode;//商品型号
    public String GoodsCode;//商品编码
    public String Brand;//品牌
    public String SkuName;//商品名称
    public String Unit;//单位
    public int Qty;//数量
    public int QtyOut;//出库数
    public int LunTai;//轮胎数量
    public String Specs;//规格
    /**
     * Model and ProductCode are separate fields, and neither is filled from the other.
     */
    public String Model;//商品型号
    public String Figure;//花纹
    public int TreadWidth;//胎面宽度
    public int FlatRatio;//扁平比
    public int HubDiameter;//轮毂直径
    public String LoadIndex;//负载
    public String SpeedLevel;//速度
    public String Born;//出生地
    /**
     * QtyStock is kept apart from Qty and QtyOut with no check between them, so a line can report
     * fewer units in stock than it has to ship.
     */
    public int QtyStock;//在库数量
    public String ContainerCode;//容器号
    public String Batch;//批次
    /**
     * Barcodes is a single String, and nothing here fixes whether it holds one code or several, so
     * any reader must know the layout its producer used.
     */
    public String Barcodes;//条码
    public BigDecimal Volume;//体积
    /**
     * Weight, like Volume, is a BigDecimal that stays null until set, so arithmetic on an unset
     * value throws NullPointerException.
     */
    public BigDecimal Weight;//重量
    public String UnitBox;//包装单位
    public String BoxType;//包装类型
    /**
     * Box capacity as an int; it defaults to 0 when unset, so dividing a quantity by it without a
     * check would throw ArithmeticException.
     */
    public int QtyInBox;//箱容量

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyOut() {
        return QtyOut;
    }

    public void setQtyOut(int qtyOut) {
        QtyOut = qtyOut;
    }

    public int getLunTai() {
        return LunTai;
    }

    public void setLunTai(int lunTai) {
        LunTai = lunTai;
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

    public int getQtyStock() {
        return QtyStock;
    }

    public void setQtyStock(int qtyStock) {
        QtyStock = qtyStock;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getBarcodes() {
        return Barcodes;
    }

    public void setBarcodes(String barcodes) {
        Barcodes = barcodes;
    }

    public BigDecimal getVolume() {
        return Volume;
    }

    public void setVolume(BigDecimal volume) {
        Volume = volume;
    }

    public BigDecimal getWeight() {
        return Weight;
    }

    public void setWeight(BigDecimal weight) {
        Weight = weight;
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

    public int getQtyInBox() {
        return QtyInBox;
    }

    public void setQtyInBox(int qtyInBox) {
        QtyInBox = qtyInBox;
    }
}
