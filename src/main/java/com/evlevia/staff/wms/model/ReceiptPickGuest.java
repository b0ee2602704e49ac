/*
 * Holds one pick line for a recipient as a serializable record: recipient and location strings,
 * order and product codes, and two int quantities, Qty and QtyPick. All fields are private and
 * reached only through plain getters and setters, and toString renders every field for logging or
 * debugging.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class ReceiptPickGuest implements Serializable {
    /**
     * Builds the text by concatenation, starting with the label PickOrderGuest rather than the
     * class name. Null strings print as the word null inside the quotes, so a record with only id
     * 3 and Qty 5 set prints id=3, ToGuestID='null', and so on through Qty=5, QtyPick=0.
     */
    @Override
    public String toString() {
        return "PickOrderGuest{" +
                "id=" + id +
                ", ToGuestID='" + ToGuestID + '\'' +
                ", ToGuestName='" + ToGuestName + '\'' +
                ", ToGuestNameShort='" + ToGuestNameShort + '\'' +
                ", Toname='" + Toname + '\'' +
                ", Toaddress='" + Toaddress + '\'' +
                ", Totel='" + Totel + '\'' +
                ", Provinces='" + Provinces + '\'' +
                ", City='" + City + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Qty=" + Qty +
                ", QtyPick=" + QtyPick +
                '}';
    }

    /**
     * id is an int, unlike the long id in ReceiptDetail; narrowing a long id to fit here would
     * drop the high bits of any value above Integer.MAX_VALUE.
     */
    private int id;
    private String ToGuestID;
    private String ToGuestName;
    private String ToGuestNameShort;
    private String Toname;
    private String Toaddress;
    private String Totel;
    private String Provinces;
    private String City;
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String GoodsCode;
    /**
     * Qty and QtyPick default to 0 and are stored independently; no setter checks that QtyPick
     * stays within Qty or is non-negative.
     */
    private int Qty;
    private int QtyPick;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getToname() {
        return Toname;
    }

    public void setToname(String toname) {
        Toname = toname;
    }

    public String getToaddress() {
        return Toaddress;
    }

    public void setToaddress(String toaddress) {
        Toaddress = toaddress;
    }

    public String getTotel() {
        return Totel;
    }

    public void setTotel(String totel) {
        Totel = totel;
    }

    public String getProvinces() {
        return Provinces;
    }

    public void setProvinces(String provinces) {
        Provinces = provinces;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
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

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyPick() {
        return QtyPick;
    }

    public void setQtyPick(int qtyPick) {
        QtyPick = qtyPick;
    }
}
