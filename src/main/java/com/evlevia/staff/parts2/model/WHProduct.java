/*
 * Holds one product record as plain mutable data. Every field is public and also has a matching
 * getter and setter over the same storage, so code may read or write either way and sees the same
 * value. Nothing here validates, converts or derives a value; the only behavior is toString, which
 * renders every field in declaration order. No explicit serialVersionUID is declared, so the JVM
 * derives one from the class shape, and adding, removing or retyping a field makes earlier
 * serialized forms unreadable.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A new instance has null in every String, BigDecimal and Date field and 0 in every int field. No
 * constructor is declared, so the implicit no-argument one is the only constructor, and values are
 * filled in afterwards through field writes or setters.
 */
public class WHProduct implements Serializable {
    public String SupplierName  ;
    public String SupplierAddress  ;
    public String DepartmentName  ;
    /**
     * DepartmentID is a String while CargoTypeID further down is an int, so one is compared with
     * equals and the other with ==, and only the String can be null to mean unset.
     */
    public String DepartmentID  ;
    public String ProductCode  ;//产品编码
    public String SupplierCode  ;
    public String ProductName  ;//产品名称
    public String ContainerCode;//库位号
    public String Channel;
    public String CageNum;//笼号
    public String Model  ;//型号
    public String ProductType  ;//类型分类
    /**
     * ProductTypeID is also a String, held apart from ProductType; setting one never updates the
     * other.
     */
    public String ProductTypeID  ;
    public String Brand  ;
    public String Specs  ;
    public String Figure  ;
    /**
     * TreadWidth, FlatRatio and HubDiameter are primitive ints, so an unset value reads as 0 and
     * cannot be told apart from a real 0. LoadIndex and SpeedLevel next to them are Strings and
     * stay null when unset.
     */
    public int TreadWidth  ;
    public int FlatRatio  ;
    public int HubDiameter  ;
    public String LoadIndex  ;
    public String SpeedLevel  ;
    public String Born  ;
    public String Assort  ;
    public String GoodsCode  ;
    public String Unit  ;//单位
    /**
     * The name is spelled QtyInUint in the field, getter and setter alike, and WHProductBarcode
     * uses the same spelling, so any mapping by name must use it exactly.
     */
    public int QtyInUint  ;
    public String BoxType  ;
    /**
     * Volume and Weight are BigDecimal, and BigDecimal.equals also compares scale, so 1.0 and 1.00
     * are unequal; compareTo is the way to test numeric equality.
     */
    public BigDecimal Volume  ;
    public BigDecimal Weight  ;
    public String SizeUnit  ;
    /**
     * SizeLength, SizeWidth and SizeHeigh are BigDecimal here but int in WHProductBarcode, so
     * copying across needs an explicit conversion. For example, intValue drops the fraction and
     * turns 12.7 into 12.
     */
    public BigDecimal SizeLength  ;
    public BigDecimal SizeWidth  ;
    public BigDecimal SizeHeigh  ;
    /**
     * QtyStock, QtyRetain and QtyWarning are plain ints whose setters have no bounds check, so
     * negative values are stored as given and nothing here relates one to another.
     */
    public int QtyStock  ;
    public int QtyRetain  ;
    public int QtyWarning  ;
    /**
     * Price and Cost keep whatever scale the caller supplies; this class applies no rounding.
     */
    public BigDecimal Price  ;
    public BigDecimal Cost  ;
    /**
     * LastInDate and LastOutDate hold java.util.Date, which is mutable. The getters return the
     * stored reference itself, so changing the returned Date changes this record.
     */
    public Date LastInDate  ;
    public Date LastOutDate  ;
    public String Remark  ;
    /**
     * IsOut is a String, unlike the int flags IsUniqueCode, IsLockOut and IsLockIn below, so it is
     * tested with equals and may be null.
     */
    public String IsOut  ;
    /**
     * reBox and rePack are the only fields that start in lower case, yet their accessors still
     * read getReBox and getRePack like the rest.
     */
    public int reBox  ;
    public int rePack  ;
    /**
     * The Out fields form a second set of dimensions beside SizeUnit, the three Size fields and
     * Volume. The two sets are kept independent, and OutVolume is never computed from the three
     * Out sizes.
     */
    public String OutPackCode  ;
    public String OutSizeUnit  ;
    public BigDecimal OutSizeLength  ;
    public BigDecimal OutSizeWidth  ;
    public BigDecimal OutSizeHeigh  ;
    public BigDecimal OutVolume  ;
    /**
     * AutoSplit through Delflag are int flags with no range enforced here, so the setters accept
     * any int.
     */
    public int AutoSplit  ;
    public int IsUniqueCode  ;
    public int IsLockOut  ;
    public int IsLockIn  ;
    public int Delflag  ;
    /**
     * CargoTypeName and CargoTypeID are set independently, so nothing keeps the name in step with
     * the ID.
     */
    public String CargoTypeName  ;
    public int CargoTypeID  ;
    public String BarcodeTemplateID  ;

    /**
     * Builds the text by concatenating every field in declaration order. No field is skipped and
     * nothing is escaped, so a quote inside a String value appears as is.
     */
    @Override
    public String toString() {
        // Strings are wrapped in single quotes and other types are not. A null prints as the word
        // null, so a null SupplierName shows as SupplierName='null', the same as the text "null",
        // and a new instance prints TreadWidth=0 and Price=null. BigDecimal values print through
        // BigDecimal.toString, so new BigDecimal("1E+3") appears as 1E+3, and Dates print through
        // Date.toString in the default time zone.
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
     * The Channel, CageNum and ContainerCode accessors come first, out of field order. Each getter
     * returns the public field directly, so a direct write to the field is seen by the getter at
     * once.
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
     * this is needed because the parameter has the same name as the field. The other setters
     * differ from their fields only by the case of the first letter, which Java treats as a
     * distinct name, so they need no this.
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

    /**
     * Stores the caller's Date without copying, so later changes the caller makes to that object
     * show through here.
     */
    public void setLastInDate(Date lastInDate) {
        LastInDate = lastInDate;
    }

    public Date getLastOutDate() {
        return LastOutDate;
    }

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

    public void setCargoTypeID(int cargoTypeID) {
        CargoTypeID = cargoTypeID;
    }

    public String getBarcodeTemplateID() {
        return BarcodeTemplateID;
    }

    public void setBarcodeTemplateID(String barcodeTemplateID) {
        BarcodeTemplateID = barcodeTemplateID;
    }

    /**
     * The Size and Out accessors follow BarcodeTemplateID instead of field order, but every field
     * still has a getter and setter.
     */
    public BigDecimal getSizeLength() {
        return SizeLength;
    }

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

    public void setOutVolume(BigDecimal outVolume) {
        OutVolume = outVolume;
    }

    public String getOutSizeUnit() {
        return OutSizeUnit;
    }

    public void setOutSizeUnit(String outSizeUnit) {
        OutSizeUnit = outSizeUnit;
    }
}
