/*
 * Holds one order line as a serializable bean: identifiers, shipped and received quantities,
 * tax-inclusive and tax-exclusive prices and amounts, product and packing descriptions, repack
 * flags, outbound packing results, container codes and tire attributes. Nothing is computed or
 * validated here. Each getter returns its field as stored and each setter overwrites it. Values
 * the caller never sets keep Java defaults: 0 for the int fields and null for every String and
 * BigDecimal. toString renders all fields for logs.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class structure.
 * Adding, removing or retyping a field changes it, and instances serialized earlier can then fail
 * to deserialize with InvalidClassException.
 */
public class ServiceOrderDetail implements Serializable {

    /**
     * The fields down to AmountNoTax are private and reachable only through accessors. Those from
     * ProductName onward are public, so other code may assign them directly without a setter. id
     * is an int, so a record never given one reads 0 rather than null.
     */
    private int id;
    //单号
    private String OrderNo;
    //商品SKU
    private String SKU;
    //商品Code
    private String GoodsCode;
    //总部ProductCode
    private String ProductCode;
    //托运数量
    private int Qty;
    //收货数量
    private int QtyIn;
    //零售价，含税
    private BigDecimal SalePrice;
    //零售价，不含税
    private BigDecimal SalePriceNoTax;
    //零售金额，含税
    private BigDecimal Amount;
    //零售金额，不含税
    private BigDecimal AmountNoTax;
    //商品名称
    public String ProductName;
    //商品名称-简称（即品牌车型）
    public String ProductNameShortName;
    //供应商SKU
    public String SupplierSKU;
    //供应商SKU名称
    public String SkuName;
    //单位
    public String Unit;
    //箱规
    public int QtyInBox;
    //箱单位
    public String UnitBox;
    //商品类型
    public String BoxType;
    //品牌
    public String Brand;
    //属性
    public String Attrs;
    //商品属性
    public String CargoTypeName;
    //属性（如冬装）
    public String SpecsType;
    //类型ID（默认是普货）
    public int CargoTypeID;
    //体积
    public BigDecimal Volume;
    //重量
    public BigDecimal Weight;

    //是否需要重新包装箱（0:否；1:是）
    public int reBox;
    //是否需要贴标签（0:否；1:是）
    public int rePack;
    //要重新包装的箱号（箱号列表；分割）
    public String reBoxPackCode;

    //出库包装箱码
    public String OutPackCode;
    //出库数量
    public int OutPackQty;
    //出库后体积
    public BigDecimal OutVolume;
    //出库后重量
    public BigDecimal OutWeight;

    //入库容器
    public String ContainerCodes;
    //出库容器方案
    public String ContainerPlan;

    //轮胎
    public int LunTai;
    //规格
    public String Specs;
    //花纹
    public String Figure;
    //胎宽
    public int TreadWidth;
    //扁平比
    public int FlatRatio;
    //轮毂直径
    public int HubDiameter;
    //载重指数
    public String LoadIndex;
    //速度级别
    public String SpeedLevel;
    //产地
    public String Born;

