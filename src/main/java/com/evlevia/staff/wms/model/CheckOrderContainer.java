/*
 * Holds one container line of a check order as a plain serializable record. It carries the order,
 * warehouse and container codes, product identity and packing data, planned and scanned
 * quantities, two status codes and a block of tyre attributes. Values go in and out only through
 * the setters, the getters and the public tyre fields. No method checks or derives anything, so
 * Qty, QtyScan, Status and ScanStatus stay consistent only if callers keep them so. toString
 * renders every field for logging.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java serialization write every field here, private and public
 * alike, since none is static or transient.
 */
public class CheckOrderContainer implements Serializable {
    private int id;
    private String OrderNo;
    private String HouseCode;
    private String ContainerCode;
    private String SKU;
    private String SupplierSKU;
    private String PlatformSKU;
    private String ProductCode;
    private String ProductName;
    private String ProductNameShortName;
    private String SkuName;
    private String Model;
    private String GoodsCode;
    private String Unit;
    private String UnitBox;
    private String BoxType;
    private int QtyInBox;
    private String Brand;
    private String SupplierName;
    private String ProductType;
    private String ProductTypeID;
    private int Qty;
    private int QtyScan;
    /**
     * An int defaults to 0, so a freshly built object reads as the first state listed here until
     * setStatus is called.
     */
    private int Status;//明细状态0未扫描1扫描中2完成
    /**
     * Kept apart from Status: this code allows values up to 3 while Status stops at 2, so code
     * that compares the two must not assume they use the same scale.
     */
    private int ScanStatus;//逻箱/拖箱扫描状态：0未扫描1扫描中2部分完成3完成

    /**
     * The tyre fields are public and also have getters and setters, so they can be changed
     * directly without going through any setter; both routes reach the same storage.
     */
    public int LunTai; //轮胎
    public String Specs;//规格
    public String Figure;//图形
    /**
     * The numeric sizes are ints, so a value with a fraction cannot be held here, while LoadIndex
     * and SpeedLevel below are strings.
     */
    public int TreadWidth; //轮辋
    public int FlatRatio; //扁平比
    public int HubDiameter; //轮毂
    public String LoadIndex;//载重指数
    public String SpeedLevel;//速度级别
    public String Born;//出生胎

    /**
     * Builds the text by plain concatenation, so a null string prints inside quotes as 'null' and
     * an unset number prints as 0. For example, with id 5 and OrderNo "A1" and nothing else set,
     * the text starts CheckOrderContainer{id=5, OrderNo='A1', HouseCode='null' and ends with
     * Born='null'}.
     */
    @Override
    public String toString() {
        return "CheckOrderContainer{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", SKU='" + SKU + '\'' +
                ", SupplierSKU='" + SupplierSKU + '\'' +
                ", PlatformSKU='" + PlatformSKU + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", ProductNameShortName='" + ProductNameShortName + '\'' +
                ", SkuName='" + SkuName + '\'' +
                ", Model='" + Model + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", UnitBox='" + UnitBox + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInBox=" + QtyInBox +
                ", Brand='" + Brand + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", ProductType='" + ProductType + '\'' +
                ", ProductTypeID='" + ProductTypeID + '\'' +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", Status=" + Status +
                ", ScanStatus=" + ScanStatus +
                ", LunTai=" + LunTai +
                ", Specs='" + Specs + '\'' +
                ", Figure='" + Figure + '\'' +
                ", TreadWidth=" + TreadWidth +
                ", FlatRatio=" + FlatRatio +
                ", HubDiameter=" + HubDiameter +
                ", LoadIndex='" + LoadIndex + '\'' +
                ", SpeedLevel='" + SpeedLevel + '\'' +
                ", Born='" + Born + '\'' +
                '}';
    }

    public String getModel() {
        return Model;
    }

    /**
     * Each setter assigns the capitalised field from a lowercase parameter, so no this. is needed,
     * and the argument is stored as given with no null or range check.
     */
    public void setModel(String model) {
        Model = model;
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

    public String getSKU() {
        return SKU;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the
     * assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getSupplierSKU() {
        return SupplierSKU;
    }

    public void setSupplierSKU(String supplierSKU) {
        SupplierSKU = supplierSKU;
    }

    public String getPlatformSKU() {
        return PlatformSKU;
    }

    public void setPlatformSKU(String platformSKU) {
        PlatformSKU = platformSKU;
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

    public String getProductNameShortName() {
        return ProductNameShortName;
    }

    public void setProductNameShortName(String productNameShortName) {
        ProductNameShortName = productNameShortName;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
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

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public int getQtyInBox() {
        return QtyInBox;
    }

    /**
     * Stored independently of Qty; nothing in this class divides one by the other or checks one
     * against the other.
     */
    public void setQtyInBox(int qtyInBox) {
        QtyInBox = qtyInBox;
    }


    public int getLunTai() {
        return LunTai;
    }

    /**
     * Writes the same public field that other code may also set directly.
     */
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

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    /**
     * No check keeps QtyScan between 0 and Qty; a negative or larger value is stored as given.
     */
    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Any int is accepted, including values outside the range listed at the field.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public int getScanStatus() {
        return ScanStatus;
    }

    /**
     * Like setStatus, this performs no range check, so keeping the value within 0 to 3 is left to
     * the caller.
     */
    public void setScanStatus(int scanStatus) {
        ScanStatus = scanStatus;
    }

}
