/*
 * Holds one detail line of a check order: the order, warehouse, container and batch it belongs to,
 * product and packing data, tyre attributes, planned and scanned quantity, two status codes and a
 * flag for unique-code items. Its fields largely overlap the container-level record. It adds
 * BatchInv and IsUniqueCode and lacks the platform SKU and the product names. Like that record it
 * only stores and returns values and performs no checks. It has no toString of its own, so
 * printing it gives the default class-name-and-hash form.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/*单据明细*/
public class CheckOrderDetail implements Serializable {
    /**
     * Serializable with no transient fields, so every field here, including BatchInv and
     * IsUniqueCode, is written along with the object.
     */
    private int id;
    private String OrderNo;
    private String HouseCode;
    private String ContainerCode;
    private String SKU;
    /**
     * Kept as an opaque string; nothing here parses or compares it.
     */
    private String BatchInv;
    private String ProductCode;
    private String Model;
    /**
     * Public like the tyre fields below it, so it can be read and written with or without the
     * accessors, and it reads 0 when unset.
     */
    public int LunTai; //轮胎
    public String Specs;//规格
    public String Figure;//图形
    public int TreadWidth; //轮辋
    public int FlatRatio; //扁平比
    public int HubDiameter; //轮毂
    public String LoadIndex;//载重指数
    public String SpeedLevel;//速度级别
    public String Born;//出生胎

    private String GoodsCode;
    private String Unit;//单位
    /**
     * Only a stored count; no code in this class combines it with Qty or any other field.
     */
    private int QtyInBox; //箱/配件包装中标准数量
    private String UnitBox;
    private String BoxType; //逻辑箱/拖盘
    private String SupplierName; //供应商名称
    private String Brand; //品牌
    private String SupplierSKU;
    private String SkuName;
    private int Qty; //数量
    /**
     * No code here ties this to Qty; a caller that raises it must also decide when Status moves to
     * its final value.
     */
    private int QtyScan; //已扫描数量
    /**
     * Defaults to 0, so a line that has never been set reads as not scanned.
     */
    private int Status; //0未扫描1部分扫描2完成扫描
    private int ScanStatus;//明细状态0未扫描1扫描中2完成
    /**
     * Stored as an int, not a boolean, so any value is accepted. A test for == 1 treats every
     * other value as not unique, while a test for non-zero would treat stray values as unique.
     */
    private int IsUniqueCode; //1是唯一码,0不是唯一码
    /**
     * Both product-type fields are strings, so the ID is not numeric in this class.
     */
    private String ProductType; //产品分类
    private String ProductTypeID; //产品分类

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

    public int getScanStatus() {
        return ScanStatus;
    }

    public void setScanStatus(int scanStatus) {
        ScanStatus = scanStatus;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getSKU() {
        return SKU;
    }

    /**
     * The parameter shadows the field of the same name, so this. is what makes the assignment
     * reach the field.
     */
    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getBatchInv() {
        return BatchInv;
    }

    public void setBatchInv(String batchInv) {
        BatchInv = batchInv;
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

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    /**
     * Takes any int; the field comment names the two values that carry meaning.
     */
    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }
}