    /**
     * Builds one line with every field in declaration order, wrapping String values in single
     * quotes but not numbers or BigDecimals. A null OrderNo prints as OrderNo='null', the same as
     * the text "null". A new field must be added here by hand or it will not show up in logs.
     */
    @Override
    public String toString() {
        return "ServiceOrderDetail{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", SKU='" + SKU + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", Qty=" + Qty +
                ", QtyIn=" + QtyIn +
                ", SalePrice=" + SalePrice +
                ", SalePriceNoTax=" + SalePriceNoTax +
                ", Amount=" + Amount +
                ", AmountNoTax=" + AmountNoTax +
                ", ProductName='" + ProductName + '\'' +
                ", ProductNameShortName='" + ProductNameShortName + '\'' +
                ", SupplierSKU='" + SupplierSKU + '\'' +
                ", SkuName='" + SkuName + '\'' +
                ", Unit='" + Unit + '\'' +
                ", QtyInBox=" + QtyInBox +
                ", UnitBox='" + UnitBox + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", Brand='" + Brand + '\'' +
                ", Attrs='" + Attrs + '\'' +
                ", CargoTypeName='" + CargoTypeName + '\'' +
                ", SpecsType='" + SpecsType + '\'' +
                ", CargoTypeID=" + CargoTypeID +
                ", Volume=" + Volume +
                ", Weight=" + Weight +
                ", reBox=" + reBox +
                ", rePack=" + rePack +
                ", reBoxPackCode='" + reBoxPackCode + '\'' +
                ", OutPackCode='" + OutPackCode + '\'' +
                ", OutPackQty=" + OutPackQty +
                ", OutVolume=" + OutVolume +
                ", OutWeight=" + OutWeight +
                ", ContainerCodes='" + ContainerCodes + '\'' +
                ", ContainerPlan='" + ContainerPlan + '\'' +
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

    public int getLunTai() {
        return LunTai;
    }

    public void setLunTai(int lunTai) {
        LunTai = lunTai;
    }

    public String getFigure() {
        return Figure;
    }

    public void setFigure(String figure) {
        Figure = figure;
    }

    /**
     * TreadWidth, FlatRatio and HubDiameter are separate ints. Nothing here composes them into
     * Specs or parses Specs into them, so the caller keeps the two forms consistent.
     */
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

    /**
     * LoadIndex and SpeedLevel are Strings stored exactly as given, with no range or format check.
     */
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

    public int getId() {
        return id;
    }

    /**
     * this. is required because the parameter shadows the field; without it the value would go
     * back into the parameter and id would keep its old value.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getSKU() {
        return SKU;
    }

    /**
     * Same shadowing as setId: the parameter is named SKU like the field, so dropping this. would
     * leave the field unchanged.
     */
    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public int getQty() {
        return Qty;
    }

    /**
     * Accepts any int, including negatives. Nothing ties Qty to QtyIn, so a received count above
     * the shipped count is stored as given.
     */
    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyIn() {
        return QtyIn;
    }

    public void setQtyIn(int qtyIn) {
        QtyIn = qtyIn;
    }

    public BigDecimal getSalePrice() {
        return SalePrice;
    }

    /**
     * BigDecimal.equals treats scale as significant, so 10.0 and 10.00 are unequal; compare prices
     * with compareTo. A price never set stays null and prints as null.
     */
    public void setSalePrice(BigDecimal salePrice) {
        SalePrice = salePrice;
    }

    public BigDecimal getSalePriceNoTax() {
        return SalePriceNoTax;
    }

    public void setSalePriceNoTax(BigDecimal salePriceNoTax) {
        SalePriceNoTax = salePriceNoTax;
    }

    public BigDecimal getAmount() {
        return Amount;
    }

    /**
     * Amount is not computed from Qty and SalePrice. Setting Qty to 3 and SalePrice to 12.50
     * leaves Amount null until this setter or a direct assignment stores 37.50.
     */
    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public BigDecimal getAmountNoTax() {
        return AmountNoTax;
    }

    public void setAmountNoTax(BigDecimal amountNoTax) {
        AmountNoTax = amountNoTax;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductNameShortName() {
        return ProductNameShortName;
    }

    public void setProductNameShortName(String productNameShortName) {
        ProductNameShortName = productNameShortName;
    }

    public String getSupplierSKU() {
        return SupplierSKU;
    }

    public void setSupplierSKU(String supplierSKU) {
        SupplierSKU = supplierSKU;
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

    public int getQtyInBox() {
        return QtyInBox;
    }

    /**
     * Any int is stored, including 0, so code that divides a quantity by QtyInBox must check for
     * zero first.
     */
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

    public String getAttrs() {
        return Attrs;
    }

    public void setAttrs(String attrs) {
        Attrs = attrs;
    }

    public String getSpecs() {
        return Specs;
    }

    public void setSpecs(String specs) {
        Specs = specs;
    }

    public String getCargoTypeName() {
        return CargoTypeName;
    }

    public void setCargoTypeName(String cargoTypeName) {
        CargoTypeName = cargoTypeName;
    }

    public String getSpecsType() {
        return SpecsType;
    }

    public void setSpecsType(String specsType) {
        SpecsType = specsType;
    }

    public int getCargoTypeID() {
        return CargoTypeID;
    }

    /**
     * The class sets no initial value, so CargoTypeID is 0 until assigned.
     */
    public void setCargoTypeID(int cargoTypeID) {
        CargoTypeID = cargoTypeID;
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

    public int getReBox() {
        return reBox;
    }

    /**
     * Uses this. because the parameter shadows the field; any int is accepted, not only 0 and 1.
     */
    public void setReBox(int reBox) {
        this.reBox = reBox;
    }

    public int getRePack() {
        return rePack;
    }

    public void setRePack(int rePack) {
        this.rePack = rePack;
    }

    public String getReBoxPackCode() {
        return reBoxPackCode;
    }

    /**
     * The whole box-number list is kept as one String. Neither accessor splits it, so callers
     * parse the separators themselves.
     */
    public void setReBoxPackCode(String reBoxPackCode) {
        this.reBoxPackCode = reBoxPackCode;
    }

    public String getOutPackCode() {
        return OutPackCode;
    }

    public void setOutPackCode(String outPackCode) {
        OutPackCode = outPackCode;
    }

    public int getOutPackQty() {
        return OutPackQty;
    }

    public void setOutPackQty(int outPackQty) {
        OutPackQty = outPackQty;
    }

    public BigDecimal getOutVolume() {
        return OutVolume;
    }

    /**
     * OutVolume and OutWeight are kept apart from Volume and Weight; setting one pair never
     * updates the other.
     */
    public void setOutVolume(BigDecimal outVolume) {
        OutVolume = outVolume;
    }

    public BigDecimal getOutWeight() {
        return OutWeight;
    }

    public void setOutWeight(BigDecimal outWeight) {
        OutWeight = outWeight;
    }

    public String getContainerCodes() {
        return ContainerCodes;
    }

    /**
     * Container codes and the container plan are plain text, not parsed or checked here.
     */
    public void setContainerCodes(String containerCodes) {
        ContainerCodes = containerCodes;
    }

    public String getContainerPlan() {
        return ContainerPlan;
    }

    public void setContainerPlan(String containerPlan) {
        ContainerPlan = containerPlan;
    }
}
