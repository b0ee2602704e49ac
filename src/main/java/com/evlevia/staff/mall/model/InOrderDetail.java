/*
 * Holds one inbound-order line as a serializable bean: supplier and product identifiers, cost,
 * three quantities, dates, unit and box packing data, container codes and audit fields. Each field
 * has a get/set pair, and toString prints all of them. No accessor converts, checks or derives
 * anything. Packing figures such as QtyInUint, QtyInBox and BarcodeUnitQty are stored
 * independently, and their relation is left to whoever fills the object.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Holds one line of an inbound order. It mixes date styles: SignDate and InDate are dates, while
 * CreateDate, UpdateDate and the header's dates are text. Converting between them is up to the
 * caller.
 */
public class InOrderDetail implements Serializable {
    /**
     * id is a long here, while CheckOrderProduct uses an int, so a value above 2147483647 would
     * not fit when an id is copied from here to there.
     */
    private long id;
    /**
     * The capitalised field names keep the lower-case setter parameters from shadowing them, so
     * each setter assigns without this.
     */
    private String SupplierCode;
    private String OrderNo;
    private String ProductCode;
    private String Barcode;
    private String GoodsCode;
    private String OrderLineNo;
    /**
     * Cost may be null and keeps whatever scale the caller gives it. getCost returns the same
     * instance, which cannot be changed through that reference because BigDecimal is immutable.
     */
    private BigDecimal Cost;
    /**
     * These quantities share names with the InOrder header totals, but nothing here sums line
     * values into the header.
     */
    private int Qty;
    private int QtyConfirm;
    private int QtyScan;
    private String Remark;
    /**
     * SignDate and InDate are mutable java.util.Date objects stored and returned by reference, so
     * calling setTime on a returned value changes this line's date too.
     */
    private Date SignDate;
    private Date InDate;
    /**
     * Delflag is an int that defaults to 0, while CheckOrderQuery carries a filter of the same
     * name as a String.
     */
    private int Delflag;
    private String SupplierName;
    private String ProductName;
    private String SupplierQRcode;
    private String SupplierSN;
    private String ProductType;
    private String ProductTypeID;
    private String BarcodeUnit;
    private int BarcodeUnitQty;
    private String Attrs;
    private String Unit;
    /**
     * QtyInUint and QtyInBox are independent ints. No code here multiplies them or checks them
     * against each other or against Qty, so, for example, QtyInBox 12 with Qty 30 is stored as it
     * is.
     */
    private int QtyInUint;
    private int QtyInBox;
    private String UnitBox;
    private String BoxType;
    private String Brand;
    /**
     * ContainerCodes is a single String; this class never splits it or checks its contents.
     */
    private String ContainerCodes;
    /**
     * These audit fields are public as in InOrder, but unlike there they appear in this class's
     * toString.
     */
    public String CreateBy;
    public String CreateDate;
    public String UpdateBy;
    public String UpdateDate;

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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getOrderLineNo() {
        return OrderLineNo;
    }

    public void setOrderLineNo(String orderLineNo) {
        OrderLineNo = orderLineNo;
    }

    public BigDecimal getCost() {
        return Cost;
    }

    public void setCost(BigDecimal cost) {
        Cost = cost;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyConfirm() {
        return QtyConfirm;
    }

    public void setQtyConfirm(int qtyConfirm) {
        QtyConfirm = qtyConfirm;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public Date getSignDate() {
        return SignDate;
    }

    public void setSignDate(Date signDate) {
        SignDate = signDate;
    }

    public Date getInDate() {
        return InDate;
    }

    public void setInDate(Date inDate) {
        InDate = inDate;
    }

    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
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

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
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

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getContainerCodes() {
        return ContainerCodes;
    }

    public void setContainerCodes(String containerCodes) {
        ContainerCodes = containerCodes;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(String updateBy) {
        UpdateBy = updateBy;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public String getAttrs() {
        return Attrs;
    }

    public void setAttrs(String attrs) {
        Attrs = attrs;
    }

    /**
     * For example, Cost 12.50 and Qty 4 print as Cost=12.50, Qty=4, keeping the BigDecimal scale.
     * SignDate and InDate use Date.toString, which formats in the JVM's default time zone.
     */
    @Override
    public String toString(){
        // Cost and the Date fields print through their own toString without quotes, and null
        // strings print as 'null'.
        return "InOrderDetail{" +
                "id=" + id +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", OrderLineNo='" + OrderLineNo + '\'' +
                ", Cost=" + Cost +
                ", Qty=" + Qty +
                ", QtyConfirm=" + QtyConfirm +
                ", QtyScan=" + QtyScan +
                ", Remark='" + Remark + '\'' +
                ", SignDate=" + SignDate +
                ", InDate=" + InDate +
                ", Delflag=" + Delflag +
                ", SupplierName='" + SupplierName + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", SupplierQRcode='" + SupplierQRcode + '\'' +
                ", SupplierSN='" + SupplierSN + '\'' +
                ", ProductType='" + ProductType + '\'' +
                ", ProductTypeID='" + ProductTypeID + '\'' +
                ", BarcodeUnit='" + BarcodeUnit + '\'' +
                ", BarcodeUnitQty=" + BarcodeUnitQty +
                ", Attrs='" + Attrs + '\'' +
                ", Unit='" + Unit + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", QtyInBox=" + QtyInBox +
                ", UnitBox='" + UnitBox + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", Brand='" + Brand + '\'' +
                ", ContainerCodes='" + ContainerCodes + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", UpdateBy='" + UpdateBy + '\'' +
                ", UpdateDate='" + UpdateDate + '\'' +
                '}';
    }
}
