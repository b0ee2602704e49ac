/*
 * Holds one line of a goods receipt: the product and its packing and unit, the delivered,
 * received, scanned and rechecked counts, supplier and audit data, and container code lists. It is
 * a plain bean with a getter and setter for each field and no logic beyond toString. It is tied to
 * a receipt header only by the OrderNo value it carries. A Receipt holds these objects in its
 * details list, and Receipt.toString prints each one through this class's toString.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 收货单明细实体类
 */
public class ReceiptDetail implements Serializable {
    private int id;
    /**
     * This is the only field linking the line to a header; no reference to a Receipt object is
     * kept.
     */
    private String OrderNo;//收货单号
    private String ProductCode;//商品编码
    private String ProductName;//商品名称
    private String Model;//规格型号
    private String GoodsCode;//商品条形码
    private String Unit;//单位
    private String BoxType;//箱规
    private int QtyInUint;
    /**
     * Born and the fields from CreateBy down are public, so they can be written directly as well
     * as through their setters. Either way no check runs, because the setters only assign.
     */
    public String Born;//保质期
    /**
     * These four counts are independent. Nothing here compares them or keeps one below another,
     * and each reads 0 until set.
     */
    private int QtyDelivery;//送货数量
    private int Qty;//收货数量
    private int QtyScan;//扫描数量
    private int QtyReBox;//复核箱数
    private String SupplierCode;//供应商编码
    private String SupplierName;//供应商名称
    private String CustomerShortName;
    public String CreateBy;
    /**
     * Creation time is held as a String while UpdateDate is a Date, so the two are set and
     * compared in different forms. The format of CreateDate is whatever text the caller supplied.
     */
    public String CreateDate;
    public String UpdateBy;
    public Date UpdateDate;
    public String BusinessID;//业务标识
    /**
     * With two boxes A1 and A2, these fields read "A1;A2", and splitting on ';' gives the codes
     * back. An empty string split the same way yields one empty element, not zero.
     */
    public String ContainerCodes;//周转箱编码以;拼接
    public String ContainerPlan;//预设周转箱编码以;拼接

    @Override
    public String toString() {
        // Prints fields in declaration order, quoting string fields including CreateDate, with
        // nulls shown as null. Receipt.toString reaches this method through its details list.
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
}
