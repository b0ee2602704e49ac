/*
 * Records one stock movement of a barcode: move kind, order number, product and supplier details,
 * source and target container codes, quantity, out-scan and in-scan user and time, status, and
 * audit fields. Every field except Qty is private and paired with a getter and setter that store
 * and return the value unchanged, and toString prints them all. MoveType and Status are plain ints
 * whose meanings appear only in field comments. Nothing here checks a value or enforces the order
 * in which statuses change.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so changing this class's fields or non-private methods changes
 * the computed one. Instances serialized before such a change then fail to deserialize.
 */
public class MoveDirect implements Serializable {


    /**
     * id is a primitive int, so a new instance reports 0 rather than null, and here a missing id
     * and id 0 look the same.
     */
    private int id;//编号
    private String HouseCode;	//货柜-仓库代号
    private String  DepartmentID;	//商家代号
    /**
     * Defaults to 0, the first kind in the inline note, so a record built without setMoveType
     * already reads as that kind rather than as unset. Values outside 0 to 2 are accepted.
     */
    private int  MoveType;//0 调拨 1 申领 2 归还
    private String  OrderNo;	//出库流水
    private String  Barcode;//商品条码
    private String  ProductCode;//平台商品编号
    private String  ProductName;//商品名称
    private String FContainerCode;	//源货柜号
    private String TContainerCode;	//目标货柜号
    private String  OutScanUser;	//出库用户
    /**
     * OutScanDate, InScanDate, CreateDate and UpdateDate hold java.util.Date, which is mutable.
     * The setters keep and the getters return the very same object, so changing a Date after
     * setting or reading it also changes this record.
     */
    private Date  OutScanDate;	//出库日期
    private String  InScanUser;	//入库用户
    private Date  InScanDate;	//入库时间
    private String  Remark;	//备注
    /**
     * Starts at 0, the code the note marks invalid. Any int is accepted, including ones not in the
     * note such as 5. The listed codes are not contiguous, since 9 follows 4.
     */
    private int Status;  //状态 0 无效 1申请调拨 2 已出库 3 已入库  4 已完成  9 退回
    private int Delflag;	//是否删除
    private String CreateBy;	//创建人
    private Date CreateDate;	//创建时间
    private String UPdateBy;	//修改人
    private Date UpdateDate;	//修改时间
    private String SupplierCode;	//供应商号
    /**
     * Qty is the only public field, so it can be written directly as well as through setQty. Both
     * paths reach the same int, which defaults to 0 and has no range check.
     */
    public int Qty;	//数量
    private String  Brand;//品牌
    private String  SupplierName;//供应商名称
    private String SupplierQRcode;//供应商二维码
    private String SupplierSN;	//供应商序列号
    //包装单位
    private String BarcodeUnit;
    //商品包装数量
    private int BarcodeUnitQty;
    //商品类型
    private String ProductType;
    private String ProductTypeID;
    private String   Attrs;

    /**
     * Prints every field on one line, with HouseCode moved after ProductName. Strings are quoted,
     * so a null shows as 'null'. Date values use Date.toString, whose output depends on the
     * default time zone.
     */
    @Override
    public String toString() {
        return "MoveDirect{" +
                "id=" + id +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", MoveType=" + MoveType +
                ", OrderNo='" + OrderNo + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", FContainerCode='" + FContainerCode + '\'' +
                ", TContainerCode='" + TContainerCode + '\'' +
                ", OutScanUser='" + OutScanUser + '\'' +
                ", OutScanDate=" + OutScanDate +
                ", InScanUser='" + InScanUser + '\'' +
                ", InScanDate=" + InScanDate +
                ", Remark='" + Remark + '\'' +
                ", Status=" + Status +
                ", Delflag=" + Delflag +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate=" + CreateDate +
                ", UPdateBy='" + UPdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", Qty=" + Qty +
                ", Brand='" + Brand + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", SupplierQRcode='" + SupplierQRcode + '\'' +
                ", SupplierSN='" + SupplierSN + '\'' +
                ", BarcodeUnit='" + BarcodeUnit + '\'' +
                ", BarcodeUnitQty=" + BarcodeUnitQty +
                ", ProductType='" + ProductType + '\'' +
                ", ProductTypeID='" + ProductTypeID + '\'' +
                ", Attrs='" + Attrs + '\'' +
                '}';
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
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

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getFContainerCode() {
        return FContainerCode;
    }

    /**
     * Bean rules leave a name whose first two letters are upper case unchanged, so the property is
     * FContainerCode. Source and target codes are set independently, and nothing here rejects two
     * equal codes.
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

    /**
     * The accessor keeps the field's capitals. Introspection keeps UPdateBy as the property name
     * because its first two letters are upper case, while UpdateDate becomes updateDate.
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

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    /**
     * Returns the public Qty field, so a value written straight to the field, bypassing setQty, is
     * what this getter reports.
     */
    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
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

    public String getSupplierQRcode() {
        return SupplierQRcode;
    }

    public void setSupplierQRcode(String supplierQRcode) {
        SupplierQRcode = supplierQRcode;
    }

    public String getSupplierSN() {
        return SupplierSN;
    }

    public void setSupplierSN(String supplierSN) {
        SupplierSN = supplierSN;
    }

    public String getBarcodeUnit() {
        return BarcodeUnit;
    }

    public void setBarcodeUnit(String barcodeUnit) {
        BarcodeUnit = barcodeUnit;
    }

    public int getBarcodeUnitQty() {
        return BarcodeUnitQty;
    }

    public void setBarcodeUnitQty(int barcodeUnitQty) {
        BarcodeUnitQty = barcodeUnitQty;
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

    public String getAttrs() {
        return Attrs;
    }

    public void setAttrs(String attrs) {
        Attrs = attrs;
    }
}
