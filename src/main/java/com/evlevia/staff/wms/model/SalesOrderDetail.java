/*
 * Holds one line item of a sales order: warehouse, product identifiers, per-line quantity
 * counters, prices, descriptive product attributes and further numeric and text attributes. All of
 * these are public mutable fields with matching accessors. No method computes or cross-checks
 * anything; for example, Amount is not derived from SalePrice and Qty, and the quantity counters
 * are not checked against each other. Instances are kept in SalesOrder.details and serialized with
 * it, using the implicit serialVersionUID, so adding or removing fields changes that id.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 出库单详情
 */

public class SalesOrderDetail implements Serializable {

    /**
     * 选中状态
     */
    public int selected = 0;
    /**
     * Location and identifier strings start as null and are stored as given, with no format check.
     */
    public String HouseCode;
    public String HouseName;
    /**
     * This is a separate copy of the order number; nothing ties it to the parent SalesOrder's
     * OrderNo.
     */
    public String OrderNo;
    public String ProductCode;
    public String SKU;
    public String PlatformSKU;
    public String Batch;
    public String OrderLineNo;
    public String GoodsCode;
    public String SubstituteCode;
    /**
     * Per-line quantities are plain ints that default to 0; no method compares them with each
     * other or with the header totals in SalesOrder.
     */
    public int Qty;
    public int QtyConfirm;
    public int QtyConfirmFirst;
    public String ClientOrderNo;
    /**
     * 出库单详情、已拣货
     */
    public int QtyOutOrder;
    /**
     * 出库单详情、已配货
     */
    public int QtyPrepare;
    /**
     * 出库单详情、已出库
     */
    public int QtyOut;
    /**
     * 出库单详情、已退回
     */
    public int QtyReturn;
    /**
     * Money fields are BigDecimal and start as null, so arithmetic on an unset price throws
     * NullPointerException. BigDecimal.equals also compares scale, so 2.0 and 2.00 are unequal,
     * while compareTo returns 0 for them.
     */
    public BigDecimal Amount;
    public BigDecimal AmountNoTax;
    public BigDecimal Cost;
    public BigDecimal SalePrice;
    public BigDecimal SalePriceNoTax;
    /**
     * 指导价
     */
    public BigDecimal OriginalPrice;
    /**
     * 官方价
     */
    public BigDecimal OfficialPrice;
    /**
     * 官方价（不含税）
     */
    public BigDecimal OfficialPriceNoTax;
    public String Remark;
    public String OrderAccount;
    public String OrderMobile;
    /**
     * This status is independent of SalesOrder.StatusAccount; setting one does not change the
     * other.
     */
    public int StatusAccount;
    public String ProductName;
    public String SupplierSKU;
    public String SkuName;
    public String Brand;
    public String Unit;
    public String Attrs;
    public String Specs;
    /**
     * Volume and Weight carry no unit in this class and are stored as supplied.
     */
    public BigDecimal Volume;
    public BigDecimal Weight;
    public String UnitBox;
    public String BoxType;
    /**
     * QtyInBox defaults to 0, so any caller dividing a quantity by it must handle zero, since int
     * division by zero throws ArithmeticException.
     */
    public int QtyInBox;
    /**
     * 是否启用唯一码
     */
    public int IsUniqueCode;
    /**
     * These fields are stored as given. The int ones default to 0 and the String ones to null, so
     * a 0 may mean unset.
     */
    public int LunTai;
    public String Figure;
    public int TreadWidth;
    public int FlatRatio;
    public int HubDiameter;
    public String LoadIndex;
    public String SpeedLevel;
    public String Born;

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

    public String getClientOrderNo() {
        return ClientOrderNo;
    }

    public void setClientOrderNo(String clientOrderNo) {
        ClientOrderNo = clientOrderNo;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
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
     * The parameter has the same name as the field, so this. is required; a bare SKU = SKU would
     * leave the field unchanged.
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

    public String getOrderLineNo() {
        return OrderLineNo;
    }

    public void setOrderLineNo(String orderLineNo) {
        OrderLineNo = orderLineNo;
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

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyConfirm() {
        return QtyConfirm;
    }

    public void setQtyConfirm(int qtyConfirm) {
        QtyConfirm = qtyConfirm;
    }

    public int getQtyConfirmFirst() {
        return QtyConfirmFirst;
    }

    public void setQtyConfirmFirst(int qtyConfirmFirst) {
        QtyConfirmFirst = qtyConfirmFirst;
    }

    public int getQtyOutOrder() {
        return QtyOutOrder;
    }

    public void setQtyOutOrder(int qtyOutOrder) {
        QtyOutOrder = qtyOutOrder;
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

    public int getQtyReturn() {
        return QtyReturn;
    }

    public void setQtyReturn(int qtyReturn) {
        QtyReturn = qtyReturn;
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

    public BigDecimal getCost() {
        return Cost;
    }

    public void setCost(BigDecimal cost) {
        Cost = cost;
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

    public BigDecimal getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        OriginalPrice = originalPrice;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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

    public int getStatusAccount() {
        return StatusAccount;
    }

    public void setStatusAccount(int statusAccount) {
        StatusAccount = statusAccount;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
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

    /**
     * As in setSKU, the parameter matches the field name exactly, so this. is what makes the write
     * reach the field.
     */
    public void setSkuName(String SkuName) {
        this.SkuName = SkuName;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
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

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    /**
     * The unique-code flag is an int with no range check; any value is stored as passed.
     */
    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }
}
