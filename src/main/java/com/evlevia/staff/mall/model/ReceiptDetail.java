/*
 * Holds one line of a Receipt's details list: product, packaging, supplier and quantity fields
 * plus audit fields, each read and written through a plain getter and setter. Eight of the fields
 * are public and can be assigned directly without the setters, while the rest are private.
 * CreateDate is kept as text and UpdateDate as a Date, so the two audit times need different
 * handling when compared or copied. toString is what Receipt.toString prints for each line.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Declares no serialVersionUID, so altering fields changes the derived id, and a Receipt written
 * before such a change cannot be read back because its details contain these objects.
 */
public class ReceiptDetail implements Serializable {
    private int id;
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String GoodsCode;
    private String Unit;
    private String BoxType;
    private int QtyInUint;
    /**
     * Public, like every field from CreateBy onward, so code can write it directly without
     * setBorn.
     */
    public String Born;
    /**
     * QtyDelivery, Qty, QtyScan and QtyReBox are separate ints that start at 0; no setter compares
     * them or rejects negatives.
     */
    private int QtyDelivery;
    private int Qty;
    private int QtyScan;
    private int QtyReBox; //重新码托数量
    private String SupplierCode;
    private String SupplierName;
    private String CustomerShortName;
    public String CreateBy;
    /**
     * Kept as a String, so any date format a caller stores is accepted unchanged and toString
     * prints it in quotes.
     */
    public String CreateDate;
    public String UpdateBy;
    /**
     * Unlike CreateDate this is a Date, printed by toString without quotes through Date.toString
     * in the default time zone.
     */
    public Date UpdateDate;
    public String BusinessID;
    /**
     * A single String; this class does not split or parse it.
     */
    public String ContainerCodes;
    public String ContainerPlan;

    /**
     * Mirrors the field declaration order; strings are quoted and print 'null' when unset, e.g. a
     * fresh instance gives ReceiptDetail{id=0, OrderNo='null', ..., QtyReBox=0, ...}.
     */
    @Override
    public String toString() {
        return "ReceiptDetail{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", Born='" + Born + '\'' +
                ", QtyDelivery=" + QtyDelivery +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", QtyReBox=" + QtyReBox +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", CustomerShortName='" + CustomerShortName + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", UpdateBy='" + UpdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                ", BusinessID='" + BusinessID + '\'' +
                ", ContainerCodes='" + ContainerCodes + '\'' +
                ", ContainerPlan='" + ContainerPlan + '\'' +
                '}';
    }

    /**
     * Reads the public Born field, so it returns whatever was last written either here or by
     * direct assignment.
     */
    public String getBorn() {
        return Born;
    }

    public void setBorn(String born) {
        Born = born;
    }

    public int getQtyReBox() {
        return QtyReBox;
    }

    public void setQtyReBox(int qtyReBox) {
        QtyReBox = qtyReBox;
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


    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getCustomerShortName() {
        return CustomerShortName;
    }

    public void setCustomerShortName(String customerShortName) {
        CustomerShortName = customerShortName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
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

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public int getQtyDelivery() {
        return QtyDelivery;
    }

    public void setQtyDelivery(int qtyDelivery) {
        QtyDelivery = qtyDelivery;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    /**
     * Returns the stored text as is; no parsing to a date happens here.
     */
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

    /**
     * Returns the stored Date instance itself, so mutating the result changes this line's
     * UpdateDate.
     */
    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }



    public String getContainerCodes() {
        return ContainerCodes;
    }

    /**
     * Stores the given String unchanged; null is accepted and later printed as 'null' by toString.
     */
    public void setContainerCodes(String containerCodes) {
        ContainerCodes = containerCodes;
    }

    public String getContainerPlan() {
        return ContainerPlan;
    }

    public void setContainerPlan(String containerPlan) {
        ContainerPlan = containerPlan;
    }
}
