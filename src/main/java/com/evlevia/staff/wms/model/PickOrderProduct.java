/*
 * Holds one product line of an outbound pick order as a mutable bean. It carries order and product
 * identifiers, packing data, requested and picked quantities, consignee and address, tyre
 * attributes and transport details. Every accessor stores or returns its field unchanged, with no
 * checks or conversion. Instances order themselves by PickSeqno through compareTo, so a list of
 * lines can be put into picking order with Collections.sort or List.sort. Numeric fields start at
 * 0 and string fields at null until set.
 */
package com.evlevia.staff.wms.model;

/**
 * Unlike the other models in this package, only Comparable is implemented here, not Serializable.
 * Twelve fields are public: Specs, Figure, Born, LunTai, SpeedLevel, HubDiameter, TreadWidth,
 * FlatRatio, LoadIndex, Awbno, pcs and BoxNo. Code may write them directly, and the matching
 * getters read the same fields, so they see those writes.
 */
public class PickOrderProduct implements  Comparable<PickOrderProduct>{
    /** 订单商品ID，自增加**/
    private int id;
    /** 出库订单号**/
    private String OrderNo;
    /** 外部单号**/
    private String OutOrderNo;
    /** 源订单号(尾程快递单号)**/
    private String SourceOrderNo;
    /** 源平台订单号**/
    private String SourceClientOrderNo;
    /** 指定SKU**/
    private String SKU;
    /** 客户商品编码**/
    private String PlatformSKU;
    /** 商品编码**/
    private String ProductCode;
    /** 商品名称**/
    private String ProductName;
    /** 品牌**/
    private String Brand;
    /** 商品简名**/
    private String ProductNameShortName;
    /** 商品中文名称**/
    private String SkuName;
    /** 商品规格**/
    public String Specs;
    /** UPC**/
    private String GoodsCode;
    /** 轮胎花纹**/
    public String Figure;
    /** 生产国**/
    public String Born;
    /** 供应商SKU*/
    private String SupplierSKU;
    /** 商品属性**/
    private String Attrs;
    /** 打包单位**/
    private String Unit;
    /** 打包单位箱规**/
    private String UnitBox;
    /** 箱型**/
    private String BoxType;
    /** 箱内数量**/
    private int QtyInBox;
    /** 申请数量- 就是拣货单上的 数量 QTY **/
    private int Qty;
    /** 申请拣货数量 - 拣货单中已经拣货的数量**/
    private int QtyPick;
    /** 申请拣货数量(箱)**/
    private int QtyBox;
    /** 供应商**/
    private String SupplierName;
    /** 品类**/
    private String ProductType;
    /** 品类ID**/
    private String ProductTypeID;
    /** 容器编号**/
    private String ContainerCode;
    /** 拣货顺序**/
    private int PickSeqno;
    /** 配送次序**/
    private String Seqno;
    /** 订单状态 ：
     * -1 -- 作废
     * 0  --新建 ，未分配,未部分分配。
     * 1 --部分分配
     * 2 --全部分配。
     * 3 -- 部分拣货。
     * 4 -- 拣货完成。
     * 5 --发货，已关单*/
    private int OrderStatus;
    /** 收货公司ID-客户ID**/
    private String ToGuestID;
    /** 收货公司-客户**/
    private String ToGuestName;
    /** 收货客户名称简写**/
    private String ToGuestNameShort;
    /** 部门名称**/
    private String ToDelpartmentName;
    /** 部门科室**/
    private String ToDelpartmentKeshi;
    /** 部门-班组**/
    private String ToDepartmentSettlement;
    /** 收货人**/
    private String Toname;
    /** 收货电话**/
    private String Totel;
    /** 收货手机**/
    private String ToMobile;
    /** 收货地址**/
    private String Toaddress;
    /** 省份**/
    private String Provinces;
    /** 市**/
    private String City;
    /** 区**/
    private String County;
    /** 乡镇**/
    private String Town;
    /** 始发地**/
    private String FDest;
    /** 轮胎层级**/
    public int LunTai;
    /** 轮胎速度**/
    public String SpeedLevel;
    /** 轮辋直径(英)**/
    public int HubDiameter;
    /** 胎面宽度**/
    public int TreadWidth;
    /** 偏平比**/
    public int FlatRatio;
    /** 承载能力**/
    public String LoadIndex;
    /** 运输方式**/
    private String Transport;
    /** 运输商**/
    public String Awbno;
    /** 运输方式说明**/
    private String Types;
    /** 运输时效**/
    private String Arrive;
    /** 时效日期**/
    private String AwbnoDate;
    /** 件数**/
    public int pcs;
    /** 箱号**/
    public String BoxNo;

