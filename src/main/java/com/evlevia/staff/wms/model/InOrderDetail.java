/*
 * Holds one line of an inbound order: product identity and descriptive attributes, ordered,
 * signed, rejected, received, reboxed, allocated and synced quantities, purchase cost and amounts,
 * and packaging, volume, weight and container data. Every method is a plain accessor for a single
 * field, and all fields except id are also public. The line refers to its order only through the
 * OrderNo string. The header InOrder object holds the lines in its details list, and nothing here
 * points back to it. Because no value is derived, quantities, amounts and outbound packing figures
 * are each stored exactly as a caller sets them.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Serializable, so an InOrder's details list of these objects can be serialized along with the
 * header.
 */
public class InOrderDetail implements Serializable {

    /**
     * Fields are declared all through the class, some after the accessors that use them. Java
     * resolves them the same way regardless of position.
     */
    public String OrderLineNo;       // 订单行号
    public String SupplierSKU;      // 供应商SKU
    public String GoodsCode;        // 货号
    public String ProductCode;     //商品编码
    public String ProductName;       // 商品名称
    /**
     * Quantity fields are ints that start at 0. The class does no arithmetic among them, so no
     * rule such as QtyIn not exceeding Qty is kept here.
     */
    public int Qty;     //订单数量
    public int QtyReject;    //拒收数量
    public int QtyIn;       //入仓数量
    public int QtyReBox;
    public int QtyAllocate;    //已分箱数量
    public int QtySync;     //已同步数量
    /**
     * The BigDecimal fields stay null until set. Amount and AmountNoTax are stored as given and
     * are not computed from Cost and Qty by this class.
     */
    public BigDecimal Cost;         //采购单价(含税）
    public BigDecimal Amount;       //采购金额
    public BigDecimal AmountNoTax;       //采购金额(不含税)
    public String Remark;       // 备注
    /**
     * SignDate and InDate here are java.util.Date, while the InOrder header uses
     * jxl.write.DateTime for fields with the same names.
     */
    public Date SignDate;     //签收时间
    public Date InDate;      //入仓时间
    public int Delflag;            //是否删除

    public String SupplierCode;     // 供应商
    public String SourceName;          // 来源
    public String OrderType;        // 订单类型码
    public Date ReceiptDatePlan;    //预约交货日期
    public String OrderTypeName;         // 订单类型

    /**
     * StoreType is an int here and in InOrder. The two are separate fields with no link between
     * them.
     */
    public int StoreType;           //业务
    public String SupplierName;     // 供货商名称
    /**
     * These dimension fields are ints and read 0 until set. LoadIndex, SpeedLevel and Born are
     * kept as strings.
     */
    public int LunTai;
    public String Figure;       //图案
    public int TreadWidth;
    public int FlatRatio;
    public int HubDiameter;
    public String LoadIndex;
    public String SpeedLevel;
    public String Born;

    /**
     * reBox is a different field from QtyReBox. getReBox reads reBox and getQtyReBox reads
     * QtyReBox, so setting one leaves the other unchanged.
     */
    public int reBox;
    /**
     * id is a primitive long, so a line whose id was never set reads 0, not null.
     */
    private long id;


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

    /**
     * OrderNo is this line's only reference to its order. Changing the header's order number does
     * not update it.
     */
    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    /**
     * SKU sits alongside SupplierSKU, GoodsCode, ProductCode and SubstituteCode as an independent
     * code. None is filled from another.
     */
    public String SKU;
    public String OrderNo;

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }


    public String getOrderLineNo() {
        return OrderLineNo;
    }

    public String getSupplierSKU() {
        return SupplierSKU;
    }

    public void setSupplierSKU(String supplierSKU) {
        SupplierSKU = supplierSKU;
    }

    public void setOrderLineNo(String orderLineNo) {
        OrderLineNo = orderLineNo;
    }

    /**
     * SubstituteCode is declared below its accessors.
     */
    public String getSubstituteCode() {
        return SubstituteCode;
    }

    public void setSubstituteCode(String substituteCode) {
        SubstituteCode = substituteCode;
    }

    public String SubstituteCode;   // SKU老编码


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

    /**
     * QtySign is declared near the end of the class, next to the rebox fields.
     */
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

    public Date getSignDate() {
        return SignDate;
    }

    public void setSignDate(Date signDate) {
        SignDate = signDate;
    }

    /**
     * ReboxDate is a java.util.Date declared lower down. It starts null, like the other dates.
     */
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

    /**
     * These product description fields are filled only through their setters or by direct
     * assignment. Nothing here looks them up from ProductCode.
     */
    public String ProductNameShortName;
    public String SkuName;
    public String Model;
    public String Unit;    //单位
    /**
     * QtyInBox reads 0 until set, so code that divides by it must check for zero first.
     */
    public int QtyInBox; //商品箱规
    public String UnitBox; //箱包装单位
    public String BoxType; //包装类型
    public String Brand;   //品牌
    public String Specs;    //商品的规格
    public String CargoTypeName; //货物类型
    public String SpecsType;   //环保耗用类型
    public BigDecimal Volume;   //体积
    public BigDecimal Weight;  //重量
    public String ContainerPlan; //柜型计划编码
    /**
     * CargoTypeID defaults to 0, a value outside the 1, 2, 3 listed in this field's comment. It is
     * also stored separately from CargoTypeName, with nothing keeping the two matched.
     */
    public int CargoTypeID;       //货物类型ID：1,2，3


    public String getProductNameShortName() {
        return ProductNameShortName;
    }

    public void setProductNameShortName(String productNameShortName) {
        ProductNameShortName = productNameShortName;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String SkuName) {
        this.SkuName = SkuName;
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

    /**
     * rePack and reBoxPackCode are public fields declared just below these accessors.
     */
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

    public int rePack;
    public String reBoxPackCode;
    /**
     * QtySign is the line-level signed quantity. It is independent of the header's QtySign.
     */
    public int QtySign; //签收数量

    public Date ReboxDate;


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

    public void setOutVolume(BigDecimal outVolume) {
        OutVolume = outVolume;
    }

    public BigDecimal getOutWeight() {
        return OutWeight;
    }

    public void setOutWeight(BigDecimal outWeight) {
        OutWeight = outWeight;
    }

    /**
     * The outbound packing fields are stored as given. This class does not copy them from the
     * rebox fields or from Volume and Weight. The BigDecimal ones are null and OutPackQty is 0
     * until set.
     */
    public String OutPackCode;
    public int OutPackQty;
    public BigDecimal OutVolume;
    public BigDecimal OutWeight;//出库包装信息，从重箱获得


    public String getContainerCodes() {
        return ContainerCodes;
    }

    public void setContainerCodes(String containerCodes) {
        ContainerCodes = containerCodes;
    }

    /**
     * ContainerCodes holds every container code for the line in a single String. It is separate
     * from ContainerPlan, which holds the planned container type code.
     */
    public String ContainerCodes;

    public String getContainerPlan() {
        return ContainerPlan;
    }

    public void setContainerPlan(String containerPlan) {
        ContainerPlan = containerPlan;
    }

}
