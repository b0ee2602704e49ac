/*
 * Describes one line of a pick order as a serializable record with getters and setters and no
 * logic. Along with the order, product and quantity data, it carries the destination guest,
 * consignee contact and address, outer packing sizes and repacking flags. ToGuestID, ToGuestName,
 * the consignee, packing and repack fields are public and can be changed directly as well as
 * through accessors, while the rest are private. Unlike the sibling models it has no toString, so
 * printing one gives Object's default type name and hash.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class PickOrderDetail implements Serializable {

    private int id;
    /**
     * These two are public yet also wrapped by accessors, while the short name and mobile just
     * below are private and can only be reached through getToGuestNameShort and getToMobile.
     */
    public String ToGuestID;
    public String ToGuestName;
    private String ToGuestNameShort;
    private String ToMobile;

    private String OrderNo;
    private String  RefNo;
    private String Barcode ;

    private String GoodsCode;
    private String ProductCode;
    private String ProductName;
    private String Model;

    private String GuestCode;
    private String Unit;
    private String BoxType;

    private int QtyInUint;
    /**
     * Born is kept as an unparsed string; no format is checked when it is set.
     */
    private String Born;
    /**
     * Qty, QtyPick and QtyBox start at zero and are set one by one, and no setter checks that the
     * picked or boxed counts stay within Qty.
     */
    private int Qty;
    private int QtyPick;
    private int QtyBox;

    //收货人信息
    public String Toname ;
    public String Toaddress ;
    public String Totel ;
    public String Provinces ;
    public String City ;

    //包装箱规
    public String OutPackCode;
    /**
     * BigDecimal keeps the decimal sizes exact, but unset sizes are null rather than zero, so
     * arithmetic on one, such as OutSizeLength.multiply, throws a NullPointerException.
     */
    public BigDecimal OutSizeLength;
    public BigDecimal OutSizeWidth;
    public BigDecimal OutSizeHeigh;
    /**
     * The three sizes carry no unit of their own, so sizes from two rows compare meaningfully only
     * when their OutSizeUnit strings match.
     */
    public String OutSizeUnit;
    /**
     * OutVolume and OutWeight are stored as given and never computed from the sizes, so changing a
     * size leaves the volume as it was until it is set again.
     */
    public BigDecimal  OutVolume  ;
    public BigDecimal OutWeight ;
    //是否重新排箱
    public int reBox;
    public int rePack;
    /**
     * This code is kept apart from OutPackCode, so a single row can hold both a packing code and a
     * repack code at once.
     */
    public String reBoxPackCode;

    /**
     * The accessors for the repack and packing fields come first, followed by those for identity,
     * product and consignee data; every one of them only reads or assigns its own field.
     */
    public int getReBox() {
        return reBox;
    }

    public void setReBox(int reBox) {
        this.reBox = reBox;
    }

    public int getRePack() {
        return rePack;
    }

    public void setRePack(int rePack) {
        this.rePack = rePack;
    }

    public BigDecimal getOutSizeLength() {
        return OutSizeLength;
    }

    public void setOutSizeLength(BigDecimal outSizeLength) {
        OutSizeLength = outSizeLength;
    }

    public BigDecimal getOutSizeWidth() {
        return OutSizeWidth;
    }

    public void setOutSizeWidth(BigDecimal outSizeWidth) {
        OutSizeWidth = outSizeWidth;
    }

    public BigDecimal getOutSizeHeigh() {
        return OutSizeHeigh;
    }

    public void setOutSizeHeigh(BigDecimal outSizeHeigh) {
        OutSizeHeigh = outSizeHeigh;
    }

    public String getOutSizeUnit() {
        return OutSizeUnit;
    }

    public void setOutSizeUnit(String outSizeUnit) {
        OutSizeUnit = outSizeUnit;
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

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public String getGuestCode() {
        return GuestCode;
    }

    public void setGuestCode(String guestCode) {
        GuestCode = guestCode;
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

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }


    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    public String getBorn() {
        return Born;
    }

    public void setBorn(String born) {
        Born = born;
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

    public int getQtyBox() {
        return QtyBox;
    }

    public void setQtyBox(int qtyBox) {
        QtyBox = qtyBox;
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

    public String getReBoxPackCode() {
        return reBoxPackCode;
    }

    public void setReBoxPackCode(String reBoxPackCode) {
        this.reBoxPackCode = reBoxPackCode;
    }

    public String getOutPackCode() {
        return OutPackCode;
    }

    public void setOutPackCode(String outPackCode) {
        OutPackCode = outPackCode;
    }

    public BigDecimal getOutVolume() {
        return OutVolume;
    }

    public void setOutVolume(BigDecimal outVolume) {
        OutVolume = outVolume;
    }

    public BigDecimal getOutWeight() {
        return OutWeight;
    }

    public void setOutWeight(BigDecimal outWeight) {
        OutWeight = outWeight;
    }

    public String getToGuestNameShort() {
        return ToGuestNameShort;
    }

    public void setToGuestNameShort(String toGuestNameShort) {
        ToGuestNameShort = toGuestNameShort;
    }

    public String getToMobile() {
        return ToMobile;
    }

    public void setToMobile(String toMobile) {
        ToMobile = toMobile;
    }
}
