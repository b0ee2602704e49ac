/*
 * Holds one product's master data as a mutable, serializable record: supplier and department,
 * codes and names, three int size figures, packing and outer-carton measures, stock counts, price
 * and cost, last in and out dates, and several int flags. Every field is public and also has a
 * plain getter and setter. Writing a field directly has the same effect as calling its setter, and
 * neither path checks, converts or copies the value. Reference fields stay null and int fields
 * stay 0 until assigned, so an int that was never set cannot be told apart from a real zero.
 * toString prints every field for logging.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The class implements Serializable without declaring a serialVersionUID, so the JVM derives one
 * from the class shape. Adding, removing or changing a field or a non-private method therefore
 * makes streams written with the old shape fail to deserialize into the new one.
 */
public class WHProduct implements Serializable {
    public String SupplierName;//供应商名称
    public String SupplierAddress;
    public String DepartmentName;
    /**
     * DepartmentID is a String, unlike CargoTypeID, which is an int. It stays null until set
     * rather than defaulting to 0.
     */
    public String DepartmentID;
    public String ProductCode; //商品编码
    public String SupplierCode;
    public String ProductName;
    public String ContainerCode;
    public String Channel;//渠道
    public String CageNum;//笼位号

    public String Model; //规格型号
    public String ProductType; //商品类型
    public String ProductTypeID; //商品类型ID
    public String Brand; //品牌
    public String Specs; //规格
    public String Figure;//型号
    /**
     * These three size numbers are ints, so a fractional value cannot be stored and an unset one
     * reads 0. toString prints them without quotes.
     */
    public int TreadWidth;  //胎面宽度Mm
    public int FlatRatio; //扁平比
    public int HubDiameter;  //轮毂直径
    public String LoadIndex; //载重指数
    public String SpeedLevel; //速度等级
    public String Born; //产地
    public String Assort; //花色
    public String GoodsCode; //4s商品编码
    public String Unit; //单位
    /**
     * The accessor names getQtyInUint and setQtyInUint copy this field's spelling, and toString
     * prints the same label. A rename must change the field, both accessors and toString together.
     */
    public int QtyInUint; //单位装量
    public String BoxType; //箱型（拆箱）
    /**
     * Volume and Weight are BigDecimal, so they keep exact decimal digits. No method in this class
     * computes them from the size fields or from each other.
     */
    public BigDecimal Volume; //整箱体积
    public BigDecimal Weight; //整箱重量
    public String SizeUnit; //尺寸单位
    public BigDecimal SizeLength; //商品长度
    public BigDecimal SizeWidth; //商品宽度
    public BigDecimal SizeHeigh; //商品高度
    /**
     * QtyStock, QtyRetain and QtyWarning are independent ints. No method here relates them to one
     * another, and their setters accept any int, including negatives.
     */
    public int QtyStock; //库存数量
    public int QtyRetain; //保留库存
    public int QtyWarning; //预警数量
    public BigDecimal Price; //售价
    public BigDecimal Cost; //成本价
    /**
     * Date is mutable, and setLastInDate and setLastOutDate keep the caller's instance. A later
     * change to that Date object shows up in this record, and the same object comes back from the
     * getter.
     */
    public Date LastInDate; //最后入库时间
    public Date LastOutDate; //最后出库时间
    public String Remark; //备注
    /**
     * IsOut is a String, not an int flag like IsLockOut, so it can hold any text or null.
     */
    public String IsOut; //是否出库单号
    /**
     * reBox and rePack are the only lowercase fields. Their setters take a parameter of the same
     * name, which is why those setters write through this.
     */
    public int reBox;
    public int rePack;
    public String OutPackCode;

    /**
     * This accessor pair is declared ahead of the OutSizeUnit field. Java lets a method use a
     * field declared later in the class, so this order has no effect.
     */
    public String getOutSizeUnit() {
        return OutSizeUnit;
    }

    public void setOutSizeUnit(String outSizeUnit) {
        OutSizeUnit = outSizeUnit;
    }

    /**
     * OutSizeUnit and the three OutSize measures are kept separately from SizeUnit and the Size
     * measures. Nothing here converts between the two unit fields.
     */
    public String OutSizeUnit;//外箱尺寸单位
    public BigDecimal OutSizeLength;
    public BigDecimal OutSizeWidth;
    public BigDecimal OutSizeHeigh;
    /**
     * OutVolume is stored as given. It is not computed from the three OutSize measures above it.
     */
    public BigDecimal OutVolume;
    /**
     * These int flags default to 0. No setter limits them to 0 or 1, so any int is stored.
     */
    public int AutoSplit; //自动拆箱
    public int IsUniqueCode; //是否是唯一码
    public int IsLockOut;  //禁止出库
    public int IsLockIn;//禁止入库
    /**
     * Delflag is a plain int. Nothing in this class reads it, so setting it changes only the
     * stored value and the toString output.
     */
    public int Delflag;
/**
 * CargoTypeName and CargoTypeID are set separately, so nothing keeps the name matching the ID.
 */
public  String CargoTypeName;
    public int CargoTypeID;

