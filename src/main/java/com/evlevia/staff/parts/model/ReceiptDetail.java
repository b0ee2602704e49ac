/*
 * Holds one line of a receipt (签收) record as a plain serializable bean. The line covers a product
 * on an inbound order: its codes and name, production batch, supplier, packing type, unit,
 * ordered, delivered, scanned and re-box quantities, container fields and create/update stamps.
 * Each getter returns the stored value and each setter stores its argument as given, with no
 * checks and nothing derived. toString prints every field for logging. Born, BusinessID, the four
 * Create/Update fields and the two container fields are declared public, so code can also read or
 * assign them directly without going through the accessors.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 签收
 */

public class ReceiptDetail implements Serializable {

    /**
     * A primitive int, so a new instance starts at 0, and a zero id looks the same as one never
     * set. The same default applies to every int quantity in this class.
     */
    private int id;

    /**
     * 入库单号
     */
    private String OrderNo;

    /**
     * 产品编码
     */
    private String ProductCode;

    /**
     * 产品名称
     */
    private String ProductName;

    //生产批次code
    public  String Born;
    /**
     * Born is public as well as having this accessor, so a value assigned straight to the field is
     * exactly what this returns.
     */
    public String getBorn() {
        return Born;
    }
    public void setBorn(String born) {
        Born = born;
    }


    private int QtyReBox;
    public int getQtyReBox() {
        return QtyReBox;
    }
    public void setQtyReBox(int qtyReBox) {
        QtyReBox = qtyReBox;
    }

    private String GoodsCode ;

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    private String Unit;

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * BusinessID is public, so direct field writes and setBusinessID reach the same storage.
     */
    public String BusinessID;

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    private String CustomerShortName;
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

    /**
     * SupplierCode and the other fields these accessors use are declared further down. Java
     * resolves fields by name whatever their position, so the order of declarations has no effect.
     */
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

    /**
     * BoxType is kept as a String code rather than a number. The setter accepts any text,
     * including null, and nothing limits it to the two values the field comment lists.
     */
    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    /**
     * QtyDelivery and Qty are stored independently and nothing here compares them. With Qty 10 and
     * QtyDelivery 8, any gap of 2 exists only if a caller subtracts the two.
     */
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
     * CreateDate is text while UpdateDate is a java.util.Date, so the two stamps are set and
     * printed in different forms.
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
     * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
     * record. The setter likewise keeps the caller's object.
     */
    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }

    /**
     * 供应商
     */
    private String SupplierCode;

    /**
     * 供应商
     */
    private String SupplierName;

    /**
     * 零件模式
     */
    private String Model;

    /**
     * 包装类型:1标准件 2：不标准
     */
    private String BoxType;

    /**
     * 实际发货数
     */
    private int QtyDelivery;

    /**
     * 订货数量
     */
    private int Qty;

    /**
     * 扫描数量
     */
    private int QtyScan;

    /**
     * 小单位数量
     */
    private int QtyInUint;

    /**
     * 创建
     */
    public String CreateBy;

    /**
     * 创建日期
     */
    public String CreateDate;

    /**
     * 最后修改
     */
    public String UpdateBy;

    /**
     * 最后修改日期
     */
    public Date UpdateDate;

    /**
     * 容器集合
     */
    public String ContainerCodes;

    /**
     * 已计划容器数
     */
    public String ContainerPlan;

    /**
     * Builds one line naming every field. String values are wrapped in single quotes, so an unset
     * OrderNo prints as OrderNo='null'. UpdateDate is printed with Date's own toString, without
     * quotes.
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
     * ContainerPlan holds a count as a String, and nothing here checks that the text is numeric.
     */
    public String getContainerPlan() {
        return ContainerPlan;
    }

    public void setContainerPlan(String containerPlan) {
        ContainerPlan = containerPlan;
    }

    public String getContainerCodes() {
        return ContainerCodes;
    }

    public void setContainerCodes(String containerCodes) {
        ContainerCodes = containerCodes;
    }
}
