/*
 * Holds one product line of a waybill manifest, keyed by the waybill number, as a mutable set of
 * public fields with matching getter and setter pairs. Values pass in and out unchanged: no setter
 * validates, trims or converts, and no field depends on another, so calls may come in any order.
 * The tire dimensions, piece count and status are primitive ints that start at 0, while every
 * other field is a String that starts at null. toString renders all fields for logging.
 */
package com.evlevia.staff.subawb.model;

/**
 * 清单里面的产品明细数据
 */
public class SubawbProduct {
    /**
     * Every field is public, so code can write it directly and skip the setter; both paths reach
     * the same storage, and nothing here enforces that this key is non-null or unique.
     */
    public String Awbno;                 //运单号 主键
    public String OrderNo;               //订单号
    public String SourceOrderNo;         //原始订单号
    public String ProductCode;           //产品编码
    public String ProductName;           //产品名称
    public String ProductTypeID;         //产品型号ID
    public String ProductType;           //产品型号名称
    public String PartNo;                //编号
    public String Batch;                 //轮胎序列号
    public String Model;                 //款式 轮胎规格
    public String Specs;                 //规格 轮胎系列
    public String Figure;                //花型 商品图片
    /**
     * The four tire dimensions are ints, so an unset one reads 0, the same as a real zero, and
     * values are kept with no range check, so a width of 205 stays 205 and a negative number is
     * accepted.
     */
    public int TreadWidth;             //胎面宽度
    public int FlatRatio;              //扁平比
    public int HubDiameter;            //胎圈直径
    public int LoadIndex;              //负载指数
    public String SpeedLevel;            //速度级别
    public String Born;                  //产地
    public String Assort;                //分类
    public String GoodsCode;             //商品代码
    /**
     * Volume and Weight are kept as free text rather than numbers, so no unit, scale or format is
     * checked, and any arithmetic first needs the text parsed.
     */
    public String Volume;                //体积
    public String Weight;                //重量
    /**
     * Pcs is an int that starts at 0; zero or negative counts are stored as given.
     */
    public int Pcs;                    //件数
    /**
     * A freshly constructed product reads 0 here, the normal state, until set to 1; any other
     * integer is stored without complaint.
     */
    public int Status;                 //状态 0 正常；1 作废
    public String Fpno;                  //运输方式单号

    /**
     * Accessor names keep the field's capitalised spelling, so JavaBeans introspection sees a
     * property awbno for getAwbno while the public field itself is Awbno; code that maps by field
     * name and code that maps by property name therefore see different keys.
     */
    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getSourceOrderNo() {
        return SourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        SourceOrderNo = sourceOrderNo;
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

    public String getProductTypeID() {
        return ProductTypeID;
    }

    public void setProductTypeID(String productTypeID) {
        ProductTypeID = productTypeID;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getPartNo() {
        return PartNo;
    }

    public void setPartNo(String partNo) {
        PartNo = partNo;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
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

    public int getLoadIndex() {
        return LoadIndex;
    }

    public void setLoadIndex(int loadIndex) {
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

    public String getAssort() {
        return Assort;
    }

    public void setAssort(String assort) {
        Assort = assort;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public int getPcs() {
        return Pcs;
    }

    public void setPcs(int pcs) {
        Pcs = pcs;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getFpno() {
        return Fpno;
    }

    public void setFpno(String fpno) {
        Fpno = fpno;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not; a null String prints as 'null',
        // the same text a literal "null" value would give, and every field is included, so the log
        // carries the whole product line.
        return "SubawbProduct{" +
                "Awbno='" + Awbno + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", SourceOrderNo='" + SourceOrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", ProductTypeID='" + ProductTypeID + '\'' +
                ", ProductType='" + ProductType + '\'' +
                ", PartNo='" + PartNo + '\'' +
                ", Batch='" + Batch + '\'' +
                ", Model='" + Model + '\'' +
                ", Specs='" + Specs + '\'' +
                ", Figure='" + Figure + '\'' +
                ", TreadWidth=" + TreadWidth +
                ", FlatRatio=" + FlatRatio +
                ", HubDiameter=" + HubDiameter +
                ", LoadIndex=" + LoadIndex +
                ", SpeedLevel='" + SpeedLevel + '\'' +
                ", Born='" + Born + '\'' +
                ", Assort='" + Assort + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Volume='" + Volume + '\'' +
                ", Weight='" + Weight + '\'' +
                ", Pcs=" + Pcs +
                ", Status=" + Status +
                ", Fpno='" + Fpno + '\'' +
                '}';
    }
}