    public String getBarcodeTemplateID() {
        return BarcodeTemplateID;
    }

    public void setBarcodeTemplateID(String barcodeTemplateID) {
        BarcodeTemplateID = barcodeTemplateID;
    }

    /**
     * BarcodeTemplateID has its accessors just above it and is the last field toString prints.
     */
    public String BarcodeTemplateID;

    /**
     * Builds a one-line dump of every field in declaration order. String fields are wrapped in
     * single quotes, while ints, BigDecimals and Dates are printed bare, and a null prints as the
     * word null. For example, ProductCode "A1", TreadWidth 205 and an unset Price produce
     * ProductCode='A1', TreadWidth=205 and Price=null inside the braces. A field added to the
     * class must also be added here, or it will not appear in the output.
     */
    @Override
    public String toString() {
        return "WHProduct{" +
                "SupplierName='" + SupplierName + '\'' +
                ", SupplierAddress='" + SupplierAddress + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", Channel='" + Channel + '\'' +
                ", CageNum='" + CageNum + '\'' +
                ", Model='" + Model + '\'' +
                ", ProductType='" + ProductType + '\'' +
                ", ProductTypeID='" + ProductTypeID + '\'' +
                ", Brand='" + Brand + '\'' +
                ", Specs='" + Specs + '\'' +
                ", Figure='" + Figure + '\'' +
                ", TreadWidth=" + TreadWidth +
                ", FlatRatio=" + FlatRatio +
                ", HubDiameter=" + HubDiameter +
                ", LoadIndex='" + LoadIndex + '\'' +
                ", SpeedLevel='" + SpeedLevel + '\'' +
                ", Born='" + Born + '\'' +
                ", Assort='" + Assort + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", BoxType='" + BoxType + '\'' +
                ", Volume=" + Volume +
                ", Weight=" + Weight +
                ", SizeUnit='" + SizeUnit + '\'' +
                ", SizeLength=" + SizeLength +
                ", SizeWidth=" + SizeWidth +
                ", SizeHeigh=" + SizeHeigh +
                ", QtyStock=" + QtyStock +
                ", QtyRetain=" + QtyRetain +
                ", QtyWarning=" + QtyWarning +
                ", Price=" + Price +
                ", Cost=" + Cost +
                ", LastInDate=" + LastInDate +
                ", LastOutDate=" + LastOutDate +
                ", Remark='" + Remark + '\'' +
                ", IsOut='" + IsOut + '\'' +
                ", reBox=" + reBox +
                ", rePack=" + rePack +
                ", OutPackCode='" + OutPackCode + '\'' +
                ", OutSizeUnit='" + OutSizeUnit + '\'' +
                ", OutSizeLength=" + OutSizeLength +
                ", OutSizeWidth=" + OutSizeWidth +
                ", OutSizeHeigh=" + OutSizeHeigh +
                ", OutVolume=" + OutVolume +
                ", AutoSplit=" + AutoSplit +
                ", IsUniqueCode=" + IsUniqueCode +
                ", IsLockOut=" + IsLockOut +
                ", IsLockIn=" + IsLockIn +
                ", Delflag=" + Delflag +
                ", CargoTypeName='" + CargoTypeName + '\'' +
                ", CargoTypeID=" + CargoTypeID +
                ", BarcodeTemplateID='" + BarcodeTemplateID + '\'' +
                '}';
    }

    /**
     * The Channel, CageNum, ContainerCode and rePack accessors are placed after toString, apart
     * from the others. They read and write the same public fields in the same plain way.
     */
    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public String getCageNum() {
        return CageNum;
    }

