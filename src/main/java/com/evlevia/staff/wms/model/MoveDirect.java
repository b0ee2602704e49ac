/*
 * Holds one immediate stock move between two storage locations as a serializable record: the
 * source and target location codes, who scanned the goods out and in and when, the product,
 * supplier and tyre attributes, quantities, status and audit fields. It has no logic of its own;
 * each getter returns one field and each setter assigns one, with no checks, copying or
 * conversion. Fields left unset keep Java's defaults, so int fields read as 0 and String and Date
 * fields as null. Several fields are public as well as having accessors, so direct field access
 * and the getter or setter read and write the same value.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 即时移庫
 */
public class MoveDirect implements Serializable {
    /**
     * Reads 0 until setId is called, and the setter accepts any int, so nothing here keeps two
     * instances from holding the same id.
     */
    private int id;//主键

    private String DepartmentID; //經銷商

    /**
     * A plain int with no allowed range enforced; setMoveType stores whatever it is given, and an
     * unset value reads as 0, which cannot be told apart from an explicit 0.
     */
    private int MoveType; //移庫類別

    private String OrderNo; //转移单号

    private String SKU; //sku

    private String ProductCode; //商品編碼

    /**
     * The source and target codes are independent strings; nothing here requires them to differ,
     * to be non-null or to be non-empty.
     */
    private String FContainerCode; //来源贮位

    private String TContainerCode; //目標貯位

    private String OutScanUser; //擷取(出貨)人

    /**
     * Date objects are stored and returned by reference, so changing a Date obtained from the
     * getter also changes this record. The same holds for InScanDate, CreateDate and UpdateDate.
     */
    private Date OutScanDate; //擷取(出貨)時間

    private String InScanUser; //放置(入貨)人

    private Date InScanDate; //放置(入貨)時間

    private String Remark; //備注

    /**
     * An int with no checks, like Delflag below; any value, including a negative one, is stored as
     * given.
     */
    private int Status; //狀態

    private int Delflag; //刪除標記

    private String CreateBy; //創建人

    private Date CreateDate; //創建時間

    private String UPdateBy; //更新人

    private Date UpdateDate; //更新時間

    /**
     * Public and also reachable through getIsUniqueCode and setIsUniqueCode; both routes touch
     * this same int.
     */
    public int IsUniqueCode;// 是否唯一碼

    private String GoodsCode; //條碼

    public String Unit; //最小單位

    public String BoxType; //貨箱類型

    /**
     * Kept separately from SkuName further down; the two setters never copy a value across.
     */
    private String ProductName; //商品名稱


    /**
     * Qty and QtyInBox are separate ints; nothing here derives one from the other or checks that
     * either is positive, so a caller that divides one by the other must guard against QtyInBox
     * being 0.
     */
    public int Qty; //揀貨總數量

    public int QtyInBox; //貨箱數量

    public String UnitBox; //進貨單位

    /**
     * Kept beside SupplierQRCode as two separate strings; this class neither compares nor links
     * them.
     */
    public String QRCode;// 商品的唯一碼掃描結果

    public String SupplierQRCode;// 中心的唯一碼掃描結果

    /**
     * Stored apart from GoodsCode; setting one leaves the other unchanged.
     */
    private String Barcode;// 商品條碼

    private String SupplierName; //供應商名字
    /**
     * SupplierCode and SupplierName are set independently, so nothing keeps them matching each
     * other.
     */
    private String SupplierCode; //供應商編號
    private String Brand; //品牌
    private String Model; //型號
    private String Batch; //批號
    public String Born; //產地
    private String SkuName; //商品名稱
    private String HouseCode; //庫房編號
    /**
     * The tyre attributes are independent of the LunTai flag: TreadWidth, FlatRatio and
     * HubDiameter stay 0 and the String ones stay null when they are never set, whatever LunTai
     * holds.
     */
    public   String  Specs; //輪胎規格
    public  int LunTai; //是否輪胎
    public   String  Figure;//花紋
    public   int  TreadWidth;//斷面寬度
    public   int  FlatRatio;//扁平率
    public   int  HubDiameter;//輪轂直徑
    public   String  LoadIndex;//負載指數
    public   String  SpeedLevel;//速度等級標識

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
    public String getHouseCode() {
        return HouseCode;
    }
    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }
    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }
    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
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

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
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

    /**
     * The accessor names keep the field's capitalization, so callers must use getUPdateBy and
     * setUPdateBy exactly as spelled.
     */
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

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }


    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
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



    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getSupplierQRCode() {
        return SupplierQRCode;
    }

    public void setSupplierQRCode(String supplierQRCode) {
        SupplierQRCode = supplierQRCode;
    }


    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        this.SupplierName = supplierName;
    }
    }
