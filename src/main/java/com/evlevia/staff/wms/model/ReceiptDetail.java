/*
 * Holds the data of one receipt line as a mutable, serializable record: order and supplier keys,
 * product descriptors, a run of separate quantity counters, money amounts, dates, packing and
 * container fields, and weight and volume figures. Apart from id, every field is public, so other
 * code can read or write it directly as well as through the matching getter and setter. The
 * accessors only move values in and out. None of them validates, converts or derives one field
 * from another, so fields may be set in any order and keep exactly what the last writer stored.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class shape; adding, removing or retyping a field changes that number, and instances serialized
 * before the change then fail to deserialize with InvalidClassException.
 */
public class ReceiptDetail  implements Serializable {
    /**
     * The only private field, reachable solely through getId and setId; as a primitive long it
     * reads 0 until set, so 0 cannot be told apart from an id that was never assigned.
     */
    private long id;
    public String Born;
    public String LoadIndex;
    public String SpeedLevel;
    /**
     * Primitive int fields such as this one and the quantity counters below default to 0 and can
     * never be null, so a value that was never loaded looks the same as a real zero.
     */
    public int LunTai;
    public String Figure;
    public int TreadWidth;
    public int FlatRatio;
    public int HubDiameter;
    public String SupplierCode;
    public String OrderNo;
    public String SKU;
    public String OrderLineNo;
    public String SubstituteCode;   // 客户代码
    public String ProductCode;
    public String GoodsCode;
    /**
     * Each counter from Qty to QtySync is stored on its own; no code in this class ties one to
     * another, so changing one leaves the rest untouched and callers must update related counters
     * themselves.
     */
    public int Qty;   //实收数量
    public int QtySign;   //签收数量
    public int QtyReject;  //拒收数量
    public int QtyIn;      //入库数量
    public int QtyReBox;   //装箱复核数量
    public int QtyAllocate;  //已上架数量
    public int QtySync;  //SYNC
    /**
     * BigDecimal fields start as null rather than zero, so any sum or comparison that callers make
     * with Cost, Amount or AmountNoTax has to handle a missing value.
     */
    public BigDecimal Cost;
    public BigDecimal Amount;
    public BigDecimal AmountNoTax;
    public String Remark;   //备注
    /**
     * Date fields start as null and are set independently of each other; no accessor checks that
     * SignDate, ReboxDate, InDate or ReceiptDatePlan fall in any particular order.
     */
    public Date SignDate;
    public Date ReboxDate;
    public Date InDate;
    public int Delflag;   //有效标记
    public String SupplierName;
    public String SourceName;
    public String OrderType;
    public Date ReceiptDatePlan;//"收货日期"
    public String OrderTypeName;  //"入库类型名称
    public int StoreType;   //"入库规则ID
    public String ProductName;
    public String ProductNameShortName;
    public String SkuName;
    public String Model;
    public String Unit;
    public int QtyInBox;   //转箱后箱数
    public String UnitBox;
    public String BoxType;
    public String Brand;
    public String Specs;
    public String CargoTypeName;
    public String SpecsType;
    public int CargoTypeID;
    public String OutPackCode;
    public int OutPackQty;

    public BigDecimal Volume;
    public BigDecimal Weight;
    public String SupplierSKU;   //供应商SKU
    /**
     * Declares two int fields in one statement; their accessors are getReBox, setReBox, getRePack
     * and setRePack. Any int is accepted, and nothing in this class limits them to the codes
     * listed in the trailing remark.
     */
    public int reBox,rePack; //是否复核 0 未复核复核 1,已复核2.   不需重新装箱0  是否重新装箱1 需要重整 3
    public String reBoxPackCode;  //复核后箱号
    /**
     * ContainerCodes is a single String that this class neither splits nor joins, so the layout of
     * several codes inside it is set by whoever writes it.
     */
    public  String ContainerCodes;   //走货容器码
    public String ContainerPlan;  //容器计划
    public BigDecimal OutVolume;
    public BigDecimal OutWeight;

