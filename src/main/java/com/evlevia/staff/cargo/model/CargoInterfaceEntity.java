/*
 * Carries one tyre or parts cargo record as public fields with matching getters and setters, so
 * code may read or write either way and reach the same state. The record covers order and
 * consignee, product and category, warehouse, area and container, batch, rule, maker, dealer and
 * servicer, tag, stock counts, prices and stock-in source. It holds no logic and checks nothing
 * between fields. Implementing Serializable lets a record travel through Java serialization as one
 * object, and CargoScanOutResponse extends it with per-waybill piece data.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;

public class CargoInterfaceEntity implements Serializable {
    /**
     * Kept separate from the waybill number in HLYAwbNo below; both are text and stay null until
     * something sets them.
     */
    public String OrderNo;//客户原单号
    /**
     * An int, so an unset count reads 0 rather than null, and nothing here rejects a negative
     * value.
     */
    public int Number;//件数
    public String Dep;//始发站
    public String Dest;//目的站
    public String AcceptPeople;//收货人
    public String AcceptCellphone;//联系方式
    public String AcceptAddress;//收货人地址

    /**
     * May be left empty during stock-in, so getHLYAwbNo can return null and any reader must allow
     * for that.
     */
    public String HLYAwbNo;//运单号（入库可空，出库时传递）
    /**
     * Primitive ids read 0 when unset; ProductName and TypeName are stored separately, and nothing
     * keeps an id and its name in step.
     */
    public int ProductID;//入库时产品id
    public String ProductName;//英文简称
    public int TypeID;//入库时品类id
    public String TypeName;//品类名称
    public String Model;//车型,这里我们只要轮胎中文名称
    public String GoodsCode;//轮胎与零件条码
    public String Specs;//规格
    public String Figure;//花纹
    public String LoadIndex;//载重指数
    public String SpeedLevel;//速度指数（速度级别）
    /**
     * Numeric counterpart of the text SpeedLevel; neither is derived from the other here, so both
     * have to be set separately.
     */
    public int SpeedMax;//最高时速
    public String  Size;//尺寸(这里有的可能跟规格重复,看有几个品类是手动录入的)
    public String Batch;//批次
    /**
     * Plain text, so neither format nor precision is checked here; parsing is left to whoever
     * reads it.
     */
    public String InHouseTime;//入库时间(具体到时分)
    public int HouseID;//入库仓库id
    public String HouseName;//仓库名
    public int AreaID;//入库库区id
    public String AreaName;//库区名
    public String ContainerCode;//集装箱编码
    /**
     * No note says what this holds; setUUID assigns through this because its parameter has the
     * field's exact name.
     */
    public String UUID;

    public int getContainerGoodsID() {
        return ContainerGoodsID;
    }

    public void setContainerGoodsID(int containerGoodsID) {
        ContainerGoodsID = containerGoodsID;
    }

    /**
     * An int that reads 0 when unset, which readers cannot tell apart from a real id of 0.
     */
    public int ContainerGoodsID;//入库时集装箱内容id
    public int ContainerID;//入库时集装箱ID
    public int BatchYear;//生产年份
    /**
     * The accessors keep this spelling as getBatckWeek and setBatckWeek; no range check ties the
     * value to BatchYear or to real week numbers.
     */
    public int BatckWeek;//生产周数

    /**
     * Stored as a String, so the 0 and 1 codes compare as text, for example "0".equals(RuleType),
     * not as ints.
     */
    public String RuleType;//规则类型 0：轮胎规则 1：汽修规则
    public String RuleID;//规则ID
    public String RuleTitle;//规则名称

    public int getRegular() {
        return Regular;
    }

    public void setRegular(int regular) {
        Regular = regular;
    }

    /**
     * As an int, a record that was never set reads 0, which the note treats as non-regular; any
     * other number is accepted as well.
     */
    public int Regular;//是否正规 1：正规 0：非正规

    public String getCarModel() {
        return CarModel;
    }

    public void setCarModel(String carModel) {
        CarModel = carModel;
    }

    /**
     * Separate from Model, whose note says it carries the tyre name; each is set on its own and
     * neither fills the other.
     */
    public String CarModel;//车型名称

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getManufacturerAddress() {
        return ManufacturerAddress;
    }

    public void setManufacturerAddress(String manufacturerAddress) {
        ManufacturerAddress = manufacturerAddress;
    }

    public String getSeller() {
        return Seller;
    }

    public void setSeller(String seller) {
        Seller = seller;
    }

    public String getSellerAddress() {
        return SellerAddress;
    }

    public void setSellerAddress(String sellerAddress) {
        SellerAddress = sellerAddress;
    }

    public String getServicer() {
        return Servicer;
    }

    public void setServicer(String servicer) {
        Servicer = servicer;
    }

    public String getServicerAddress() {
        return ServicerAddress;
    }

    public void setServicerAddress(String servicerAddress) {
        ServicerAddress = servicerAddress;
    }

    public int getUpClientID() {
        return UpClientID;
    }

    public void setUpClientID(int upClientID) {
        UpClientID = upClientID;
    }

    public String getUpClientShortName() {
        return UpClientShortName;
    }

    public void setUpClientShortName(String upClientShortName) {
        UpClientShortName = upClientShortName;
    }

    /**
     * Three name-and-address pairs for maker, dealer and servicer; each part is set independently,
     * so a name may be present with a null address.
     */
    public String Manufacturer;//制造商
    public String ManufacturerAddress;//地址
    public String Seller;//经销商
    public String SellerAddress;//地址
    public String Servicer;//服务商
    public String ServicerAddress;//地址
    /**
     * An int that reads 0 when unset, while the brand id in BrandCode is text; the two are not
     * linked here.
     */
    public int UpClientID;//轮胎公司ID,问题件时也需要上传
    public String UpClientShortName;//轮胎公司名称

    public String getBrandCode() {
        return BrandCode;
    }

    public void setBrandCode(String brandCode) {
        BrandCode = brandCode;
    }

    public String BrandCode;//轮胎公司品牌ID

    public String getSuitClientNum() {
        return SuitClientNum;
    }

    public void setSuitClientNum(String suitClientNum) {
        SuitClientNum = suitClientNum;
    }

    public String SuitClientNum;//适用车型客户号
    /**
     * Raw text read from the label's QR code, stored without any parsing.
     */
    public String TagCode;//标签二维码信息

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public int getPiece() {
        return Piece;
    }

    public void setPiece(int piece) {
        Piece = piece;
    }

    /**
     * Has no note of its own and is kept apart from Number and StockNum; nothing here keeps these
     * counts consistent with each other.
     */
    public int Piece;
    public int StockNum;//入库数量
    /**
     * Nothing here derives what is left in stock. A caller computing it would take StockNum minus
     * ScanNum: for example, 10 in and 4 out leaves 6. No check stops ScanNum from exceeding
     * StockNum.
     */
    public int ScanNum;//已出库数量
    /**
     * Unlike most ids in this class, this one is text, so it can be null and must be compared with
     * equals.
     */
    public String InCargoID;//库存货物ID

    public String getBelongDepart() {
        return BelongDepart;
    }

    public void setBelongDepart(String belongDepart) {
        BelongDepart = belongDepart;
    }

    public String BelongDepart;//归属部门

    public String getActSalePrice() {
        return ActSalePrice;
    }

    public void setActSalePrice(String actSalePrice) {
        ActSalePrice = actSalePrice;
    }

    /**
     * Both prices are Strings, so any arithmetic needs parsing first and a malformed or null value
     * only fails there. This sale price may differ from the original price kept in
     * SystemSalePrice, and nothing here compares the two.
     */
    public String ActSalePrice;//销售价格

    public String getSystemSalePrice() {
        return SystemSalePrice;
    }

    public void setSystemSalePrice(String systemSalePrice) {
        SystemSalePrice = systemSalePrice;
    }

    public String SystemSalePrice;//原销售价

    /**
     * Reads 0 when no parent was set, since it is a primitive int.
     */
    public int ParentID;//父ID

    /**
     * The source id is kept as text beside its readable name and member number; the three are set
     * one by one and are not checked against each other.
     */
    public String Source;//入库来源ID
    public String SourceName;//入库来源中文名称
    public String SourceCode;//入库来源会员号
    /**
     * The flag is kept as the text "0" or "1", so null means it was never set rather than either
     * choice.
     */
    public String IsAddOrder;//入库页自动建单0:否 1:是

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public String getDep() {
        return Dep;
    }

    public void setDep(String dep) {
        Dep = dep;
    }

    public String getDest() {
        return Dest;
    }

    public void setDest(String dest) {
        Dest = dest;
    }

    public String getAcceptPeople() {
        return AcceptPeople;
    }

    public void setAcceptPeople(String acceptPeople) {
        AcceptPeople = acceptPeople;
    }

    public String getAcceptCellphone() {
        return AcceptCellphone;
    }

    public void setAcceptCellphone(String acceptCellphone) {
        AcceptCellphone = acceptCellphone;
    }

    public String getAcceptAddress() {
        return AcceptAddress;
    }

    public void setAcceptAddress(String acceptAddress) {
        AcceptAddress = acceptAddress;
    }

    public String getHLYAwbNo() {
        return HLYAwbNo;
    }

    public void setHLYAwbNo(String HLYAwbNo) {
        this.HLYAwbNo = HLYAwbNo;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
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

    public int getSpeedMax() {
        return SpeedMax;
    }

    public void setSpeedMax(int speedMax) {
        SpeedMax = speedMax;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getInHouseTime() {
        return InHouseTime;
    }

    public void setInHouseTime(String inHouseTime) {
        InHouseTime = inHouseTime;
    }

    public String getInCargoID() {
        return InCargoID;
    }

    public void setInCargoID(String inCargoID) {
        InCargoID = inCargoID;
    }

    public int getHouseID() {
        return HouseID;
    }

    public void setHouseID(int houseID) {
        HouseID = houseID;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public int getAreaID() {
        return AreaID;
    }

    public void setAreaID(int areaID) {
        AreaID = areaID;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getContainerID() {
        return ContainerID;
    }

    public void setContainerID(int containerID) {
        ContainerID = containerID;
    }

    public int getStockNum() {
        return StockNum;
    }

    public void setStockNum(int stockNum) {
        StockNum = stockNum;
    }

    public int getScanNum() {
        return ScanNum;
    }

    public void setScanNum(int scanNum) {
        ScanNum = scanNum;
    }

    public int getBatchYear() {
        return BatchYear;
    }

    public void setBatchYear(int batchYear) {
        BatchYear = batchYear;
    }

    public int getBatckWeek() {
        return BatckWeek;
    }

    public void setBatckWeek(int batckWeek) {
        BatckWeek = batckWeek;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int parentID) {
        ParentID = parentID;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }

    public String getSourceCode() {
        return SourceCode;
    }

    public void setSourceCode(String sourceCode) {
        SourceCode = sourceCode;
    }

    public String getIsAddOrder() {
        return IsAddOrder;
    }

    public void setIsAddOrder(String isAddOrder) {
        IsAddOrder = isAddOrder;
    }

    public String getRuleType() {
        return RuleType;
    }

    public void setRuleType(String ruleType) {
        RuleType = ruleType;
    }

    public String getRuleID() {
        return RuleID;
    }

    public void setRuleID(String ruleID) {
        RuleID = ruleID;
    }

    public String getRuleTitle() {
        return RuleTitle;
    }

    public void setRuleTitle(String ruleTitle) {
        RuleTitle = ruleTitle;
    }
}
