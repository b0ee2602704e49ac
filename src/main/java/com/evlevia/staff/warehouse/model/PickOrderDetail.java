/*
 * Holds one pick line of an outbound order as a serializable bean: OrderNo and RefNo, GuestCode,
 * product and goods codes, the Born code, Unit and BoxType with their quantities, a Barcode, the
 * reBox and rePack values, the fields from ToGuestID to City, and OutPackCode with its volume,
 * weight and sizes. It mixes private and public fields, all with accessors, and has no logic.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * With no toString override, printing a PickOrderDetail, as OutOrder.toString does for its
 * pickdetails list, yields only the class name and hash code.
 */
public class PickOrderDetail implements Serializable {
    private int id;
    private String OrderNo;//单号
    private String RefNo;//发货单号
    private String GuestCode;
    private String ProductCode;//商品代码（SKU）
    private String ProductName;//商品名称
    private String Model;
    private String GoodsCode;//货品代码
    private String Born;//入库批号，即每一批次的来货的编码
    private String Unit;
    private String BoxType;
    /**
     * QtyInUint, QtyBox and Qty are independent ints starting at 0; the class computes none of
     * them from the others, so Qty is not set to QtyBox times QtyInUint here.
     */
    private int QtyInUint;
    private int QtyBox;
    private int Qty;

    private String Barcode;
    /**
     * reBoxPackCode, reBox and rePack are public, so they can be set directly or through
     * accessors; reBox and rePack start at 0 and are given no meaning in this class.
     */
    public  String reBoxPackCode;
    public int reBox;
    public int rePack;

    /**
     * These fields repeat the names on OutOrder; nothing in these classes copies them across, so a
     * pick line's values may differ from those on its order.
     */
    public  String ToGuestID;
    public String ToGuestName;
    public String Toname;
    public String Toaddress;
    public String Totel;
    public String Provinces;
    public String City;
    //分拣包装后的尺寸
    public String OutPackCode;
    /**
     * The BigDecimal measures start as null, so arithmetic on one without a null check throws
     * NullPointerException. Compare them with compareTo rather than equals, since equals also
     * compares scale and treats 1.0 and 1.00 as different.
     */
    public BigDecimal OutVolume;
    public BigDecimal OutWeight;
    /**
     * OutVolume is stored, not derived: nothing here multiplies the three sizes, and OutSizeUnit
     * is a separate String that no code applies to them.
     */
    public BigDecimal OutSizeLength;
    public BigDecimal OutSizeWidth;
    public BigDecimal OutSizeHeigh;
    public String OutSizeUnit;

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

    /**
     * Born is a plain String with no format check in this class.
     */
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
}
