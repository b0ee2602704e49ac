/*
 * Holds one scanned box in a general scan flow. It carries the business and source order numbers,
 * box number and SKU, product and tyre attributes, in and out quantities with their scan times,
 * and a list of per-box detail rows. The object only stores values. In and out data are
 * independent fields, and nothing here derives them from each other or from the details list.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.List;

/*箱子-通用流程*/
public class CommonBoxScan implements Serializable {
    private int id;
    private String BusinessID;//业务单号
    private String SourceOrderNo;//来源单号
    private String SKU;//SKU
    private String BoxNo;//箱号
    private String ProductName;//商品名称
    /**
     * Public like the other tyre fields here, so it is reachable directly as well as through the
     * accessors; unlike the check-order records, this class has no LunTai field.
     */
    public String Specs;//规格
    public String Figure;//图形
    public int TreadWidth; //轮辋
    public int FlatRatio; //扁平比
    public int HubDiameter; //轮毂
    public String LoadIndex;//载重指数
    public String SpeedLevel;//速度级别
    public String Born;//出生胎
    private String SkuName;//英文名称
    private String Unit;//单位
    private String UnitBox;//包装单位
    private String SupplierSKU;//供应商SKU
    private String GoodsCode;//商品编码
    /**
     * QtyIn and QtyOut are separate ints that both default to 0, so a box never scanned in or out
     * reads 0 for both.
     */
    private int QtyIn;//入库数量
    private int QtyOut;//出库数量
    /**
     * Times are held as strings, so their format is whatever the producer supplies; nothing here
     * parses them.
     */
    private String InScanDate;//入库扫描时间
    private String OutScanDate;//出库扫描时间

    /**
     * Null until setDetails is called, so readers must handle a null list.
     */
    private List<CommonBoxScanDetail> details;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getSourceOrderNo() {
        return SourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        SourceOrderNo = sourceOrderNo;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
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

    public String getUnitBox() {
        return UnitBox;
    }

    public void setUnitBox(String unitBox) {
        UnitBox = unitBox;
    }

    public String getSupplierSKU() {
        return SupplierSKU;
    }

    public void setSupplierSKU(String supplierSKU) {
        SupplierSKU = supplierSKU;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public int getQtyIn() {
        return QtyIn;
    }

    public void setQtyIn(int qtyIn) {
        QtyIn = qtyIn;
    }

    public int getQtyOut() {
        return QtyOut;
    }

    public void setQtyOut(int qtyOut) {
        QtyOut = qtyOut;
    }

    public String getInScanDate() {
        return InScanDate;
    }

    public void setInScanDate(String inScanDate) {
        InScanDate = inScanDate;
    }

    public String getOutScanDate() {
        return OutScanDate;
    }

    public void setOutScanDate(String outScanDate) {
        OutScanDate = outScanDate;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list change
     * this object's details.
     */
    public List<CommonBoxScanDetail> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here, and
     * passing null leaves the object with no details.
     */
    public void setDetails(List<CommonBoxScanDetail> details) {
        this.details = details;
    }
}
