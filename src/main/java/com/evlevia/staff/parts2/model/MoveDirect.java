/*
 * Holds one stock-move record keyed by a part barcode as a plain serializable bean. It has the
 * same fields, accessors and toString layout as MoveContainer. Every getter and setter reads or
 * replaces one field with no checks or derived values. Callers decide which fields are required
 * and which codes are valid.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.util.Date;

/*
 *   移库流水表 - 配件条码
 * */
public class MoveDirect implements Serializable
{
    /**
     * A primitive int, so it reads 0 until setId is called. A record that was never given an id
     * cannot be told apart from one with id 0.
     */
    private int id;
    private String DepartmentID;
    /**
     * An int defaulting to 0; no set of allowed move types is defined or checked here.
     */
    private int MoveType;
    private String OrderNo;
    /**
     * No format or uniqueness check is applied. Any string, including null or empty, is accepted
     * by setBarcode.
     */
    private String Barcode;
    private String ProductCode; //配件码

    /**
     * FContainerCode and TContainerCode are independent fields. Nothing here requires both to be
     * set or forbids them from being equal.
     */
    private String FContainerCode;
    private String TContainerCode;

    /**
     * The out-scan and in-scan user/date pairs are written separately, so one side can be filled
     * while the other stays null.
     */
    private String OutScanUser;
    /**
     * Dates are stored and returned by reference, so a caller that mutates the Date it passed in
     * or got back changes this record too.
     */
    private Date OutScanDate;

    private String InScanUser;
    private Date InScanDate;

    private String Remark;

    /**
     * Status and Delflag are raw ints defaulting to 0, with no values defined in this class.
     */
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    /**
     * The irregular capitalization is repeated in getUPdateBy and setUPdateBy, so the field and
     * both accessors have to be renamed together.
     */
    private String UPdateBy;
    private Date UpdateDate;

    private String SupplierCode;
    private String Model;
    private String Batch;
    private String GoodsCode;
    private String Unit;
    private String BoxType;
    /**
     * Stored as given. No relation to Qty is computed or enforced.
     */
    private int QtyInUint;
    /**
     * Public, so it can be written directly as well as through setIsUniqueCode. Both routes touch
     * the same field.
     */
    public int IsUniqueCode;
    /**
     * Public as well; setQty and direct assignment write the same field.
     */
    public int Qty;

    /**
     * Declared after the goods fields but printed by toString right after ProductCode.
     */
    private String ProductName;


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

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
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

    @Override
    public String toString() {
        // Concatenates every field in a fixed order. Strings are quoted with single quotes, so
        // null appears as 'null'. Ints and Dates are unquoted, with Dates formatted by
        // Date.toString.
        return "MoveDirect{" +
                "id=" + id +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", MoveType=" + MoveType +
                ", OrderNo='" + OrderNo + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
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
                ", Model='" + Model + '\'' +
                ", Batch='" + Batch + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", IsUniqueCode=" + IsUniqueCode +
                ", Qty=" + Qty +
                '}';
    }
}