    /** 型号**/
    private String Model;

    /**
     * Returns Awbno as stored; because the field is public, the value may have been set directly
     * rather than through setAwbno.
     */
    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public int getPcs() {
        return pcs;
    }

    /**
     * The parameter shares the field's name pcs, so this. is needed; a bare pcs = pcs would assign
     * the parameter to itself and leave the field at 0.
     */
    public void setPcs(int pcs) {
        this.pcs = pcs;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getTransport() {
        return Transport;
    }

    public void setTransport(String transport) {
        Transport = transport;
    }

    public String getTypes() {
        return Types;
    }

    public void setTypes(String types) {
        Types = types;
    }

    /**
     * Arrive and AwbnoDate are kept as free-form strings; nothing here parses or validates them as
     * dates, so their format is whatever the caller stored.
     */
    public String getArrive() {
        return Arrive;
    }

    public void setArrive(String arrive) {
        Arrive = arrive;
    }

    public String getFDest() {
        return FDest;
    }

    /**
     * The parameter FDest shadows the field of the same name, which is why the assignment goes
     * through this.
     */
    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    public String getAwbnoDate() {
        return AwbnoDate;
    }

    public void setAwbnoDate(String awbnoDate) {
        AwbnoDate = awbnoDate;
    }

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String seqno) {
        Seqno = seqno;
    }

    /**
     * The consignee block (guest, department, contact and address values) is plain storage. No
     * setter trims, checks or links one value to another, so an ID and a name set separately can
     * disagree.
     */
    public String getToGuestID() {
        return ToGuestID;
    }

    public void setToGuestID(String toGuestID) {
        ToGuestID = toGuestID;
    }

    public String getToGuestName() {
        return ToGuestName;
    }

    public void setToGuestName(String toGuestName) {
        ToGuestName = toGuestName;
    }

    public String getToGuestNameShort() {
        return ToGuestNameShort;
    }

    public void setToGuestNameShort(String toGuestNameShort) {
        ToGuestNameShort = toGuestNameShort;
    }

    public String getToDelpartmentName() {
        return ToDelpartmentName;
    }

    public void setToDelpartmentName(String toDelpartmentName) {
        ToDelpartmentName = toDelpartmentName;
    }

    public String getToDelpartmentKeshi() {
        return ToDelpartmentKeshi;
    }

    public void setToDelpartmentKeshi(String toDelpartmentKeshi) {
        ToDelpartmentKeshi = toDelpartmentKeshi;
    }

    public String getToDepartmentSettlement() {
        return ToDepartmentSettlement;
    }

    public void setToDepartmentSettlement(String toDepartmentSettlement) {
        ToDepartmentSettlement = toDepartmentSettlement;
    }

    public String getToname() {
        return Toname;
    }

    public void setToname(String toname) {
        Toname = toname;
    }

    public String getTotel() {
        return Totel;
    }

    public void setTotel(String totel) {
        Totel = totel;
    }

    public String getToMobile() {
        return ToMobile;
    }

    public void setToMobile(String toMobile) {
        ToMobile = toMobile;
    }

    public String getToaddress() {
        return Toaddress;
    }

    public void setToaddress(String toaddress) {
        Toaddress = toaddress;
    }

