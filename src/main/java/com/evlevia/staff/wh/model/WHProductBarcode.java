/*
 * Holds one product barcode record as a plain serializable data object: product identity,
 * warehouse location, inbound and outbound order data, int flags, supplier data, descriptive
 * attributes, repacking verification data and a list of history entries. Every field has a getter
 * and setter that read or write it directly, with no validation, conversion or copying. Most
 * fields are public, so a caller may use either the field or its accessor and both touch the same
 * storage. A few fields are private and can only be reached through their accessors.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

//产品条码
public class WHProductBarcode implements Serializable {

    /**
     * The accessors for pid, like all others here, add no logic. Writing the field directly and
     * calling setPid leave the object in the same state.
     */
    public String pid;

    /**
     * Barcode and Barcodestr are two independent strings. Nothing in this class derives one from
     * the other, so each must be set on its own.
     */
    public String Barcode;

    public String Barcodestr;

    public String ProductCode;
    public String ProductName;
    public String Model;
    public String Batch;
    public String OrderType;

    public String Brand;

    public String HouseCode;
    public String AreaCode;

    public String ContainerCode;

    public String InOrderNo;

    /**
     * In, out, create and update times are java.util.Date values, while the rebox and unlock times
     * further down are Strings. This class never converts between the two.
     */
    public Date InDate;

    public String InUser;

    public String OutOrderNo;

    public Date OutDate;

    public String OutUser;

    /**
     * IsLockOut, IsUniqueCode, Status and Delflag are plain ints with no range check. Any int is
     * stored as given, and a flag that was never set holds 0.
     */
    public int IsLockOut;

    public int IsUniqueCode;

    public String BoxType;

    /**
     * Stored as given; an unset count reads as 0, the same as an explicit zero.
     */
    public int QtyInUint;

    public String SourceCode;

    /**
     * Private, unlike most fields, so SupplierCode and SupplierName can only be reached through
     * their accessors further down.
     */
    private String SupplierCode;
    private String SupplierName;

    public String CreateBy;

    public Date CreateDate;
    /**
     * This public UpdateBy is a different field from the private UPdateBy below. setUpdateBy
     * writes only this one, and getUPdateBy never sees it.
     */
    public String UpdateBy;
    public Date UpdateDate;

    public int Status;

    public int Delflag;

    public String Specs;

    public String Figure;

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
     * Reads the private UPdateBy field, which differs from the public UpdateBy only by letter
     * case. Each accessor pair keeps its own value, so a record can hold two different values at
     * once.
     */
    public String getUPdateBy() {
        return UPdateBy;
    }

    public void setUPdateBy(String UPdateBy) {
        this.UPdateBy = UPdateBy;
    }
    private String UPdateBy;

    /**
     * Private and reachable only through its accessors. It is kept apart from HouseCode, and
     * setting one does not update the other.
     */
    private String HouseName;
    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String BusinessID;

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    /**
     * Held as free text; no numeric parsing or range check is applied on set or get.
     */
    public String Loadindex; //载重指数

    public String getLoadindex() {
        return Loadindex;
    }

    public void setLoadindex(String loadindex) {
        Loadindex = loadindex;
    }

    public String Speedlevel; //速度指数

    public String getSpeedlevel() {
        return Speedlevel;
    }

    public void setSpeedlevel(String speedlevel) {
        Speedlevel = speedlevel;
    }

    public String Type; //轮胎类型

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Source, SourceCode and SourceName are three independent strings; setting any one leaves the
     * others as they were.
     */
    public String Source; //类型

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String SourceName; //类型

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

    public String SourceOrderNo; //原因单


    public String getSourceOrderNo() {
        return SourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        SourceOrderNo = sourceOrderNo;
    }

    /**
     * Kept as a String, so no month format is enforced and any text or null is accepted.
     */
    public String BelongMonth; //所属月份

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

    public String BelongDepart; //所属部门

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
     * Plain int with no range check; 0 when never set.
     */
    public int Born;

    public int getBorn() {
        return Born;
    }

    public void setBorn(int born) {
        Born = born;
    }

    public String DepartmentID;

    /**
     * The list reference is stored and returned as is: setHistorys keeps the caller's list and
     * getHistorys hands back that same object. Changes made through either side show in both, and
     * the field is null until set.
     */
    public List<WHProductBarcodeHistory> Historys;

    public List<WHProductBarcodeHistory> getHistorys() {
        return Historys;
    }

    public void setHistorys(List<WHProductBarcodeHistory> historys) {
        Historys = historys;
    }



    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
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

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getInOrderNo() {
        return InOrderNo;
    }

    public void setInOrderNo(String inOrderNo) {
        InOrderNo = inOrderNo;
    }

    public Date getInDate() {
        return InDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that Date object
     * also change this record's InDate. getInDate likewise exposes the stored object.
     */
    public void setInDate(Date inDate) {
        InDate = inDate;
    }

    public String getInUser() {
        return InUser;
    }

    public void setInUser(String inUser) {
        InUser = inUser;
    }

    public String getOutOrderNo() {
        return OutOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        OutOrderNo = outOrderNo;
    }

    public Date getOutDate() {
        return OutDate;
    }

    public void setOutDate(Date outDate) {
        OutDate = outDate;
    }

    public String getOutUser() {
        return OutUser;
    }

    public void setOutUser(String outUser) {
        OutUser = outUser;
    }

    public int getIsLockOut() {
        return IsLockOut;
    }

    public void setIsLockOut(int isLockOut) {
        IsLockOut = isLockOut;
    }

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }

    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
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

    public String getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(String updateBy) {
        UpdateBy = updateBy;
    }

    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * QtyStock is declared below its accessors. Java resolves fields anywhere in the class body,
     * so this order has no effect.
     */
    public int getQtyStock() {
        return QtyStock;
    }

    public void setQtyStock(int qtyStock) {
        QtyStock = qtyStock;
    }

    public int QtyStock;

    /**
     * Unit and GoodsCode are private, reachable only through the accessors that follow.
     */
    private String Unit;

    private String GoodsCode;

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getBusTitle() {
        return BusTitle;
    }

    public void setBusTitle(String busTitle) {
        BusTitle = busTitle;
    }

    public String BusTitle;

    /**
     * SupplierQRcode and QRcode are separate strings; neither is filled from the other here.
     */
    public String SupplierQRcode;
    public String QRcode;
    public String Seqno;
    /**
     * QtyOriginal and QtyInner, like QtyStock and QtyInUint, are independent ints. This class
     * keeps no sum or other relation among them.
     */
    public int QtyOriginal;
    public int QtyInner;
    /**
     * Same reference handling as Historys: the setter stores the caller's list and the getter
     * returns it, with null until set.
     */
    public List<ProductBoxAndQty> Packinginfo;
    /**
     * ReboxVerify and ReboxLock are int flags with no range check. The matching user, person and
     * date fields are Strings stored without any format check.
     */
    public int ReboxVerify;
    public String ReboxVerifyUser;
    public String ReboxVerifyDate;
    public int ReboxLock;
    public String ReboxLockDate;
    public String UnlockPerson;
    public String UnlockDate;

    public String getSupplierQRcode() {
        return SupplierQRcode;
    }

    public void setSupplierQRcode(String supplierQRcode) {
        SupplierQRcode = supplierQRcode;
    }

    public String getQRcode() {
        return QRcode;
    }

    public void setQRcode(String qRcode) {
        QRcode = qRcode;
    }

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String seqno) {
        Seqno = seqno;
    }

    public int getQtyOriginal() {
        return QtyOriginal;
    }

    public void setQtyOriginal(int qtyOriginal) {
        QtyOriginal = qtyOriginal;
    }

    public int getQtyInner() {
        return QtyInner;
    }

    public void setQtyInner(int qtyInner) {
        QtyInner = qtyInner;
    }

    public List<ProductBoxAndQty> getPackinginfo() {
        return Packinginfo;
    }

    public void setPackinginfo(List<ProductBoxAndQty> packinginfo) {
        Packinginfo = packinginfo;
    }

    public int getReboxVerify() {
        return ReboxVerify;
    }

    public void setReboxVerify(int reboxVerify) {
        ReboxVerify = reboxVerify;
    }

    public String getReboxVerifyUser() {
        return ReboxVerifyUser;
    }

    public void setReboxVerifyUser(String reboxVerifyUser) {
        ReboxVerifyUser = reboxVerifyUser;
    }

    public String getReboxVerifyDate() {
        return ReboxVerifyDate;
    }

    public void setReboxVerifyDate(String reboxVerifyDate) {
        ReboxVerifyDate = reboxVerifyDate;
    }

    public int getReboxLock() {
        return ReboxLock;
    }

    public void setReboxLock(int reboxLock) {
        ReboxLock = reboxLock;
    }

    public String getReboxLockDate() {
        return ReboxLockDate;
    }

    public void setReboxLockDate(String reboxLockDate) {
        ReboxLockDate = reboxLockDate;
    }

    public String getUnlockPerson() {
        return UnlockPerson;
    }

    public void setUnlockPerson(String unlockPerson) {
        UnlockPerson = unlockPerson;
    }

    public String getUnlockDate() {
        return UnlockDate;
    }

    /**
     * Stores the text as given; since no parsing happens, any format or null is accepted.
     */
    public void setUnlockDate(String unlockDate) {
        UnlockDate = unlockDate;
    }
}
