/*
 * Holds a picking line from the recipient's side: who receives it and where, which order and
 * product it comes from, and the required versus picked quantities. All fields are private and
 * reached only through plain accessors that store values as given. Many field names match
 * PickOrderDetail, but neither class extends or refers to the other.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class PickOrderGuest implements Serializable {
    /**
     * id is a primitive int, so an instance that was never assigned one reports 0 rather than
     * null.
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
     * Qty and QtyPick default to 0 and are unrelated in this class. For example, a line with Qty 5
     * and QtyPick 7 is stored as is.
     */
    private int Qty;
    private int QtyPick;
    public int getId() { return id; }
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
    public void setToGuestNameShort(String toGuestNameShort) { ToGuestNameShort = toGuestNameShort; }

    public String getToname() {
        return Toname;
    }
    public void setToname(String toname) {
        Toname = toname;
    }
    public String getToaddress() { return Toaddress;}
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
    public String getProductCode() { return ProductCode;}
    public void setProductCode(String productCode) {ProductCode = productCode;  }
    public String getProductName() { return ProductName; }
    public void setProductName(String productName) {
        ProductName = productName;
    }
    public String getGoodsCode() {      return  GoodsCode;  }
    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }
    public int getQty() { return Qty; }
    public void setQty(int qty) {
        Qty = qty;
    }
    public int getQtyPick() {
        return QtyPick;
    }
    public void setQtyPick(int qtyPick) {
        QtyPick = qtyPick;
    }

    /**
     * Prints all fifteen fields in declaration order, with unset strings shown as the text null.
     * New fields must be appended here by hand.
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
}
