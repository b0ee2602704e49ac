/*
 * Holds one receipt line as a mutable serializable bean: order number, product and supplier
 * identity, packaging fields, four integer quantities and audit and container values. Each value
 * is read and written through a plain getter and setter pair, with no validation and no derived
 * values. Ints start at zero and references start at null until they are set. toString renders
 * every field in declaration order on one line.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM computes one from the
 * class shape. Adding, removing or retyping a field changes that id, and instances serialized
 * before the change will then fail to deserialize.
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
    /**
     * Bean conventions derive the property name qtyInUint from getQtyInUint, so any mapping by
     * property name must use that exact spelling.
     */
    private int QtyInUint;
    /**
     * Born is public, unlike the fields around it. Callers can read or write it directly as well
     * as through getBorn and setBorn, and both paths reach the same field.
     */
    public String Born;
    /**
     * QtyDelivery, Qty, QtyScan and QtyReBox are independent ints. Nothing here ties them
     * together, caps one by another or keeps them non-negative, so any such rule must be kept by
     * callers.
     */
    private int QtyDelivery;
    private int Qty;
    private int QtyScan;
    private int QtyReBox;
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

    private String SupplierCode;
    private String SupplierName;
    private String CustomerShortName;
    /**
     * CreateBy through ContainerPlan are public, so they can be changed directly without going
     * through their setters.
     */
    public String CreateBy;
    /**
     * CreateDate is a String while UpdateDate is a java.util.Date, so the two audit timestamps
     * need different handling when they are compared or formatted.
     */
    public String CreateDate;
    public String UpdateBy;
    public Date UpdateDate;
    public String BusinessID;
    public String ContainerCodes;
    public String ContainerPlan;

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

    /**
     * id defaults to 0 until setId is called, so a fresh instance cannot be told apart from one
     * whose id really is 0.
     */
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
     * The same mutable Date instance passes in and out by reference, so changing the returned Date
     * changes this object's value.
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

    public void setContainerCodes(String containerCodes) {
        ContainerCodes = containerCodes;
    }

    public String getContainerPlan() {
        return ContainerPlan;
    }

    public void setContainerPlan(String containerPlan) {
        ContainerPlan = containerPlan;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so null fields print as null. String fields are
        // wrapped in single quotes, while ints and UpdateDate are not. UpdateDate appears in
        // Date's own toString format.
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
}
