/*
 * Holds one product line of a check order: product identity, tyre attributes, planned and scanned
 * quantities with a single status code, and unit data including QtyInUint. Unlike the container
 * and detail records it has no warehouse, container or SKU code, so the identifying fields it
 * offers are id, OrderNo and ProductCode. It only stores values. Its toString prints every field
 * except SkuName.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/*单据明细*/
public class CheckOrderProduct implements Serializable {
    private int id;
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    /**
     * Public and also given accessors, so assignments may bypass the setters; both routes reach
     * the same field.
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

    private String BoxType;
    private int Qty;
    private int QtyScan;
    /**
     * Unlike the detail record this class has no separate ScanStatus, so this one field carries
     * the whole scan state, and an unset object reads 0.
     */
    private int Status; //0未扫描1扫描中2完成
    private String GoodsCode;
    private String SkuName;
    private String Unit;
    /**
     * Defaults to 0 when not set, and nothing here checks it against Qty or QtyScan.
     */
    private int QtyInUint;

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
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

    public int getLunTai() {
        return LunTai;
    }

    public void setLunTai(int lunTai) {
        LunTai = lunTai;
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

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public int getQty() {
        return Qty;
    }

    /**
     * A plain int; zero or negative values are stored unchanged.
     */
    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    /**
     * Stored as given, with no bound against Qty.
     */
    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Any int is accepted; nothing here limits it to the three listed states.
     */
    public void setStatus(int status) {
        Status = status;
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

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    /**
     * Fields print in a different order from their declarations, with the tyre block after
     * QtyInUint. SkuName is not printed at all, so logs of this object cannot show it. A null
     * string prints in quotes as 'null', and for example Qty 8 with QtyScan 3 appear as Qty=8,
     * QtyScan=3.
     */
    @Override
    public String toString() {
        return "CheckOrderProduct{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", Status=" + Status +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", QtyInUint=" + QtyInUint +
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
}