    public void setCageNum(String cageNum) {
        CageNum = cageNum;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getRePack() {
        return rePack;
    }

    /**
     * The parameter has the same name as the field, so this.rePack is needed. A bare rePack =
     * rePack would assign the parameter to itself and leave the field unchanged.
     */
    public void setRePack(int rePack) {
        this.rePack = rePack;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getSupplierAddress() {
        return SupplierAddress;
    }

    public void setSupplierAddress(String supplierAddress) {
        SupplierAddress = supplierAddress;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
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

    /**
     * Returns the stored int as is, which is 0 if neither setTreadWidth nor a direct field write
     * has run.
     */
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

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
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

    public String getSizeUnit() {
        return SizeUnit;
    }

    public void setSizeUnit(String sizeUnit) {
        SizeUnit = sizeUnit;
    }

    public int getQtyStock() {
        return QtyStock;
    }

    /**
     * No lower or upper bound is applied. For example, a stock of 3 minus 5 taken by a caller is
     * stored as -2.
     */
    public void setQtyStock(int qtyStock) {
        QtyStock = qtyStock;
    }

    public int getQtyRetain() {
        return QtyRetain;
    }

    public void setQtyRetain(int qtyRetain) {
        QtyRetain = qtyRetain;
    }

    public int getQtyWarning() {
        return QtyWarning;
    }

    public void setQtyWarning(int qtyWarning) {
        QtyWarning = qtyWarning;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
    }

    public BigDecimal getCost() {
        return Cost;
    }

    public void setCost(BigDecimal cost) {
        Cost = cost;
    }

    public Date getLastInDate() {
        return LastInDate;
    }

    public void setLastInDate(Date lastInDate) {
        LastInDate = lastInDate;
    }

    public Date getLastOutDate() {
        return LastOutDate;
    }

    /**
     * This follows the same sharing rule as setLastInDate: the passed Date is kept by reference,
     * not copied.
     */
    public void setLastOutDate(Date lastOutDate) {
        LastOutDate = lastOutDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getIsOut() {
        return IsOut;
    }

    public void setIsOut(String isOut) {
        IsOut = isOut;
    }

    public int getReBox() {
        return reBox;
    }

    /**
     * As in setRePack, this.reBox is required because the parameter shadows the lowercase field.
     */
    public void setReBox(int reBox) {
        this.reBox = reBox;
    }

    public int getAutoSplit() {
        return AutoSplit;
    }

    public void setAutoSplit(int autoSplit) {
        AutoSplit = autoSplit;
    }

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }

    public int getIsLockOut() {
        return IsLockOut;
    }

    /**
     * Stores any int. No method in this class checks IsLockOut or IsLockIn before changing other
     * fields.
     */
    public void setIsLockOut(int isLockOut) {
        IsLockOut = isLockOut;
    }

    public int getIsLockIn() {
        return IsLockIn;
    }

    public void setIsLockIn(int isLockIn) {
        IsLockIn = isLockIn;
    }

    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public String getCargoTypeName() {
        return CargoTypeName;
    }

    public void setCargoTypeName(String cargoTypeName) {
        CargoTypeName = cargoTypeName;
    }

    public int getCargoTypeID() {
        return CargoTypeID;
    }

    /**
     * Changing the ID leaves CargoTypeName as it was, so both must be set to keep them consistent.
     */
    public void setCargoTypeID(int cargoTypeID) {
        CargoTypeID = cargoTypeID;
    }


    public BigDecimal getSizeLength() {
        return SizeLength;
    }

    /**
     * Accepts null and a BigDecimal of any scale. A null is stored and later printed by toString
     * as null.
     */
    public void setSizeLength(BigDecimal sizeLength) {
        SizeLength = sizeLength;
    }

    public BigDecimal getSizeWidth() {
        return SizeWidth;
    }

    public void setSizeWidth(BigDecimal sizeWidth) {
        SizeWidth = sizeWidth;
    }

    public BigDecimal getSizeHeigh() {
        return SizeHeigh;
    }

    public void setSizeHeigh(BigDecimal sizeHeigh) {
        SizeHeigh = sizeHeigh;
    }

    public String getOutPackCode() {
        return OutPackCode;
    }

    /**
     * OutPackCode is a free String. Nothing here relates it to the OutSize measures or to BoxType.
     */
    public void setOutPackCode(String outPackCode) {
        OutPackCode = outPackCode;
    }

    public BigDecimal getOutSizeLength() {
        return OutSizeLength;
    }

    public void setOutSizeLength(BigDecimal outSizeLength) {
        OutSizeLength = outSizeLength;
    }

    public BigDecimal getOutSizeWidth() {
        return OutSizeWidth;
    }

    public void setOutSizeWidth(BigDecimal outSizeWidth) {
        OutSizeWidth = outSizeWidth;
    }

    public BigDecimal getOutSizeHeigh() {
        return OutSizeHeigh;
    }

    public void setOutSizeHeigh(BigDecimal outSizeHeigh) {
        OutSizeHeigh = outSizeHeigh;
    }

    public BigDecimal getOutVolume() {
        return OutVolume;
    }

    /**
     * Stores the value as passed, including null. Because BigDecimal is immutable, sharing the
     * caller's instance cannot change this record later, unlike the Date fields.
     */
    public void setOutVolume(BigDecimal outVolume) {
        OutVolume = outVolume;
    }
}
