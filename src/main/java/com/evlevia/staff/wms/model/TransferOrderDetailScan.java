/*
 * Holds one scan record taken against a transfer order. It records where the scan happened
 * (HouseCode, AreaCode, ContainerCode), what was scanned (ProductCode, SKU, and the descriptive,
 * carrier, pallet, volume, weight and dimension fields a detail line also has) and how much,
 * through ScanType, QtyScan and a text ScanDate. It links to its order only through the OrderNo
 * text and has no line number, so matching a scan to a TransferOrderDetail can only use values
 * both classes share, such as ProductCode or SKU. Every accessor reads or writes one public field,
 * and nothing is validated or computed.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class TransferOrderDetailScan implements Serializable {
   /**
    * A long, wider than the int ids of TransferOrder and TransferOrderDetail. Casting a scan id
    * into either of those silently wraps any value above Integer.MAX_VALUE.
    */
   private long id;
   /**
    * Int with no fixed set of values in this class; a record whose type was never set reads 0.
    */
   public int ScanType;   // 扫描类型

   public String OrderNo;
   /**
    * A single warehouse code, unlike the order's F/T pair; nothing here says which of the two it
    * should match.
    */
   public String HouseCode;
   public String AreaCode;
   /**
    * Holds one code, while ContainerCodes further down holds a packed list. The two separate
    * fields are easy to confuse, and nothing here relates them.
    */
   public String ContainerCode;
   public String ProductCode;
   public String SKU;
   /**
    * Count for this one record only; nothing aggregates it. A scanned total per SKU is the sum
    * over the matching records, for example 6 + 4 = 10, and nothing here compares that total with
    * a detail line's counters.
    */
   public int QtyScan;
   /**
    * Text rather than a date type, so parse it before ordering scans by time.
    */
   public String ScanDate;

   public String ProductName;                  // 商品描述
   public String ProductNameShortName;
   public String SupplierSKU;
   public String SkuName;
   public String Unit;                         // 商品单位，如：件/条/根/台等
   public int QtyInBox;                     // 整箱数量
   public String UnitBox;                      // 整箱数量单位，如：件/条/根/台/箱等
   public String BoxType;                      // 箱型
   public String Brand;                        // 品牌
   public String Attrs;                        // 属性
   public String Specs;                        // 规格
   public String CargoTypeName;                // 货物名称
   public String SpecsType;                    // 规格类型
   public int CargoTypeID;                     // 货物类型ID
   public String OutPackCode;                  // 出库载体码
   public int OutPackQty;                      // 出库载体内件数
   public BigDecimal OutVolume;                // 出库载体总体积m³
   /**
    * As on the detail line, these BigDecimal totals start null and are not derived from the
    * per-piece Volume and Weight.
    */
   public BigDecimal OutWeight;                // 出库载体总重量kg
   public String ContainerCodes;               // 托盘IDs
   public String ContainerPlan;                // 托盘布置信息
    public String GoodsCode;


   /**
    * Per-piece values kept separate from OutVolume and OutWeight; nothing multiplies one into the
    * other.
    */
   public BigDecimal Volume;                   // 单件体积
   public BigDecimal Weight;                   // 单件重量

    /**
     * Mirror the detail line's fields of the same names. No shared superclass or copy method links
     * the two classes, so a field added to one must be added to the other separately.
     */
    public int reBox;
    public int rePack;
    public String reBoxPackCode;

    /**
     * Same int/String split as on the detail line: unset numeric dimensions read 0 and unset text
     * ones read null.
     */
    public int TreadWidth;                      // 胎面宽度:195
    public String Figure;                       // 花纹:695
    public int FlatRatio;                       // 扁平比:6
    public int HubDiameter;                     // 轮毂直径:17
    public String LoadIndex;                    // 负载指数:78
    public String SpeedLevel;                   // 速度等级:W
    public String Born;                         // 生产厂商

    public String getFigure() {
        return Figure;
    }

    /**
     * The lower-case parameter lets the plain assignment reach the capitalised field. Setters
     * whose parameter matches the field exactly, such as setId, setSKU and the re* setters, rely
     * on this. instead.
     */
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

    /**
     * Takes a long, so an int id from another model widens without loss, though the reverse
     * direction does not.
     */
    public void setId(long id) {
        this.id = id;
    }

    public int getScanType() {
        return ScanType;
    }

    public void setScanType(int scanType) {
        ScanType = scanType;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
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

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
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

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    /**
     * Accepts any int, including 0 and negatives, and touches no other field.
     */
    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public String getScanDate() {
        return ScanDate;
    }

    public void setScanDate(String scanDate) {
        ScanDate = scanDate;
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

    /**
     * Leaves OutVolume and OutWeight as they were; the totals do not follow a change in count.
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
     * Stores the reference as given; passing null clears the value.
     */
    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }
}
