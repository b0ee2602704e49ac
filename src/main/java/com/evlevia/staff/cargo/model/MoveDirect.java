/*
 * Holds the data for one movement record. It covers department, move type, order number, barcode,
 * product code, two container codes, out-scan and in-scan users and times, status and audit
 * fields. It also holds product, source and accounting attributes, quantity, weight, volume, unit,
 * house, supplier, model and batch. Private fields are reached only through accessors, while the
 * public product and source fields also have accessors over the same storage. Timestamps are
 * java.util.Date here, not strings. The class can go through Java serialization, and with no
 * constructor declared the implicit no-argument one leaves every field at its default.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;
import java.util.Date;

/**
 * With no serialVersionUID declared, any field change alters the derived one, so previously
 * serialized MoveDirect objects stop deserializing.
 */
public class MoveDirect implements Serializable {

    /**
     * id and the other int fields (MoveType, Status, Delflag, IsUniqueCode, Born) default to 0, so
     * an unset value reads the same as an explicit 0.
     */
    private int id;

    private String DepartmentID;
    private int MoveType;
    private String OrderNo;
    private String Barcode;
    private String ProductCode;
    /**
     * The two container codes are independent strings; nothing here checks that they differ or are
     * non-null.
     */
    private String FContainerCode;
    private String TContainerCode;
    private String OutScanUser;
    /**
     * The Date getters return the stored object and the setters keep the caller's object; because
     * Date is mutable, calling setTime through either reference also changes this record's
     * timestamp.
     */
    private Date   OutScanDate;
    private String InScanUser;
    private Date   InScanDate;
    private String Remark;
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date   CreateDate;
    /**
     * The unusual capitalization is carried into getUPdateBy and setUPdateBy, so callers must use
     * that exact spelling.
     */
    private String UPdateBy;
    private Date   UpdateDate;

    /**
     * The setter accepts any int; nothing limits it to the two values noted here.
     */
    public int IsUniqueCode;/*唯一码1 非唯一码 0*/
    public String Specs ;/*产品规格*/
    public String Figure;/*产品特征*/
    public String Goodscode;/*产品条码*/
    public String Brand;/*产品品牌/地区*/
    public String Loadindex ;/*载荷*/
    public String Speedlevel;/*速度*/
    public String Type;/*产品类型*/
    public String Source;/*来源*/
    public String SourceCode;/*来源工号*/
    public String SourceName;/*来源名称*/
    public String SourceOrderNo;/*来源单号*/
    public String BelongMonth;/*记账月份*/
    public String OrderType;/*订单类型*/
    public String BelongDepart;/*所属部门*/
    public String Barcodestr;/*产品二维码*/

    /**
     * Born is an int, but weight and volume are strings, so a text value such as "12.5" must be
     * parsed before it can be added or compared.
     */
    public int Born ;/*数量*/
    public String weight;/*重量*/
    public String volume;/*体积*/
    public String unit;/*单位*/

    /**
     * These private fields are declared after the public block but still reach callers only
     * through the getters and setters below.
     */
    private String HouseCode;
    private String HouseName;
    private String SupplierCode;
    private String Model;
    private String Batch;

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public int getMoveType() {
        return MoveType;
    }

    public void setMoveType(int moveType) {
        MoveType = moveType;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getFContainerCode() {
        return FContainerCode;
    }

    /**
     * this. is needed because the parameter has the field's name; without it the field would never
     * change.
     */
    public void setFContainerCode(String FContainerCode) {
        this.FContainerCode = FContainerCode;
    }

    public String getTContainerCode() {
        return TContainerCode;
    }

    public void setTContainerCode(String TContainerCode) {
        this.TContainerCode = TContainerCode;
    }

    public String getOutScanUser() {
        return OutScanUser;
    }

    public void setOutScanUser(String outScanUser) {
        OutScanUser = outScanUser;
    }

    public Date getOutScanDate() {
        return OutScanDate;
    }

    public void setOutScanDate(Date outScanDate) {
        OutScanDate = outScanDate;
    }

    public String getInScanUser() {
        return InScanUser;
    }

    public void setInScanUser(String inScanUser) {
        InScanUser = inScanUser;
    }

    public Date getInScanDate() {
        return InScanDate;
    }

    public void setInScanDate(Date inScanDate) {
        InScanDate = inScanDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    public String getUPdateBy() {
        return UPdateBy;
    }

    public void setUPdateBy(String UPdateBy) {
        this.UPdateBy = UPdateBy;
    }

    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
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
     * Goodscode and Barcodestr keep their lower-case tails in the accessor names, unlike GoodsCode
     * in CargoStockTakeBarcode, so code copying values between the two classes must pair the
     * spellings by hand.
     */
    public String getGoodscode() {
        return Goodscode;
    }

    public void setGoodscode(String goodscode) {
        Goodscode = goodscode;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getLoadindex() {
        return Loadindex;
    }

    public void setLoadindex(String loadindex) {
        Loadindex = loadindex;
    }

    public String getSpeedlevel() {
        return Speedlevel;
    }

    public void setSpeedlevel(String speedlevel) {
        Speedlevel = speedlevel;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getSourceCode() {
        return SourceCode;
    }

    public void setSourceCode(String sourceCode) {
        SourceCode = sourceCode;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }

    public String getSourceOrderNo() {
        return SourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        SourceOrderNo = sourceOrderNo;
    }

    public String getBelongMonth() {
        return BelongMonth;
    }

    public void setBelongMonth(String belongMonth) {
        BelongMonth = belongMonth;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getBelongDepart() {
        return BelongDepart;
    }

    public void setBelongDepart(String belongDepart) {
        BelongDepart = belongDepart;
    }

    public String getBarcodestr() {
        return Barcodestr;
    }

    public void setBarcodestr(String barcodestr) {
        Barcodestr = barcodestr;
    }

    /**
     * Returns Born as stored; no conversion with weight, volume or unit happens here.
     */
    public int getBorn() {
        return Born;
    }

    public void setBorn(int born) {
        Born = born;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * The lower-case weight, volume and unit fields need this. in their setters for the same
     * shadowing reason, and their getters are getWeight, getVolume and getUnit.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
