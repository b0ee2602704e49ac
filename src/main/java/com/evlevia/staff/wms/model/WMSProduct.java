/*
 * Describes one product master record as a mutable bean: int handling flags, inner and outer
 * packaging sizes, weights, price and cost amounts, descriptive codes, dimension and rating
 * fields, and last in and out times. All fields are public, and each one also has a getter and
 * setter that only store or return it, so direct access and the accessors act on the same state.
 * Nothing is derived between fields or validated. Ints start at 0 and object fields at null. The
 * jxl import is used only for the two DateTime fields.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

import jxl.write.DateTime;

/*
* 商品资料
* */
public class WMSProduct implements Serializable {

    /**
     * The handling flags from MixContainer through IsAudit are ints rather than booleans, so any
     * value is accepted and a product whose setter never ran reads 0.
     */
    public int MixContainer;//是否可以混容器
    public int AutoSplit;// 自动拆分
    public int IsLockIn;// 是否锁单
    public int AviationLimit;//航空禁运
    /**
     * reBox and rePack start in lower case, so their setters need this. to reach the field.
     * Introspection reports them as reBox and rePack, which match the field names, unlike the
     * capitalised fields.
     */
    public int reBox;//是否需要二次包装
    public int rePack;// 是否需要二次包装
    public String reBoxPackCode;//二次包装箱号
    public int IsAudit;//是否审核
    public int QtyInBox;// 默认包装数量
    public int QtyWarning;//预警数量
    /**
     * Weight and GrossWeight are separate BigDecimals, and nothing checks how one relates to the
     * other.
     */
    public BigDecimal Weight;
    public BigDecimal GrossWeight;
    public BigDecimal Price;
    /**
     * All three names share the int type and default to 0, while the Strings declared on the next
     * line default to null.
     */
    public int FlatRatio, LunTai, HubDiameter;
    public String DepartmentID, BarcodeTemplateID, Unit, Tags, BoxType, Attrs, Model, Specs, ProductType, SupplierCode,
            ImagePath,
            Figure, GoodsCode, Remark,
            LoadIndex, SpeedLevel, Born;
    /**
     * Volume is stored, not computed. With SizeLength 2, SizeWidth 3 and SizeHeight 4, Volume
     * stays null unless 24 is set explicitly. The same holds for OutVolume and the Out size
     * fields.
     */
    public BigDecimal Volume;
    public BigDecimal CostAvg;
    public BigDecimal Cost;
    public String ProductSource;
    public BigDecimal SizeLength;
    public BigDecimal SizeWidth;
    public int Delflag;
    public BigDecimal SizeHeight;
    /**
     * SizeUnit is a free string tied to the three Size fields only by naming, and changing it
     * converts none of them.
     */
    public String SizeUnit;
    /**
     * The Out fields form a second packaging description with its own OutSizeUnit. They are
     * independent of QtyInBox, UnitBox and the inner Size fields.
     */
    public String OutPackCode;//包装码
    public int OutPackQty;//包装数量
    public BigDecimal OutVolume;//包装体积
    public BigDecimal OutWeight;//包装重量
    public BigDecimal OutSizeLength;//包装长
    public BigDecimal OutSizeWidth;//包装宽
    public BigDecimal OutSizeHeight;//包装高
    public String OutSizeUnit;//包装单位
    /**
     * IsOut and TreadWidth share a declaration only because both are int; IsLockOut on the next
     * line is another separate int flag.
     */
    public int IsOut, TreadWidth;
    public int IsLockOut;
    public String InputType;//输入类型
    public String ProductCode, ProductName, ProductNameShort, ProductTypeID;
    /**
     * Typed with the jxl library's writable DateTime rather than a standard Java date type, so
     * values must be built through that library. WMSInventory's String LastInDate needs converting
     * to match this type.
     */
    public DateTime LastInDate, LastOutDate;//最后入库出库时间
    public String UnitBox;//包装单位
    public int IsReturn;//是否做退货入库
    public int IsUniqueCode;//是否唯一码管理

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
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

    public String getProductSource() {
        return ProductSource;
    }

