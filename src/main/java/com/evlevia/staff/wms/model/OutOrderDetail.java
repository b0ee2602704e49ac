/*
 * Holds one line of an outbound order. It carries links to upstream and client orders, item codes,
 * BigDecimal money amounts, the quantity at each stage (total, prepared, shipped, boxed) with a
 * date per stage, volume and weight, item and supplier descriptors, tyre attributes, and waybill,
 * box and sequence fields. Getters and setters read and write the fields directly, and no method
 * validates, derives or cross-checks anything, so QtyOut above Qty, for example, is not stopped
 * here. toString lists every field. All field types are Serializable, so default Java
 * serialization writes them field by field under a computed serialVersionUID.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The fields up to Attrs are private and reached only through accessors, while those from LunTai
 * on are public and also have accessors; both routes read the same storage.
 */
public class OutOrderDetail implements Serializable {
    private int id;//明细ID
    private String OrderNo;//订单号
    private String SourceOrderNo;//上游订单号
    private String ClientOrderNo;//客户订单号
    private String SKU;//商品SKU
    private String PlatformSKU;//平台SKU
    private String Batch;//批次
    private String ProductCode;//商品型号
    private String GoodsCode;//商品编码
    private String SubstituteCode;//替换编码
    private String OrderLineNo;//订单行号
    private String OrderAccount;//下单账号
    private String OrderMobile;//下单手机号
    /**
     * Money and price fields are BigDecimal, so values keep their exact decimal scale. They start
     * as null rather than zero, so calling a method such as add on an unset amount throws
     * NullPointerException.
     */
    private BigDecimal Amount;//金额
    private BigDecimal AmountNoTax;//不含税金额
    /**
     * The four stage quantities are plain ints that default to 0, and no relation between them is
     * enforced here. A line created but never prepared therefore reads Qty=0, QtyPrepare=0 until
     * something sets them.
     */
    private int Qty;//总数
    private int QtyPrepare;//准备数量
    private int QtyOut;//出库数量
    private int QtyBox;//分箱数量
    private BigDecimal Cost;//成本
    private BigDecimal OriginalPrice;//原价
    private BigDecimal SalePrice;//销售价
    private BigDecimal SalePriceNoTax;//销售不含税价
    private BigDecimal OfficialPrice;//官方价
    private BigDecimal OfficialPriceNoTax;//官方不含税价
    private String InvoiceNo;//发票号
    private String Remark;//备注
    /**
     * IsPick and IsUniqueCode are ints rather than booleans, and nothing here restricts which
     * values they hold.
     */
    private int IsPick;//是否拣货
    /**
     * Each stage date is a java.util.Date and stays null until that stage's setter is called.
     */
    private Date PrepareDate;//准备时间
    private Date PackDate;//分箱时间
    private Date OutDate;//出库时间
    /**
     * Volume and the OutVolume/OutWeight pair are separate BigDecimals; none is computed from
     * another or from Qty here.
     */
    private BigDecimal Volume;//体积重量
    private BigDecimal OutVolume;//出库体积
    private BigDecimal OutWeight;//出库重量
    private String ContainerCode;//容器编码
    private String SupplierSKU;//供应商SKU
    private String SkuName;//商品名称
    /**
     * Model and ProductCode are separate fields with separate accessors; toString prints both, and
     * setting one never changes the other.
     */
    private String Model;//商品型号
    private String UnitBox;//包装单位
    private String BoxType;//包装类型
    private String Unit;//单位
    private int QtyInBox;//箱容量
    private String Brand;//品牌
    private String SupplierName;//供应商名称
    private int IsUniqueCode;//唯一码
    private String ProductType;//产品类型
    private String ProductTypeID;//产品类型ID
    /**
     * PickSeqno and Seqno are separate ints; both appear in toString, and neither is assigned from
     * the other.
     */
    private int PickSeqno;//拣货次序
    private String Attrs;//显示特征
    /**
     * From here on the fields are public, so code can skip the setters. Because each setter only
     * stores its argument, both routes currently have the same effect, but logic put into a setter
     * would not run on direct field writes.
     */
    public int LunTai;//轮胎数量
    public String Specs;//规格
    public String Figure;//花纹
    /**
     * Tyre size parts are ints, so a size with a fractional part cannot be stored; load index and
     * speed level are kept as Strings.
     */
    public int TreadWidth;//胎面宽度
    public int FlatRatio;//扁平比
    public int HubDiameter;//轮毂直径
    public String LoadIndex;//负载指数
    public String SpeedLevel;//速度级别
    public String Born;//出生地址
    /**
     * Spelled Awbno here, so the bean property is awbno, while the box-detail class spells its
     * waybill field AwbNo with property awbNo. Name-based mapping between the two classes has to
     * allow for the case difference.
     */
    public String Awbno;//运单号
    public String BoxNo;//箱号
    public int Seqno;//拣货次序
    @Override
    public String toString() {
        // Fields are printed in an order of their own: ContainerCode comes after Model, not in
        // declaration order. Null Strings render as 'null' in quotes, while null BigDecimal and
        // Date values print as bare null. A set Date prints through Date.toString in the JVM
        // default time zone, so the same instant prints differently on machines in different
        // zones.
        return "OutOrderDetail{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", SourceOrderNo='" + SourceOrderNo + '\'' +
                ", ClientOrderNo='" + ClientOrderNo + '\'' +
                ", SKU='" + SKU + '\'' +
                ", PlatformSKU='" + PlatformSKU + '\'' +
                ", Batch='" + Batch + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", SubstituteCode='" + SubstituteCode + '\'' +
                ", OrderLineNo='" + OrderLineNo + '\'' +
                ", OrderAccount='" + OrderAccount + '\'' +
                ", OrderMobile='" + OrderMobile + '\'' +
                ", Amount=" + Amount +
                ", AmountNoTax=" + AmountNoTax +
                ", Qty=" + Qty +
                ", QtyPrepare=" + QtyPrepare +
                ", QtyOut=" + QtyOut +
                ", QtyBox=" + QtyBox +
                ", Cost=" + Cost +
                ", OriginalPrice=" + OriginalPrice +
                ", SalePrice=" + SalePrice +
                ", SalePriceNoTax=" + SalePriceNoTax +
                ", OfficialPrice=" + OfficialPrice +
                ", OfficialPriceNoTax=" + OfficialPriceNoTax +
                ", InvoiceNo='" + InvoiceNo + '\'' +
                ", Remark='" + Remark + '\'' +
                ", IsPick=" + IsPick +
                ", PrepareDate=" + PrepareDate +
                ", PackDate=" + PackDate +
                ", OutDate=" + OutDate +
                ", Volume=" + Volume +
                ", OutVolume=" + OutVolume +
                ", OutWeight=" + OutWeight +
                ", SupplierSKU='" + SupplierSKU + '\'' +
                ", SkuName='" + SkuName + '\'' +
                ", Model='" + Model + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", UnitBox='" + UnitBox + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInBox=" + QtyInBox +
                ", Brand='" + Brand + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", IsUniqueCode=" + IsUniqueCode +
                ", ProductType='" + ProductType + '\'' +
                ", ProductTypeID='" + ProductTypeID + '\'' +
                ", PickSeqno=" + PickSeqno +
                ", Attrs='" + Attrs + '\'' +
                ", LunTai=" + LunTai +
                ", Specs='" + Specs + '\'' +
                ", Figure='" + Figure + '\'' +
                ", TreadWidth=" + TreadWidth +
                ", FlatRatio=" + FlatRatio +
                ", HubDiameter=" + HubDiameter +
                ", LoadIndex='" + LoadIndex + '\'' +
                ", SpeedLevel='" + SpeedLevel + '\'' +
                ", Born='" + Born + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", BoxNo='" + BoxNo + '\'' +
                ", Seqno=" + Seqno +
                '}';
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public int getSeqno() {
        return Seqno;
    }

    public void setSeqno(int seqno) {
        Seqno = seqno;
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

    /**
     * Because the field is an int, this getter defines an int property isUniqueCode; the is-prefix
     * convention for boolean getters does not apply.
     */
    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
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

    public String getSupplierSKU() {
        return SupplierSKU;
    }

    public void setSupplierSKU(String supplierSKU) {
        SupplierSKU = supplierSKU;
    }

    /**
     * Returns 0 for an object that was never given an id, since the int field has no null state.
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

    /**
     * The assignment reaches the field only because the parameter's case differs from the field's;
     * a parameter named OrderNo would shadow it.
     */
    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getSourceOrderNo() {
        return SourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        SourceOrderNo = sourceOrderNo;
    }

    public String getClientOrderNo() {
        return ClientOrderNo;
    }

    public void setClientOrderNo(String clientOrderNo) {
        ClientOrderNo = clientOrderNo;
    }

    public String getSKU() {
        return SKU;
    }

    /**
     * The parameter shadows the field, so this. is what makes the assignment store into the
     * object.
     */
    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getPlatformSKU() {
        return PlatformSKU;
    }

    public void setPlatformSKU(String platformSKU) {
        PlatformSKU = platformSKU;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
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

    public String getSubstituteCode() {
        return SubstituteCode;
    }

    public void setSubstituteCode(String substituteCode) {
        SubstituteCode = substituteCode;
    }

    public String getOrderLineNo() {
        return OrderLineNo;
    }

    public void setOrderLineNo(String orderLineNo) {
        OrderLineNo = orderLineNo;
    }

    public String getOrderAccount() {
        return OrderAccount;
    }

    public void setOrderAccount(String orderAccount) {
        OrderAccount = orderAccount;
    }

    public String getOrderMobile() {
        return OrderMobile;
    }

    public void setOrderMobile(String orderMobile) {
        OrderMobile = orderMobile;
    }

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so sharing it cannot change
     * this line, unlike the Date getters.
     */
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

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyPrepare() {
        return QtyPrepare;
    }

    public void setQtyPrepare(int qtyPrepare) {
        QtyPrepare = qtyPrepare;
    }

    public int getQtyOut() {
        return QtyOut;
    }

    public void setQtyOut(int qtyOut) {
        QtyOut = qtyOut;
    }

    public int getQtyBox() {
        return QtyBox;
    }

    public void setQtyBox(int qtyBox) {
        QtyBox = qtyBox;
    }

    public BigDecimal getCost() {
        return Cost;
    }

    public void setCost(BigDecimal cost) {
        Cost = cost;
    }

    public BigDecimal getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        OriginalPrice = originalPrice;
    }

    public BigDecimal getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        SalePrice = salePrice;
    }

    public BigDecimal getSalePriceNoTax() {
        return SalePriceNoTax;
    }

    public void setSalePriceNoTax(BigDecimal salePriceNoTax) {
        SalePriceNoTax = salePriceNoTax;
    }

    public BigDecimal getOfficialPrice() {
        return OfficialPrice;
    }

    public void setOfficialPrice(BigDecimal officialPrice) {
        OfficialPrice = officialPrice;
    }

    public BigDecimal getOfficialPriceNoTax() {
        return OfficialPriceNoTax;
    }

    public void setOfficialPriceNoTax(BigDecimal officialPriceNoTax) {
        OfficialPriceNoTax = officialPriceNoTax;
    }

    public String getInvoiceNo() {
        return InvoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        InvoiceNo = invoiceNo;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getIsPick() {
        return IsPick;
    }

    public void setIsPick(int isPick) {
        IsPick = isPick;
    }

    /**
     * Returns the stored Date object itself, so a caller that calls setTime on it changes this
     * line's prepare date as well.
     */
    public Date getPrepareDate() {
        return PrepareDate;
    }

    /**
     * Stores the caller's Date object without copying it, so later changes the caller makes to
     * that object show up here.
     */
    public void setPrepareDate(Date prepareDate) {
        PrepareDate = prepareDate;
    }

    public Date getPackDate() {
        return PackDate;
    }

    public void setPackDate(Date packDate) {
        PackDate = packDate;
    }

    public Date getOutDate() {
        return OutDate;
    }

    public void setOutDate(Date outDate) {
        OutDate = outDate;
    }

    public BigDecimal getVolume() {
        return Volume;
    }

    public void setVolume(BigDecimal volume) {
        Volume = volume;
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

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    /**
     * Its matching setter sits further down, after the Attrs accessors; together they are
     * ProductType's only accessors.
     */
    public String getProductType() {
        return ProductType;
    }

    public int getPickSeqno() {
        return PickSeqno;
    }

    public void setPickSeqno(int pickSeqno) {
        PickSeqno = pickSeqno;
    }

    public String getAttrs() {
        return Attrs;
    }

    public void setAttrs(String attrs) {
        Attrs = attrs;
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

}
