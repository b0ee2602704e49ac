/*
 * Holds one line of a transfer order as a serializable record. The line covers product code and
 * SKU, catalogue descriptors, a group of dimension fields, outbound carrier and pallet data, unit
 * cost, price, per-piece volume and weight, and the same four quantity counters the order header
 * carries. It links back to its order only through the OrderNo and OrderLineNo text values and
 * holds no reference to the parent object. Accessors just read or write the public fields, so
 * direct field access and the getters and setters are interchangeable, and no value is checked or
 * derived.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

// 配送详细
public class TransferOrderDetail implements Serializable {
    /**
     * Private and reached only through getId/setId; a newly created line reads 0.
     */
    private int id;
    /**
     * The only link to the owning TransferOrder. Nothing checks that it equals that order's
     * OrderNo, so a line moved between orders keeps its old value until it is set again.
     */
    public String OrderNo;
    /**
     * Stored as text, so sorting lines by it compares characters: "10" sorts before "9" unless the
     * value is parsed as a number first.
     */
    public String OrderLineNo;

    public String BatchInv;
    public String ProductCode;                  // 商品代码
    public String ProductName;                  // 商品描述
    public String ProductNameShortName;
    public String SupplierSKU;

    public String Remark;                       // 备注

    public String SKU;                          // SKU编码
    public String SkuName;
    public String Unit;                         // 商品单位，如：件/条/根/台等
    /**
     * An int with no guard against 0. Code that divides a quantity by it to count boxes must
     * handle 0 itself; for example, 25 pieces with QtyInBox 12 gives 2 full boxes and 1 left over.
     */
    public int QtyInBox;                     // 整箱数量
    public String UnitBox;                      // 整箱数量单位，如：件/条/根/台/箱等
    public String BoxType;                      // 箱型
    public String Brand;                        // 品牌
    public String Attrs;                        // 属性
    public String Specs;                        // 规格
    public String CargoTypeName;                // 货物名称
    public String SpecsType;                    // 规格类型
    /**
     * A line whose type was never set reads 0, which cannot be told apart from a stored ID of 0.
     */
    public int CargoTypeID;                     // 货物类型ID
    public String Model;                        // 型号
    public int LunTai;                          // 轮胎数
    /**
     * The carrier code, count, total volume and total weight are stored as given. They are not
     * recomputed from the per-piece Volume and Weight below, so the totals can drift from
     * OutPackQty times the unit values.
     */
    public String OutPackCode;                  // 出库载体码
    public int OutPackQty;                      // 出库载体内件数
    /**
     * BigDecimal fields stay null until set, so arithmetic on them needs a null check. Compare
     * them with compareTo, because equals treats 1.0 and 1.00 as different.
     */
    public BigDecimal OutVolume;                // 出库载体总体积m³
    public BigDecimal OutWeight;                // 出库载体总重量kg
    /**
     * Several codes packed into one String; this class neither splits nor validates it, so the
     * separator is whatever the producer used.
     */
    public String ContainerCodes;               // 托盘IDs
    public String ContainerPlan;                // 托盘布置信息
    /**
     * The dimension fields mix int (TreadWidth, FlatRatio, HubDiameter) and String (Figure,
     * LoadIndex, SpeedLevel). When unset, the ints read 0 and the Strings read null.
     */
    public int TreadWidth;                      // 胎面宽度:195
    public String Figure;                       // 花纹:695
    public int FlatRatio;                       // 扁平比:6
    public int HubDiameter;                     // 轮毂直径:17
    public String LoadIndex;                    // 负载指数:78
    public String SpeedLevel;                   // 速度等级:W
    public String Born;                         // 生产厂商

    /**
     * Cost and Price are independent values; no margin or line total is derived from them in this
     * class.
     */
    public BigDecimal Cost;                     // 商品成本
    public BigDecimal Price;                    // 商品单价
    public BigDecimal Volume;                   // 单件体积
    public BigDecimal Weight;                   // 单件重量

    /**
     * Held apart from ProductCode and SKU; nothing here keeps the three in step.
     */
    public String GoodsCode;

    /**
     * Plain ints with no ordering rule between them, so nothing stops QtyOut from exceeding
     * QtyRequest or any counter from going negative.
     */
    public int QtyRequest;                      // 出库单申请数量
    public int QtyConfirm;                      // 实收/出数量
    public int QtyOut;                          // 已出库数量
    public int QtyIn;                           // 已入库数量
    /**
     * reBox, rePack and reBoxPackCode are lower-case public fields with ordinary accessors; no
     * other member of this class reads them.
     */
    public int reBox;
    public int rePack;
    public String reBoxPackCode;

    public int getLunTai() {
        return LunTai;
    }

    /**
     * The parameter differs from the field only in case, so the unqualified assignment reaches the
     * field. Renaming the parameter to LunTai would turn this into a self-assignment that leaves
     * the field unchanged.
     */
    public void setLunTai(int lunTai) {
        LunTai = lunTai;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    /**
     * Unlike the lower-case-parameter setters above, this one shadows the field and depends on
     * this. to reach it.
     */
    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getOrderLineNo() {
        return OrderLineNo;
    }

    public void setOrderLineNo(String OrderLineNo) {
        this.OrderLineNo = OrderLineNo;
    }

    public String getBatchInv() {
        return BatchInv;
    }

    public void setBatchInv(String BatchInv) {
        this.BatchInv = BatchInv;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    public int getQtyRequest() {
        return QtyRequest;
    }

    public void setQtyRequest(int QtyRequest) {
        this.QtyRequest = QtyRequest;
    }

    public int getQtyConfirm() {
        return QtyConfirm;
    }

    public void setQtyConfirm(int QtyConfirm) {
        this.QtyConfirm = QtyConfirm;
    }

    public int getQtyOut() {
        return QtyOut;
    }

    public void setQtyOut(int QtyOut) {
        this.QtyOut = QtyOut;
    }

    public int getQtyIn() {
        return QtyIn;
    }

    public void setQtyIn(int QtyIn) {
        this.QtyIn = QtyIn;
    }

    public BigDecimal getCost() {
        return Cost;
    }

    /**
     * Stores the caller's BigDecimal reference. BigDecimal is immutable, so sharing the reference
     * cannot let the caller change this line's cost afterwards.
     */
    public void setCost(BigDecimal Cost) {
        this.Cost = Cost;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal Price) {
        this.Price = Price;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getProductNameShortName() {
        return ProductNameShortName;
    }

    public void setProductNameShortName(String ProductNameShortName) {
        this.ProductNameShortName = ProductNameShortName;
    }

    public String getSupplierSKU() {
        return SupplierSKU;
    }

    public void setSupplierSKU(String SupplierSKU) {
        this.SupplierSKU = SupplierSKU;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String SkuName) {
        this.SkuName = SkuName;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public int getQtyInBox() {
        return QtyInBox;
    }

    public void setQtyInBox(int QtyInBox) {
        this.QtyInBox = QtyInBox;
    }

    public String getUnitBox() {
        return UnitBox;
    }

    public void setUnitBox(String UnitBox) {
        this.UnitBox = UnitBox;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String BoxType) {
        this.BoxType = BoxType;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public String getAttrs() {
        return Attrs;
    }

    public void setAttrs(String Attrs) {
        this.Attrs = Attrs;
    }

    public String getSpecs() {
        return Specs;
    }

    public void setSpecs(String Specs) {
        this.Specs = Specs;
    }

    public String getCargoTypeName() {
        return CargoTypeName;
    }

    public void setCargoTypeName(String CargoTypeName) {
        this.CargoTypeName = CargoTypeName;
    }

    public String getSpecsType() {
        return SpecsType;
    }

    public void setSpecsType(String SpecsType) {
        this.SpecsType = SpecsType;
    }

    public int getCargoTypeID() {
        return CargoTypeID;
    }

    public void setCargoTypeID(int CargoTypeID) {
        this.CargoTypeID = CargoTypeID;
    }

    public BigDecimal getVolume() {
        return Volume;
    }

    public void setVolume(BigDecimal Volume) {
        this.Volume = Volume;
    }

    public BigDecimal getWeight() {
        return Weight;
    }

    public void setWeight(BigDecimal Weight) {
        this.Weight = Weight;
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

    public String getReBoxPackCode() {
        return reBoxPackCode;
    }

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

    /**
     * Leaves OutVolume and OutWeight unchanged, so a caller changing the count must update those
     * totals itself to keep them consistent.
     */
    public void setOutPackQty(int outPackQty) {
        OutPackQty = outPackQty;
    }

    public BigDecimal getOutVolume() {
        return OutVolume;
    }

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

    public void setContainerCodes(String containerCodes) {
        ContainerCodes = containerCodes;
    }

    public String getContainerPlan() {
        return ContainerPlan;
    }

    public void setContainerPlan(String containerPlan) {
        ContainerPlan = containerPlan;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    /**
     * Same lower-case-parameter style as setLunTai, so no this. qualifier is needed.
     */
    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }
}