    /**
     * Provinces, City, County and Town are independent strings; no combined address is built from
     * them here, and Toaddress is stored on its own.
     */
    public String getProvinces() {
        return Provinces;
    }

    public void setProvinces(String provinces) {
        Provinces = provinces;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String county) {
        County = county;
    }

    public String getTown() {
        return Town;
    }

    public void setTown(String town) {
        Town = town;
    }

    /**
     * LunTai, TreadWidth, FlatRatio and HubDiameter are ints, so an unset value reads as 0 rather
     * than null and cannot be told apart from a real 0.
     */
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

    public String getSupplierSKU() {
        return SupplierSKU;
    }

    public void setSupplierSKU(String supplierSKU) {
        SupplierSKU = supplierSKU;
    }

    public String getAttrs() {
        return Attrs;
    }

    public void setAttrs(String attrs) {
        Attrs = attrs;
    }

    public int getId() {
        return id;
    }

    /**
     * id is stored as given; nothing here assigns or increments it, so a new instance reports 0
     * until set.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getOutOrderNo() {
        return OutOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        OutOrderNo = outOrderNo;
    }

    public String getSourceOrderNo() {
        return SourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        SourceOrderNo = sourceOrderNo;
    }

    public String getSourceClientOrderNo() {
        return SourceClientOrderNo;
    }

    public void setSourceClientOrderNo(String sourceClientOrderNo) {
        SourceClientOrderNo = sourceClientOrderNo;
    }

    public String getSKU() {
        return SKU;
    }

    /**
     * The parameter shadows the field SKU, hence this.SKU. Under JavaBeans naming this pair forms
     * the property SKU, not sKU, because Introspector keeps names whose first two letters are
     * capitals.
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

    /**
     * Same shadowing as in setSKU: the parameter is named SkuName, so the write must go through
     * this.SkuName.
     */
    public void setSkuName(String SkuName) {
        this.SkuName = SkuName;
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

    /**
     * QtyInBox, Qty, QtyPick and QtyBox are independent ints, and no setter derives one from
     * another; for example, QtyBox is not recomputed from Qty and QtyInBox.
     */
    public int getQtyInBox() {
        return QtyInBox;
    }

    public void setQtyInBox(int qtyInBox) {
        QtyInBox = qtyInBox;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyPick() {
        return QtyPick;
    }

    /**
     * Stores the picked count as given, with no bound against Qty and no sign check, so a picked
     * count above the requested count is kept unchanged.
     */
    public void setQtyPick(int qtyPick) {
        QtyPick = qtyPick;
    }

    public int getQtyBox() {
        return QtyBox;
    }

    public void setQtyBox(int qtyBox) {
        QtyBox = qtyBox;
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

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    /**
     * PickSeqno is the sort key used by compareTo. Changing it on a line already placed in a
     * sorted list leaves that list out of order until it is sorted again.
     */
    public int getPickSeqno() {
        return PickSeqno;
    }

    public void setPickSeqno(int pickSeqno) {
        PickSeqno = pickSeqno;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    /**
     * Accepts any int; the status codes listed on the field, -1 through 5, are not enforced, so an
     * out-of-range value is stored unchanged.
     */
    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }


    /**
     * 按照 提货顺序 排列
     * **/
    @Override
    public int compareTo(PickOrderProduct obj) {
        // Sorts ascending by PickSeqno: a line with 2 comes before one with 5, and equal numbers
        // compare as 0. Integer.compare avoids subtraction, which overflows for far-apart values;
        // Integer.MIN_VALUE minus 1 wraps to Integer.MAX_VALUE and gives the wrong sign. A null
        // argument throws NullPointerException. Lines with equal PickSeqno compare as 0, so a
        // TreeSet or TreeMap keyed by this class keeps only one of them, while a stable list sort
        // keeps their input order.
        return Integer.compare(getPickSeqno(), (obj).getPickSeqno());
    }


    /**
     * Model, like the other strings, is null until setModel is called.
     */
    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }
}
