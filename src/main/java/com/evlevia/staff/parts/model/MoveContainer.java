/*
 * Holds one record of goods moved from a source container to a target container. It carries the
 * label barcode and product data, the out-scan and in-scan user and time, a status code and
 * create/update audit fields. It is a plain serializable bean: each field has a getter and setter
 * that store or return the value unchanged, with no validation and no link between fields, and
 * toString prints every field on one line. Its fields, accessors and string layout match
 * MoveDirect one for one, so values can be copied between the two property by property.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.util.Date;

public class MoveContainer implements Serializable {
    /**
     * Numeric key; reads 0 until setId runs, as does every other int field in the class.
     */
    private int id;
    private String DepartmentID; //部门ID
    /**
     * No range check; any int is stored and a new instance holds 0.
     */
    private int MoveType; //调拨类型
    private String OrderNo;
    private String Barcode; //标签条码
    private String ProductCode; //产品代码
    private String ProductName; //产品名称
    /**
     * Source and target container codes are independent strings: nothing here stops them being
     * null or equal to each other.
     */
    private String FContainerCode; //来源容器
    private String TContainerCode; //目的容器
    /**
     * The out-scan and in-scan user/date pairs are set one at a time, so a record can hold one
     * side without the other, and no order between OutScanDate and InScanDate is checked.
     */
    private String OutScanUser; //移出扫描操作员
    private Date OutScanDate; //移出扫描时间
    private String InScanUser; //移入扫描操作员
    private Date InScanDate; //移入扫描时间
    private String Remark;
    /**
     * A new instance holds 0, the first state in the field comment, until setStatus is called; any
     * other int is accepted as given.
     */
    private int Status; //状态（0，录入，1提交，2审核）
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;
    private String SupplierCode;
    private String Model;
    private String Batch;
    private String GoodsCode;
    private String Unit;
    private String BoxType;
    /**
     * The accessors use this same spelling, getQtyInUint and setQtyInUint, so any mapping by
     * property name must match it exactly.
     */
    private int QtyInUint;
    /**
     * Public as well as having accessors, so callers may use the field or
     * getIsUniqueCode/setIsUniqueCode; both read and write the same value.
     */
    public int IsUniqueCode;
    /**
     * Also public; direct writes and setQty share one field.
     */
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

    /**
     * Returns the stored Date object itself, so mutating it changes this record's out-scan time
     * too.
     */
    public Date getOutScanDate() {
        return OutScanDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show up here.
     */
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
     * Because the name starts with two capitals, JavaBeans introspection names this property
     * UPdateBy, not uPdateBy, unlike updateDate below; mappers binding by property name need that
     * exact form.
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

    /**
     * Writing the public Qty field directly has the same effect.
     */
    public void setQty(int qty) {
        Qty = qty;
    }



    /**
     * Lists all fields in declaration order. String values sit in single quotes and a null one
     * prints as the text null, so a null Remark gives , Remark='null'; ints and Dates print bare,
     * so a null OutScanDate gives , OutScanDate=null. Dates go through Date.toString, whose text
     * follows the JVM's default time zone.
     */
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
