/*
 * Holds one scanned line of an outbound order's box packing: the order and waybill, the box, the
 * item and how many units went into that box. It also carries item descriptors and five
 * order-level totals. Every field is read and written through a plain getter and setter, and
 * toString renders all of them; nothing here checks or derives any value. The int fields start at
 * 0 and the String fields at null, so an unset quantity cannot be told apart from a real zero. No
 * serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing a field makes objects serialized under the old shape unreadable.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/**
  *@Description: 出库单商品分箱扫描明细实体类
*/
public class OutOrderBoxDetail implements Serializable {
    /**
     * Primary key as a plain int, so an object not yet given an id reports 0 rather than null.
     */
    private int id;//表主键
    private String OrderNo;//单号
    private String AwbNo;//快递单号
    private String BoxNo;//箱号
    private String SKU;//商品SKU
    private String ProductCode;//商品型号
    private String GoodsCode;//商品编码
    private String SubstituteCode;//替换编码
    /**
     * Units of this item in this one box, kept apart from the order-level totals below; nothing
     * here ties it to QtyInBox or to TotalQtyBox.
     */
    private int Qty;//商品数量
    private String Remark;//备注
    private String SupplierSKU;//供应商SKU
    private String SkuName;//商品名称
    private String Unit;//单位
    private String UnitBox;//包装单位
    private String BoxType;//包装类型
    private int QtyInBox;//箱容量
    private String Brand;//品牌
    private String SupplierName;//供应商名称
    /**
     * These five totals are public, so callers may write them directly or through the setters.
     * Both routes touch the same field, and no code here keeps them consistent with Qty or with
     * each other.
     */
    public int TotalQty;//需求总数
    public int TotalQtyPrepare;//准备总数
    public int TotalQtyOut;//出库总数
    public int TotalQtyBox;//分箱总数
    public int TotalBoxCount;//箱数

    @Override
    public String toString() {
        // String concatenation turns a null String into the text null inside the quotes. For
        // example, a missing box number prints as BoxNo='null', which looks the same as a box
        // whose number is literally that text. Unset ints print as numbers, so an unfilled line
        // shows Qty=0.
        return "OutOrderBoxDetail{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", AwbNo='" + AwbNo + '\'' +
                ", BoxNo='" + BoxNo + '\'' +
                ", SKU='" + SKU + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", SubstituteCode='" + SubstituteCode + '\'' +
                ", Qty=" + Qty +
                ", Remark='" + Remark + '\'' +
                ", SupplierSKU='" + SupplierSKU + '\'' +
                ", SkuName='" + SkuName + '\'' +
                ", Unit='" + Unit + '\'' +
                ", UnitBox='" + UnitBox + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInBox=" + QtyInBox +
                ", Brand='" + Brand + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", TotalQty=" + TotalQty +
                ", TotalQtyPrepare=" + TotalQtyPrepare +
                ", TotalQtyOut=" + TotalQtyOut +
                ", TotalQtyBox=" + TotalQtyBox +
                ", TotalBoxCount=" + TotalBoxCount +
                '}';
    }

    public int getTotalBoxCount() {
        return TotalBoxCount;
    }

    public void setTotalBoxCount(int totalBoxCount) {
        TotalBoxCount = totalBoxCount;
    }

    public int getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(int totalQty) {
        TotalQty = totalQty;
    }

    public int getTotalQtyPrepare() {
        return TotalQtyPrepare;
    }

    public void setTotalQtyPrepare(int totalQtyPrepare) {
        TotalQtyPrepare = totalQtyPrepare;
    }

    public int getTotalQtyOut() {
        return TotalQtyOut;
    }

    public void setTotalQtyOut(int totalQtyOut) {
        TotalQtyOut = totalQtyOut;
    }

    public int getTotalQtyBox() {
        return TotalQtyBox;
    }

    public void setTotalQtyBox(int totalQtyBox) {
        TotalQtyBox = totalQtyBox;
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

    /**
     * The parameter differs from the field only in the case of its first letter, which is what
     * lets the unqualified assignment reach the field. If the parameter were renamed OrderNo it
     * would be assigned to itself and the field would stay unchanged; the same holds for every
     * setter here that doesn't use this.
     */
    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getAwbNo() {
        return AwbNo;
    }

    public void setAwbNo(String awbNo) {
        AwbNo = awbNo;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    /**
     * JavaBeans introspection leaves a name whose first two letters are capitals as it is, so this
     * getter defines property SKU. By contrast, getOrderNo defines orderNo, whose case differs
     * from its field OrderNo, so mapping by field name and mapping by property name see different
     * spellings.
     */
    public String getSKU() {
        return SKU;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required; without it the
     * parameter would be assigned to itself and the field would stay null.
     */
    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getSubstituteCode() {
        return SubstituteCode;
    }

    public void setSubstituteCode(String substituteCode) {
        SubstituteCode = substituteCode;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSupplierSKU() {
        return SupplierSKU;
    }

    public void setSupplierSKU(String supplierSKU) {
        SupplierSKU = supplierSKU;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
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

    public int getQtyInBox() {
        return QtyInBox;
    }

    public void setQtyInBox(int qtyInBox) {
        QtyInBox = qtyInBox;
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
}
