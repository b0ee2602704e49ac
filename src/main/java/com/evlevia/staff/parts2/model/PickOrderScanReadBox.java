/*
 * Holds what the pick scanner reads from one box as a single mutable, serializable record: order,
 * part and product codes and names, box and reference numbers, recipient id, names and address,
 * and two quantities. Each getter returns its field and each setter assigns the value as given,
 * with no checks, trimming or derived values.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

/**
 * 提货扫描器读取框信息
 */

public class PickOrderScanReadBox implements Serializable {
    /**
     * These fields are public, so callers may assign them directly or through the matching setter,
     * and both routes reach the same storage. Each String stays null until something sets it.
     */
    public String OrderNo;//提货单号
    public String GoodsCode;//零件编号
    public String ProductCode;//随箱号（物流标签上的物料编码）
    public String ProductName;//物流标签上的物料名称
    public String BoxNo;
    public String RefNo;
    public String ToGuestID;
    public String ToGuestName;
    public String ToGuestNameShort;
    public String Toaddress;
    /**
     * Ints start at 0, so a quantity that was never read or set cannot be told apart from a real
     * zero.
     */
    public int QtyDelivery;
    /**
     * id is the only private field and can be reached only through getId and setId.
     */
    private int id;
    public int QtyPick;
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