    public void setProductSource(String productSource) {
        ProductSource = productSource;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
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

    public String getProductNameShort() {
        return ProductNameShort;
    }

    public void setProductNameShort(String productNameShort) {
        ProductNameShort = productNameShort;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getSpecs() {
        return Specs;
    }

    public void setSpecs(String specs) {
        Specs = specs;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getAttrs() {
        return Attrs;
    }

    public void setAttrs(String attrs) {
        Attrs = attrs;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String tags) {
        Tags = tags;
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

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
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

    public BigDecimal getGrossWeight() {
        return GrossWeight;
    }

    public void setGrossWeight(BigDecimal grossWeight) {
        GrossWeight = grossWeight;
    }

    public String getSizeUnit() {
        return SizeUnit;
    }

    public void setSizeUnit(String sizeUnit) {
        SizeUnit = sizeUnit;
    }

    public BigDecimal getSizeLength() {
        return SizeLength;
    }

    public void setSizeLength(BigDecimal sizeLength) {
        SizeLength = sizeLength;
    }

    public BigDecimal getSizeWidth() {
        return SizeWidth;
    }

    public void setSizeWidth(BigDecimal sizeWidth) {
        SizeWidth = sizeWidth;
    }

    public BigDecimal getSizeHeight() {
        return SizeHeight;
    }

    public void setSizeHeight(BigDecimal sizeHeight) {
        SizeHeight = sizeHeight;
    }

    public int getQtyWarning() {
        return QtyWarning;
    }

    public void setQtyWarning(int qtyWarning) {
        QtyWarning = qtyWarning;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    /**
     * Price is independent of Cost and CostAvg, so no margin or ordering between them is enforced.
     */
    public void setPrice(BigDecimal price) {
        Price = price;
    }


    public BigDecimal getCost() {
        return Cost;
    }

    public void setCost(BigDecimal cost) {
        Cost = cost;
    }

    public BigDecimal getCostAvg() {
        return CostAvg;
    }

    public void setCostAvg(BigDecimal costAvg) {
        CostAvg = costAvg;
    }

    public DateTime getLastInDate() {
        return LastInDate;
    }

    public void setLastInDate(DateTime lastInDate) {
        LastInDate = lastInDate;
    }

    public DateTime getLastOutDate() {
        return LastOutDate;
    }

    public void setLastOutDate(DateTime lastOutDate) {
        LastOutDate = lastOutDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getIsOut() {
        return IsOut;
    }

    public void setIsOut(int isOut) {
        IsOut = isOut;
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

    /**
     * reBoxPackCode is not tied to the reBox or rePack flags; setting a flag to 0 leaves any
     * stored code in place.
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

    /**
     * OutPackQty is separate from QtyInBox. For example, QtyInBox 12 with OutPackQty 0 is kept
     * exactly as given.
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

    public BigDecimal getOutSizeHeight() {
        return OutSizeHeight;
    }

    public void setOutSizeHeight(BigDecimal outSizeHeight) {
        OutSizeHeight = outSizeHeight;
    }

    public String getOutSizeUnit() {
        return OutSizeUnit;
    }

    public void setOutSizeUnit(String outSizeUnit) {
        OutSizeUnit = outSizeUnit;
    }

    public int getAutoSplit() {
        return AutoSplit;
    }

    public void setAutoSplit(int autoSplit) {
        AutoSplit = autoSplit;
    }


    public int getIsLockOut() {
        return IsLockOut;
    }

    public void setIsLockOut(int isLockOut) {
        IsLockOut = isLockOut;
    }

    public int getIsLockIn() {
        return IsLockIn;
    }

    public void setIsLockIn(int isLockIn) {
        IsLockIn = isLockIn;
    }

    public int getAviationLimit() {
        return AviationLimit;
    }

    public void setAviationLimit(int aviationLimit) {
        AviationLimit = aviationLimit;
    }

    public int getMixContainer() {
        return MixContainer;
    }

    public void setMixContainer(int mixContainer) {
        MixContainer = mixContainer;
    }

    public int getIsAudit() {
        return IsAudit;
    }

    public void setIsAudit(int isAudit) {
        IsAudit = isAudit;
    }


    public int getIsReturn() {
        return IsReturn;
    }

    public void setIsReturn(int isReturn) {
        IsReturn = isReturn;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getBarcodeTemplateID() {
        return BarcodeTemplateID;
    }

    public void setBarcodeTemplateID(String barcodeTemplateID) {
        BarcodeTemplateID = barcodeTemplateID;
    }

    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    public int getDelflag() {
        return Delflag;
    }

    /**
     * Only stores the flag. No other field is cleared or locked when it changes, and IsLockIn and
     * IsLockOut keep their own values.
     */
    public void setDelflag(int delflag) {
        Delflag = delflag;
    }
}
