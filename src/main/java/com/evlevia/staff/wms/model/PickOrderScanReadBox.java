/*
 * Records, for scan-based picking, which box an order's product went into. It also holds product
 * identity, the external number, consignee details and the picked and delivered counts. It is a
 * serializable value holder whose accessors store and return fields unchanged.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/**
 * 扫描拣货：
 * 订单关联的箱号信息。
 */
public class PickOrderScanReadBox implements Serializable {
    /**
     * Only id is private; every other field is public, so it can be written directly as well as
     * through its setter.
     */
    private int id; // 自增ID
    public String OrderNo;// 订单号
    /** 商品UPC**/
    public String GoodsCode;
    /** 商品编码**/
    public String ProductCode;
    /** 商品名称**/
    public String ProductName;
    /** 箱号**/
    public String BoxNo;
    /** 订单外部单号**/
    public String RefNo;
    /** 收货公司ID-客户ID**/
    public String ToGuestID;
    /** 收货公司-客户**/
    public String ToGuestName;
    /** 收货客户名称简写**/
    public String ToGuestNameShort;
    /** 收货地址**/
    public String Toaddress;
    /** 拣货的商品数量 */
    public int QtyPick;
    /** 配送的商品数量 */
    public int QtyDelivery;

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

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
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
     * BoxNo is stored exactly as given, with no format or uniqueness check.
     */
    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public String getToGuestID() {
        return ToGuestID;
    }

    public void setToGuestID(String toGuestID) {
        ToGuestID = toGuestID;
    }

    public String getToGuestName() {
        return ToGuestName;
    }

    public void setToGuestName(String toGuestName) {
        ToGuestName = toGuestName;
    }

    public String getToGuestNameShort() {
        return ToGuestNameShort;
    }

    public void setToGuestNameShort(String toGuestNameShort) {
        ToGuestNameShort = toGuestNameShort;
    }

    public String getToaddress() {
        return Toaddress;
    }

    public void setToaddress(String toaddress) {
        Toaddress = toaddress;
    }

    /**
     * QtyDelivery and QtyPick are separate ints with no link between them, so a record may hold
     * any pair, and both read 0 until set.
     */
    public int getQtyDelivery() {
        return QtyDelivery;
    }

    public void setQtyDelivery(int qtyDelivery) {
        QtyDelivery = qtyDelivery;
    }

    public int getQtyPick() {
        return QtyPick;
    }

    public void setQtyPick(int qtyPick) {
        QtyPick = qtyPick;
    }
}