    /**
     * Under the JavaBeans naming rule this getter names the property lunTai while the field is
     * LunTai; getSKU instead keeps SKU because its first two letters are both capitals, and
     * getReBox gives reBox, which matches its field exactly.
     */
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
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
     * The parameter has the same name as the field, so this.SKU is required; without it the
     * assignment would set the parameter to itself and leave the field unchanged.
     */
    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getOrderLineNo() {
        return OrderLineNo;
    }

    public String getSupplierSKU() { return SupplierSKU;  }

    public void setSupplierSKU(String supplierSKU) {SupplierSKU = supplierSKU;}

    public void setOrderLineNo(String orderLineNo) {
        OrderLineNo = orderLineNo;
    }

    public String getSubstituteCode() {
        return SubstituteCode;
    }

    public void setSubstituteCode(String substituteCode) {
        SubstituteCode = substituteCode;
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

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtySign() {
        return QtySign;
    }

    public void setQtySign(int qtySign) {
        QtySign = qtySign;
    }

    public int getQtyReject() {
        return QtyReject;
    }

    public void setQtyReject(int qtyReject) {
        QtyReject = qtyReject;
    }

    public int getQtyIn() {
        return QtyIn;
    }

    public void setQtyIn(int qtyIn) {
        QtyIn = qtyIn;
    }

    public int getQtyReBox() {
        return QtyReBox;
    }

    public void setQtyReBox(int qtyReBox) {
        QtyReBox = qtyReBox;
    }

    public int getQtyAllocate() {
        return QtyAllocate;
    }

    public void setQtyAllocate(int qtyAllocate) {
        QtyAllocate = qtyAllocate;
    }

    public int getQtySync() {
        return QtySync;
    }

    public void setQtySync(int qtySync) {
        QtySync = qtySync;
    }

    public BigDecimal getCost() {
        return Cost;
    }

    public void setCost(BigDecimal cost) {
        Cost = cost;
    }

    public BigDecimal getAmount() {
        return Amount;
    }

    /**
     * Stores the given amount as it is; AmountNoTax is not recalculated from it, and it is not
     * computed from Cost and a quantity.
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Returns the stored Date object itself rather than a copy, so a caller that calls setTime on
     * the result also changes this record's SignDate.
     */
    public Date getSignDate() {
        return SignDate;
    }

    /**
     * Keeps a reference to the caller's Date, so later changes the caller makes to that object
     * show through here; the same holds for ReboxDate, InDate and ReceiptDatePlan.
     */
    public void setSignDate(Date signDate) {
        SignDate = signDate;
    }

    public Date getReboxDate() {
        return ReboxDate;
    }

    public void setReboxDate(Date reboxDate) {
        ReboxDate = reboxDate;
    }

    public Date getInDate() {
        return InDate;
    }

    public void setInDate(Date inDate) {
        InDate = inDate;
    }

    public int getDelflag() {
        return Delflag;
    }

    /**
     * Delflag is an int here but a String in ReceiptQuery, so code that moves a flag between the
     * two classes has to convert it.
     */
    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public Date getReceiptDatePlan() {
        return ReceiptDatePlan;
    }

    public void setReceiptDatePlan(Date receiptDatePlan) {
        ReceiptDatePlan = receiptDatePlan;
    }

    public String getOrderTypeName() {
        return OrderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        OrderTypeName = orderTypeName;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int storeType) {
        StoreType = storeType;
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

    public String getSkuName() {
        return SkuName;
    }

    /**
     * As in setSKU, the parameter shadows the field, and the this. prefix is what makes the
     * assignment reach the field.
     */
    public void setSkuName(String SkuName) {
        this.SkuName =SkuName;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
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

    public void setOutPackQty(int outPackQty) {
        OutPackQty = outPackQty;
    }

    public BigDecimal getOutVolume() {
        return OutVolume;
    }

    /**
     * OutVolume and OutWeight are kept apart from Volume and Weight; setting one pair never
     * changes the other.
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
