/*
 * Carries one line of an outbound plan order between layers of the warehouse app: product
 * identity, packing, tire measurements and three separate piece counts for ordering, picking and
 * scanning. The class holds state only. Every method either reads or writes a single field, except
 * toString, which joins all of them into one line. The class has no constructor logic and no
 * validation, so any value a caller sets, including a negative count or a null code, is kept
 * exactly as given. Being Serializable, an instance can be written out whole, because every field
 * is a String or an int.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/**
 * Equality is not overridden, so two details with identical fields are still unequal under equals
 * and hash differently; compare fields such as id or ProductCode when matching lines.
 */
public class PlanOutOrderDetail implements Serializable {
    /**
     * Stays 0 until setId is called, so 0 cannot be told apart from an id that was really set to
     * zero.
     */
    private int id;
    private String PlanOrderNo;             //编号
    private String ProductCode;      //产品编码
    private String ProductName;      //产品名称
    private String Model ;      //规格型号
    private String BoxType;           //箱型
    /**
     * Bean introspection names this property qtyInUint after its getter, while the field keeps its
     * capital Q. Code that maps by field name and code that maps by getter will see different
     * names.
     */
    private int QtyInUint;           //实际换算后数量
    /**
     * Piece, PiecePrepare and PieceScan are independent ints. Nothing here keeps PieceScan at or
     * below PiecePrepare, or either of them at or below Piece; any such rule has to be enforced by
     * whoever sets them.
     */
    private int Piece ;              //做单件数
    private int PiecePrepare ;       //拣货件数
    private int PieceScan  ;         //下架件数
    private String ContainerCode ;      //容器条码
    /**
     * From this field on, the members are public, so other code may assign them directly and skip
     * the setters. toString reads the fields themselves, so it shows the value whichever way it
     * was written.
     */
    public String SkuName;                    //产品名称
    /**
     * The explicit null changes nothing, because String fields already start as null. Because its
     * first two letters are capitals, the bean property name stays SKU rather than becoming sKU.
     */
    public String SKU=null;                //sku内码
    public String SupplierSKU=null;        //供应商sku
    public String SubstituteCode = null;  //替代编码(替代sku)
    public String Brand = null;           //品牌
    public String GoodsCode = null;       //商品编码
    public String Unit=null;              //基本单位
    /**
     * Left at 0 when never set, so a line with no known box ratio reads as a ratio of zero.
     */
    public int QtyInBox;           //包装比例
    public String UnitBox=null;           //外箱单位
    /**
     * Like TreadWidth, FlatRatio and HubDiameter below, this is a plain int that defaults to 0, so
     * a missing tire measurement cannot be told apart from a real zero.
     */
    public int LunTai;                  //轮胎条数
    public String Specs=null;             //轮胎规格代码/（轮胎四个的尺寸规格）
    public String Figure=null;            //规格图号
    public int TreadWidth;              //花纹宽度
    public int FlatRatio;               //扁平比
    public int HubDiameter;             //轮毂直径
    public String LoadIndex=null;         //载重指数
    public String SpeedLevel=null;        //速度等级
    public String Born=null;              //产地

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getSupplierSKU() {
        return SupplierSKU;
    }

    public void setSupplierSKU(String supplierSKU) {
        SupplierSKU = supplierSKU;
    }

    public String getSubstituteCode() {
        return SubstituteCode;
    }

    public void setSubstituteCode(String substituteCode) {
        SubstituteCode = substituteCode;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlanOrderNo() {
        return PlanOrderNo;
    }

    public void setPlanOrderNo(String planOrderNo) {
        PlanOrderNo = planOrderNo;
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

    public int getPiece() {
        return Piece;
    }

    public void setPiece(int piece) {
        Piece = piece;
    }

    public int getPiecePrepare() {
        return PiecePrepare;
    }

    public void setPiecePrepare(int piecePrepare) {
        PiecePrepare = piecePrepare;
    }

    public int getPieceScan() {
        return PieceScan;
    }

    public void setPieceScan(int pieceScan) {
        PieceScan = pieceScan;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not. A null String is printed as the
        // text null inside the quotes, for example SKU='null', rather than as an empty value.
        return "PlanOutOrderDetail{" +
                "id=" + id +
                ", PlanOrderNo='" + PlanOrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", Piece=" + Piece +
                ", PiecePrepare=" + PiecePrepare +
                ", PieceScan=" + PieceScan +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", SkuName='" + SkuName + '\'' +
                ", SKU='" + SKU + '\'' +
                ", SupplierSKU='" + SupplierSKU + '\'' +
                ", SubstituteCode='" + SubstituteCode + '\'' +
                ", Brand='" + Brand + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", QtyInBox=" + QtyInBox +
                ", UnitBox='" + UnitBox + '\'' +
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
