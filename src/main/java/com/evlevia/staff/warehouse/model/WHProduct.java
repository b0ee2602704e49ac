/*
 * Holds one warehouse product record as a flat, mutable set of values with no behaviour beyond
 * storing and printing them. Every field is public and also has a getter and setter that read or
 * write it directly, so both routes see the same value and neither validates, converts nor copies.
 * Nothing ties the fields together: sizes, volumes, quantities and flags are each set on their
 * own, and no method derives one from another. Instances can be written to Java object streams;
 * with no declared serialVersionUID the JVM computes one from the class shape, so adding, removing
 * or retyping a field changes it.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Fields start with a capital letter while accessors use the lower-camel form, so setSupplierName
 * writes SupplierName; tools that map by field name see one spelling and tools that map by bean
 * accessors see the other.
 */
public class WHProduct implements Serializable {
    /**
     * Reference fields (String, BigDecimal, Date) stay null and int fields stay 0 until set;
     * nothing here forces a non-null or non-zero value.
     */
    public String SupplierName;
    public String SupplierAddress;
    public String DepartmentName;
    public String DepartmentID;
    public String ProductCode;
    public String SupplierCode;
    public String ProductName;
    public String Model;
    public String ProductType;
    public String ProductTypeID;
    public String Brand;
    public String Specs;
    public String Figure;
    /**
     * TreadWidth, FlatRatio and HubDiameter are whole ints, unlike the BigDecimal size fields
     * below; any int is accepted, negatives included.
     */
    public int TreadWidth;
    public int FlatRatio;
    public int HubDiameter;
    /**
     * LoadIndex and SpeedLevel are kept as text even though the fields just above are numeric; no
     * format is checked.
     */
    public String LoadIndex;
    public String SpeedLevel;
    public String Born;
    public String Assort;
    public String GoodsCode;
    public String Unit;
    public int QtyInUint;
    public String BoxType;
    /**
     * BigDecimal values keep whatever scale they were set with, so 2.0 and 2.00 stay distinct
     * under BigDecimal.equals although compareTo treats them as equal.
     */
    public BigDecimal Volume;
    public BigDecimal Weight;
    public String SizeUnit;
    /**
     * The three Size fields are never multiplied into Volume here; if the two must agree, the
     * caller has to set both.
     */
    public BigDecimal SizeLength;
    public BigDecimal SizeWidth;
    public BigDecimal SizeHeigh;
    /**
     * QtyStock, QtyRetain and QtyWarning are independent ints; nothing keeps QtyRetain within
     * QtyStock or compares stock with QtyWarning.
     */
    public int QtyStock;
    public int QtyRetain;
    public int QtyWarning;
    public BigDecimal Price;
    public BigDecimal Cost;
    /**
     * Date is mutable and the getters hand back the stored reference, so a caller that changes the
     * returned Date changes this record too.
     */
    public Date LastInDate;
    public Date LastOutDate;
    public String Remark;
    /**
     * IsOut is a String while the other Is fields below are int, so code reading it must treat it
     * as text; any string or null is accepted.
     */
    public String IsOut;
    /**
     * reBox and rePack start lower-case, unlike the other fields, which is why their setters need
     * this. to reach the field.
     */
    public int reBox;
    public int rePack;
    /**
     * The Out fields form a second set of pack code, unit, dimensions and volume; they are stored
     * on their own and never copied from or checked against the Size fields.
     */
    public String OutPackCode;
    public String OutSizeUnit;
    public BigDecimal OutSizeLength;
    public BigDecimal OutSizeWidth;
    public BigDecimal OutSizeHeigh;
    public BigDecimal OutVolume;
    /**
     * These flags are plain ints; any value is stored, and nothing here limits them to 0 and 1.
     */
    public int AutoSplit;
    public int IsUniqueCode;
    public int IsLockOut;
    public int IsLockIn;
    public int Delflag;
    public String CargoTypeName;
    /**
     * CargoTypeID is an int while ProductTypeID, DepartmentID and BarcodeTemplateID are Strings,
     * so the identifiers in this class do not share one type.
     */
    public int CargoTypeID;
    public String BarcodeTemplateID;

    /**
     * Concatenates every field in declaration order and wraps String fields in single quotes. A
     * null String prints as 'null' and a null BigDecimal or Date as bare null, so a new instance
     * prints starting WHProduct{SupplierName='null', SupplierAddress='null', and shows
     * TreadWidth=0 for ints. Dates print through Date.toString, whose text depends on the default
     * time zone.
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
     * This accessor pair comes first although rePack is declared near the end; like every accessor
     * here it neither checks nor converts.
     */
    public int getRePack() {
        return rePack;
    }

    /**
     * this. is required because the parameter has the field's exact name; without it the parameter
     * would be assigned to itself and the field would keep its old value.
     */
    public void setRePack(int rePack) {
        this.rePack = rePack;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    /**
     * No this. is needed here because the parameter is lower-camel and the field is capitalized;
     * giving both the same name would require adding it.
     */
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

    /**
     * Stores the value as given; 0 and negative widths are not rejected.
     */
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

    /**
     * Any int is stored, so a zero or negative quantity per unit passes through unchanged.
     */
    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    /**
     * Returns null if Volume was never set, so arithmetic on the result must check for null first.
     */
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
     * Overwrites the stock figure outright; nothing adds to or subtracts from the previous value.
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

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * in this record.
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

    /**
     * Returns null until set, since IsOut is a String and not an int flag.
     */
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
     * Same rule as setRePack: this.reBox is needed to write the field past the same-named
     * parameter.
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

    public void setIsLockOut(int isLockOut) {
        IsLockOut = isLockOut;
    }

    public int getIsLockIn() {
        return IsLockIn;
    }

    public void setIsLockIn(int isLockIn) {
        IsLockIn = isLockIn;
    }

    /**
     * Returns 0 until set, which cannot be told apart here from an explicit 0.
     */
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
     * Takes an int, so a textual identifier has to be parsed by the caller before it is stored.
     */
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
     * The Size getters return BigDecimal and yield null when never set; callers multiplying them
     * must handle that case.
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

    /**
     * Reads only the Out dimensions; the Size values above do not serve as a fallback when these
     * are null.
     */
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
