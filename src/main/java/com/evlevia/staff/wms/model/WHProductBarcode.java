/*
 * Holds one barcode record as a flat, serializable bean. It carries the product identity, the
 * house, area and container location, inbound and outbound order data, integer flags, packing and
 * size data, supplier and audit fields, a block of tire attributes, and a list of
 * WMSBarcodeHistory entries. Nearly every field is public and also has a getter and setter, so
 * callers can read or write either way with the same effect. Only SupplierCode and SupplierName
 * are private and must go through their accessors. No method checks or derives anything: each
 * setter stores its argument as given, and toString renders every field in declaration order.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class WHProductBarcode implements Serializable {

    /**
     * Held as a String, so a String.compareTo between two values compares characters, not numbers:
     * "10" sorts before "9".
     */
    public String pid;//顺序id

    public String getPid() {
        return pid;
    }

    /**
     * The parameter has the same name as the field, so "this." is what makes the write reach the
     * field; without it the assignment would only change the parameter.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * A plain String with no format check; any value, including null, is stored.
     */
    public String DepartmentID;

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String Barcode;//关联码码

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String ProductCode;//所属产品编号

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String ProductName;//所属产品名

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String Model;//所属产品型号

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String Batch;//所属产品批号

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    /**
     * HouseCode, AreaCode and ContainerCode are set independently; nothing here checks that the
     * area or container belongs to the house.
     */
    public String HouseCode;//当前仓库

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String AreaCode;//所在库区

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String ContainerCode;//所在容器

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    /**
     * Inbound and outbound fields are separate, so both order numbers can hold values at once;
     * setting one never clears the other.
     */
    public String InOrderNo;//进仓单号

    public String getInOrderNo() {
        return InOrderNo;
    }

    public void setInOrderNo(String inOrderNo) {
        InOrderNo = inOrderNo;
    }

    /**
     * Date is mutable, and the setter keeps the caller's object while the getter hands the same
     * object out. Changing that Date afterwards changes this record's InDate too. The same holds
     * for OutDate, CreateDate and UpdateDate.
     */
    public Date InDate;//入仓日期

    public Date getInDate() {
        return InDate;
    }

    public void setInDate(Date inDate) {
        InDate = inDate;
    }

    public String InUser;//入仓人员

    public String getInUser() {
        return InUser;
    }

    public void setInUser(String inUser) {
        InUser = inUser;
    }

    public String OutOrderNo;//出仓单号

    public String getOutOrderNo() {
        return OutOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        OutOrderNo = outOrderNo;
    }

    public Date OutDate;//出仓日期

    public Date getOutDate() {
        return OutDate;
    }

    public void setOutDate(Date outDate) {
        OutDate = outDate;
    }

    public String OutUser;//出仓人员

    public String getOutUser() {
        return OutUser;
    }

    public void setOutUser(String outUser) {
        OutUser = outUser;
    }

    /**
     * IsLockOut, Status, Delflag and IsUniqueCode are ints, not booleans. A new instance reads 0
     * for each, so a record whose setter was never called looks the same as one set to 0, and any
     * int is accepted.
     */
    public int IsLockOut;//是否锁定出仓

    public int getIsLockOut() {
        return IsLockOut;
    }

    public void setIsLockOut(int isLockOut) {
        IsLockOut = isLockOut;
    }

    public int Status;//绑定状态

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int Delflag;//删除标记

    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public int IsUniqueCode;//唯一码标记

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }

    public String GoodsCode;//所属商品编号

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String Unit;//单位

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * Defaults to 0, and no code here ties it to QtyInBox or QtyStock; each count is stored on its
     * own.
     */
    public int QtyInUint;//最小单位产品数

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    public String BoxType;//包装方式

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    /**
     * Volume and Weight are BigDecimal objects that default to null rather than zero, unlike the
     * int size fields, so callers doing arithmetic on them must handle null first.
     */
    public BigDecimal Volume;//体积

    public BigDecimal getVolume() {
        return Volume;
    }

    public void setVolume(BigDecimal volume) {
        Volume = volume;
    }

    public BigDecimal Weight;//重量

    public BigDecimal getWeight() {
        return Weight;
    }

    public void setWeight(BigDecimal weight) {
        Weight = weight;
    }

    public String SizeUnit;//尺寸单位

    public String getSizeUnit() {
        return SizeUnit;
    }

    public void setSizeUnit(String sizeUnit) {
        SizeUnit = sizeUnit;
    }

    /**
     * SizeLength, SizeWidth and SizeHeigh are whole ints read in whatever SizeUnit holds. Nothing
     * computes Volume from them, so sizes of 10, 20 and 30 leave Volume unchanged rather than
     * setting it to 6000.
     */
    public int SizeLength;//长度

    public int getSizeLength() {
        return SizeLength;
    }

    public void setSizeLength(int sizeLength) {
        SizeLength = sizeLength;
    }

    public int SizeWidth;//宽度

    public int getSizeWidth() {
        return SizeWidth;
    }

    public void setSizeWidth(int sizeWidth) {
        SizeWidth = sizeWidth;
    }

    public int SizeHeigh;//高度

    public int getSizeHeigh() {
        return SizeHeigh;
    }

    public void setSizeHeigh(int sizeHeigh) {
        SizeHeigh = sizeHeigh;
    }

    public int QtyStock;//库存数量

    public int getQtyStock() {
        return QtyStock;
    }

    public void setQtyStock(int qtyStock) {
        QtyStock = qtyStock;
    }

    /**
     * Private, unlike most neighbours, so outside code cannot write SupplierCode directly and must
     * use getSupplierCode and setSupplierCode; SupplierName below is the same.
     */
    private String SupplierCode;//供应商编号

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    private String SupplierName;//商户名称

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    /**
     * CreateBy, CreateDate, UpdateBy and UpdateDate are filled only through their setters; nothing
     * in this class stamps them automatically.
     */
    public String CreateBy;//创建人员

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public Date CreateDate;//创建时间

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    public String UpdateBy;//修改人员

    public String getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(String updateBy) {
        UpdateBy = updateBy;
    }

    public Date UpdateDate;//修改时间

    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }


    public String SkuName;//英文名称

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }

    public String SKU;//SKU号

    public String getSKU() {
        return SKU;
    }

    /**
     * The parameter shadows the field, so "this." is required; without it the field would stay
     * unchanged.
     */
    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    /**
     * Three public Strings share one declaration and all default to null; each has its own getter
     * and setter pair below.
     */
    public String SupplierSKU,SubstituteCode,Brand;//供应商sku号,兼容型号,品牌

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

    /**
     * Defaults to 0 and is not derived from QtyInUint; a box count and a unit count can be set to
     * values that disagree.
     */
    public int QtyInBox;//每箱装多少件

    public int getQtyInBox() {
        return QtyInBox;
    }

    public void setQtyInBox(int qtyInBox) {
        QtyInBox = qtyInBox;
    }

    public String UnitBox;//外箱单位

    public String getUnitBox() {
        return UnitBox;
    }

    public void setUnitBox(String unitBox) {
        UnitBox = unitBox;
    }

    /*-----------------------轮胎相关--------------------------------*/
    public int LunTai;//是否轮胎商品

    /**
     * LunTai is an int that defaults to 0. Nothing here makes the tire fields below depend on it,
     * so they can be set or left at their defaults whatever LunTai holds.
     */
    public int getLunTai() {
        return LunTai;
    }

    public void setLunTai(int lunTai) {
        LunTai = lunTai;
    }

    public String Specs,Figure;//规格,花纹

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
     * TreadWidth, FlatRatio and HubDiameter are ints defaulting to 0, with no range check, so a
     * negative value is stored as given.
     */
    public int TreadWidth,FlatRatio,HubDiameter;//胎面宽度,扁平比,轮毂直径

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

    /**
     * LoadIndex, SpeedLevel and Born are free-text Strings; Born is not parsed into a number or
     * Date, so no year check happens here.
     */
    public String LoadIndex,SpeedLevel,Born;//载重指数,速度级别,生产年份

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
    /*-----------------------轮胎相关--------------------------------*/

    public List<WMSBarcodeHistory> Historys;//关联码码历史记录

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this record. The field
     * defaults to null, so callers must check before iterating.
     */
    public List<WMSBarcodeHistory> getHistorys() {
        return Historys;
    }

    /**
     * Stores the given list reference; later changes the caller makes to that list show up in this
     * record.
     */
    public void setHistorys(List<WMSBarcodeHistory> historys) {
        Historys = historys;
    }

    @Override
    public String toString() {
        // Strings print in single quotes and numbers, BigDecimals and Dates print bare, so a null
        // String shows as 'null' and looks the same as the text "null". Historys prints through
        // List.toString, which calls each WMSBarcodeHistory's toString. That class declares none,
        // so each entry shows as its class name and hash.
        return "WHProductBarcode{" +
                "pid='" + pid + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", Batch='" + Batch + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", AreaCode='" + AreaCode + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", InOrderNo='" + InOrderNo + '\'' +
                ", InDate=" + InDate +
                ", InUser='" + InUser + '\'' +
                ", OutOrderNo='" + OutOrderNo + '\'' +
                ", OutDate=" + OutDate +
                ", OutUser='" + OutUser + '\'' +
                ", IsLockOut=" + IsLockOut +
                ", Status=" + Status +
                ", Delflag=" + Delflag +
                ", IsUniqueCode=" + IsUniqueCode +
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
                ", SupplierCode='" + SupplierCode + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate=" + CreateDate +
                ", UpdateBy='" + UpdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                ", SkuName='" + SkuName + '\'' +
                ", SKU='" + SKU + '\'' +
                ", SupplierSKU='" + SupplierSKU + '\'' +
                ", SubstituteCode='" + SubstituteCode + '\'' +
                ", Brand='" + Brand + '\'' +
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
                ", Historys=" + Historys +
                '}';
    }
}
