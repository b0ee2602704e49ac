/*
 * Holds one row of pick-order scan data for a box: order and reference numbers, goods, box and
 * product codes, the receiving party's ID, names and address, and the delivery and picked
 * quantities. It is a plain serializable holder with no behaviour. Every getter returns its field
 * and every setter stores its argument without checks. Apart from id, the fields are public, so
 * code may set them directly or through the setters with the same effect.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

public class PickOrderScanReadBox implements Serializable {
    /**
     * Only id is private, so it can be reached solely through getId and setId; it reads 0 until
     * set.
     */
    private int id;
    public String RefNo;
    public String OrderNo;
    public String GoodsCode;
    public String BoxNo;
    public String ProductCode;
    public String ProductName;
    public String ToGuestID;
    public String ToGuestName;
    public String ToGuestNameShort;
    public String Toaddress;
    /**
     * Both quantities are plain ints that default to 0. Nothing here ties QtyPick to QtyDelivery,
     * so a pick above the delivery count, or a negative value, is stored as given.
     */
    public int QtyDelivery;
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
