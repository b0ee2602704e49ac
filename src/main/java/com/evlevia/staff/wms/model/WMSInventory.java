/*
 * Holds one inventory record as a plain mutable bean: product, supplier, department, warehouse,
 * area and container identifiers, several stock counts, cost and price amounts, and a group of
 * dimension and rating fields. Every field has a getter and setter that only store or return the
 * value as given, with no checks and no links between fields. Ints start at 0, and Strings and
 * BigDecimals start at null until a setter runs. Many names match WMSProduct, but neither class
 * refers to the other, so callers must copy values between them.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * JavaBean introspection derives property names from the accessors, not the fields. So getQtyStock
 * becomes property qtyStock, but getSKU stays SKU because a name whose first two letters are
 * capitals keeps its case. Keep this in mind when mapping by property name rather than by field
 * name.
 */
public class WMSInventory implements Serializable {

    private String Attrs;// 属性
    private String Batch;//批号
    private String BoxType;//包装类型
    private String Brand;// 品牌
    private String BusinessID;//业务ID
    private String BusinessName;//业务名称
    private String ContainerCode;//容器
    /**
     * ContainerCodes is a separate String from ContainerCode, and no setter keeps the two in step.
     */
    private String ContainerCodes;//原容器CODE
    private String ContainerType;//容器类型
    /**
     * Amounts stay null until set. Compare them with compareTo, because BigDecimal.equals also
     * checks scale: 1.0 and 1.00 are not equal, yet compareTo returns 0.
     */
    private BigDecimal Cost;// 成本价
    private BigDecimal CostAvg;// 平均成本
    private String DefaultContainerCode;//默认容器OR散货区；
    /**
     * Delflag here and IsLockOut below are plain ints, so any value is accepted, and a record
     * whose setter never ran reads 0.
     */
    private int Delflag;//删除标志
    private String DepartmentID;//所属部门
    private String DepartmentName;//部门名称
    private String GoodsCode;//商品编码
    private String HouseCode;//库房
    private String HouseName;//库房名字
    private int IsLockOut;//是否锁住出货
    /**
     * LastInDate is kept as text, unlike the DateTime field of the same name in WMSProduct, so
     * moving a value between the two needs an explicit conversion.
     */
    private String LastInDate;//最后入库时间
    private String Model;//型号
    private int Moq;// 最小起订量
    /**
     * Both names on this line are BigDecimal. The taxed and untaxed prices are set independently,
     * so setting OfficialPrice to 113 leaves OfficialPriceNoTax null.
     */
    private BigDecimal OfficialPrice, OfficialPriceNoTax;// 官方指导价/不含税
    private String ProductCode;//商品编码
    private String ProductName;//商品
    private String ProductNameShort;//商品名字简写
    private String ProductType;//商品类型
    private String ProductTypeID;//商品类型
    private int QtyInBox;// 默认包装数量
    /**
     * QtyScanIn, QtyStock, QtyStockOld and QtyStockTmp are not tied together. No setter adjusts
     * another count, and negative values pass through unchecked.
     */
    private int QtyScanIn;//来货数量
    private int QtyStock;//库存
    private int QtyStockOld;// 历史库存数量
    private int QtyStockTmp;//绿色通道
    private String SKU;//sku
    private BigDecimal SalePrice, SalePriceNoTax;// 销售价/不含税
    private String SkuName;//SKU
    private String SupplierCode;//供应商
    private String SupplierName;//供应商名字
    private String SupplierSKU;//供应商SKU
    private String Unit;// 单位
    private String UnitBox;// 包装单位
    /**
     * Unlike the private fields above, these are public, so they can be read or written directly
     * as well as through their accessors; both routes reach the same field.
     */
    public int HubDiameter,
            LunTai,
            TreadWidth,
            FlatRatio;
    public String Specs,
            Figure,
            LoadIndex,
            SpeedLevel,
            Born;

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

    public int getQtyScanIn() {
        return QtyScanIn;
    }

    public void setQtyScanIn(int qtyScanIn) {
        QtyScanIn = qtyScanIn;
    }

    public String getDefaultContainerCode() {
        return DefaultContainerCode;
    }

    public void setDefaultContainerCode(String defaultContainerCode) {
        DefaultContainerCode = defaultContainerCode;
    }

    public String getContainerCodes() {
        return ContainerCodes;
    }

    public void setContainerCodes(String containerCodes) {
        ContainerCodes = containerCodes;
    }


    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }


    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getSKU() {
        return SKU;
    }

    /**
     * The this. prefix is needed because the parameter shadows the field; a bare SKU = SKU would
     * only reassign the parameter.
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

    public String getSkuName() {
        return SkuName;
    }

    /**
     * The parameter has the field's exact name, so this. is what makes the assignment reach the
     * field.
     */
    public void setSkuName(String SkuName) {
        this.SkuName = SkuName;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    /**
     * Declared after its accessors. Java lets methods use a field declared anywhere in the class,
     * so this position has no effect.
     */
    private String AreaCode;//库区

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getContainerType() {
        return ContainerType;
    }

    public void setContainerType(String containerType) {
        ContainerType = containerType;
    }


    public String getLastInDate() {
        return LastInDate;
    }

    public void setLastInDate(String lastInDate) {
        LastInDate = lastInDate;
    }

    public int getQtyStock() {
        return QtyStock;
    }

    /**
     * Only replaces the count. QtyStockOld is not updated here, so keeping the previous value is
     * the caller's job, for example by calling setQtyStockOld(getQtyStock()) first.
     */
    public void setQtyStock(int qtyStock) {
        QtyStock = qtyStock;
    }

    public int getIsLockOut() {
        return IsLockOut;
    }

    public void setIsLockOut(int isLockOut) {
        IsLockOut = isLockOut;
    }


    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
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

    public String getSupplierSKU() {
        return SupplierSKU;
    }

    public void setSupplierSKU(String supplierSKU) {
        SupplierSKU = supplierSKU;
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

    public int getMoq() {
        return Moq;
    }

    public void setMoq(int moq) {
        Moq = moq;
    }

    public BigDecimal getCost() {
        return Cost;
    }

    public void setCost(BigDecimal cost) {
        // CostAvg is not recalculated when Cost changes; each amount is set on its own.
        Cost = cost;
    }

    public BigDecimal getCostAvg() {
        return CostAvg;
    }

    public void setCostAvg(BigDecimal costAvg) {
        CostAvg = costAvg;
    }

    public BigDecimal getSalePrice() {
        return SalePrice;
    }

    /**
     * SalePriceNoTax is not derived from this value, so a caller that changes one price must set
     * the other too.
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

    public int getQtyStockOld() {
        return QtyStockOld;
    }

    public void setQtyStockOld(int qtyStockOld) {
        QtyStockOld = qtyStockOld;
    }

    public int getQtyStockTmp() {
        return QtyStockTmp;
    }

    public void setQtyStockTmp(int qtyStockTmp) {
        QtyStockTmp = qtyStockTmp;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }
}
