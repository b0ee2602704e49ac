/*
 * Holds one container move record as plain fields with getters and setters: order, barcode and
 * product details, the FContainerCode and TContainerCode pair, the out and in scan user and time,
 * status and delete flag, create and update audit values, and quantities. Numeric fields are
 * primitive ints and times are java.util.Date, so unlike the String-only query classes an unset
 * number reads as 0 and an unset time as null. It is Serializable with no declared
 * serialVersionUID, so its serialized version id follows its member list; Date is itself
 * Serializable, so every field can be written.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.Date;

public class MoveContainer implements Serializable {
    private int id;
    private String DepartmentID;
    /**
     * MoveType, Status and Delflag are ints that default to 0, so a record whose setter was never
     * called cannot be told apart from one explicitly set to 0.
     */
    private int MoveType;
    private String OrderNo;
    private String Barcode;
    private String ProductCode;
    /**
     * Both container setters name their parameter exactly like the field, which is why they assign
     * through this; without it the field would stay unchanged.
     */
    private String FContainerCode;
    private String TContainerCode;
    private String OutScanUser;
    /**
     * The Date getters return the stored object itself and the setters keep the caller's object,
     * so a later change to that Date through either side also changes this record's time.
     */
    private Date OutScanDate;
    private String InScanUser;
    private Date InScanDate;
    private String Remark;
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    /**
     * UPdateBy keeps its mixed capitals through its accessors, and by the JavaBeans rule a bean
     * reader sees the property as UPdateBy, while UpdateDate is seen as updateDate.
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
     * QtyInUint and Qty are stored independently; neither is computed from the other or checked
     * for sign here.
     */
    private int QtyInUint;
    private String ProductName;
    /**
     * Qty and IsUniqueCode are public, so code can write them directly and bypass setQty and
     * setIsUniqueCode; every other field goes only through its methods.
     */
    public int Qty;

    public int IsUniqueCode;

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

    /**
     * Prints all 29 fields under the label MoveDirect, but not in declaration order: ProductName
     * follows ProductCode, and Qty comes last after IsUniqueCode. Ints and Dates print without
     * quotes, a Date through its own toString and a null Date as null, while String fields are
     * quoted.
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
