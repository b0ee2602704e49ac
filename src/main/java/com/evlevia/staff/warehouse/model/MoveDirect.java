/*
 * Holds one movement record: identifiers, a MoveType, a barcode and product code, two container
 * codes, a scan user and time for each side, status and audit fields, and product details such as
 * supplier, model, batch, unit, box type and name. It has the same fields and accessors as
 * MoveContainer. Each accessor only reads or writes its own field, and toString writes every field
 * on one line.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.util.Date;

public class MoveDirect implements Serializable {
    /**
     * Unset int fields such as id, MoveType, Status and Delflag read as 0, and unset String or
     * Date fields read as null, so 0 is the only sign that a number was never supplied.
     */
    private int id;
    private String DepartmentID;
    private int MoveType;
    private String OrderNo;
    private String Barcode;
    private String ProductCode;
    /**
     * Both container codes are plain strings that are stored as given; nothing here checks that
     * they are present or that they differ from each other.
     */
    private String FContainerCode;
    private String TContainerCode;
    private String OutScanUser;
    /**
     * Getters hand back the stored Date instance, not a copy, so a caller that changes it through
     * a setter method on Date alters this record too.
     */
    private Date OutScanDate;
    private String InScanUser;
    private Date InScanDate;
    private String Remark;
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;

    /**
     * The product fields from SupplierCode to Qty are filled one by one through their setters; no
     * method here copies them from another object or fills one group from the movement fields.
     */
    private String SupplierCode;
    private String Model;                 //型号
    private String Batch;                 //批次
    private String GoodsCode;
    private String Unit;
    private String BoxType;
    /**
     * QtyInUint and Qty are kept apart, and no method combines or checks them against each other.
     */
    private int QtyInUint;
    private String ProductName;
    /**
     * IsUniqueCode and Qty are public while every other field is private, so they can be written
     * without their setters; both routes end in the same plain assignment.
     */
    public int IsUniqueCode;
    public int Qty;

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
        // Because the parameter has the field's name, the this. prefix is what sends the value to
        // the field rather than back into the parameter.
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
        // The parameter is spelled exactly like the field, unlike the lowercase parameters of most
        // setters here, so the assignment has to go through this.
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
        // As in setId, the parameter shadows the field of the same name, and this. keeps the
        // assignment from being a no-op.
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
        // Any int is stored, with no restriction to 0 and 1 and no change to other fields.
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
     * Quotes String values, leaves ints and Dates bare, and prints null fields as null; for
     * example, a record with only Qty set to 5 ends with IsUniqueCode=0, Qty=5}.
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
