/*
 * Represents one picking line joined with its recipient's contact and address data and its outer
 * packing measurements, as a serializable bean without behaviour. Some fields are private and
 * others public, but all have accessors, so public values can be changed either way. The class
 * keeps no relations between fields; OutVolume, for instance, is stored on its own and never
 * derived from the three size fields. No toString is overridden, so logging an instance prints
 * only the class name and identity hash. No serialVersionUID is declared, so field changes alter
 * the computed serialized version.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class PickOrderDetail implements Serializable {

    private int id;
    private String OrderNo;
    private String RefNo;
    private String GuestCode;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String GoodsCode;
    private String Barcode;
    private String Unit;
    private String BoxType;
    private int QtyInUint;
    private String Born;
    /**
     * Qty and QtyPick are ints that default to 0. Nothing here caps QtyPick at Qty or rejects
     * negative values.
     */
    private int Qty;
    private int QtyPick;

    /**
     * QtyBox is stored independently of QtyInUint and Qty; this class computes no box count from
     * them.
     */
    private int QtyBox;
    /**
     * Recipient fields are public except ToGuestNameShort and ToMobile, which are private and
     * reachable only through their accessors near the end of the class.
     */
    public String ToGuestID;
    public String ToGuestName;
    private String ToGuestNameShort;
    public String Toname;
    public String Toaddress;
    public String Totel;
    public String Provinces;
    public String City;
    private String ToMobile;

    /**
     * reBox and rePack are plain ints rather than booleans, so any integer value is stored as
     * given, and a new instance has 0 for both.
     */
    public int reBox;
    public int rePack;
    /**
     * Dimensions, weight and volume are BigDecimal and stay null until set, so arithmetic on them
     * without a null check throws NullPointerException. OutSizeUnit is free text, and nothing
     * converts between units.
     */
    public BigDecimal OutSizeLength;
    public BigDecimal OutSizeWidth;
    public BigDecimal OutSizeHeigh;
    public String OutSizeUnit;
    public String OutPackCode;
    public BigDecimal OutWeight;
    public BigDecimal OutVolume;

    /**
     * Unlike its neighbours, this field has a lowercase initial, so its field name and its bean
     * property name are the same.
     */
    public String reBoxPackCode;

    /**
     * These accessors mirror public fields, so setting through the setter or assigning the field
     * directly has the same effect.
     */
    public int getReBox() { return reBox; }
    public void setReBox(int reBox) { this.reBox = reBox; }
    public int getRePack() { return rePack; }
    public void setRePack(int rePack) { this.rePack = rePack; }
    public BigDecimal getOutSizeLength() { return OutSizeLength; }
    public void setOutSizeLength(BigDecimal outSizeLength) { OutSizeLength = outSizeLength; }
    public BigDecimal getOutSizeWidth() { return OutSizeWidth; }
    public void setOutSizeWidth(BigDecimal outSizeWidth) { OutSizeWidth = outSizeWidth; }
    public BigDecimal getOutSizeHeigh() { return OutSizeHeigh; }
    public void setOutSizeHeigh(BigDecimal outSizeHeigh) { OutSizeHeigh = outSizeHeigh; }
    public String getOutSizeUnit() { return OutSizeUnit; }
    public void setOutSizeUnit(String outSizeUnit) { OutSizeUnit = outSizeUnit; }
    public int getId() {return id;}
    public void setId(int id) {this.id = id;}
    public String getOrderNo() {return OrderNo;  }
    public void setOrderNo(String orderNo) {OrderNo = orderNo;}
    public String getRefNo() {return RefNo;  }
    public void setRefNo(String refNo) {RefNo = refNo;}
    public String getGuestCode() {return GuestCode;  }
    public void setGuestCode(String guestCode) {GuestCode = guestCode;}
    public String getProductCode() {return ProductCode;  }
    public void setProductCode(String productCode) {ProductCode = productCode;}
    public String getProductName() {return ProductName;  }
    public void setProductName(String productName) {ProductName = productName;}
    public String getModel() {return Model;  }
    public void setModel(String model) {Model = model;}
    public String getGoodsCode() {return GoodsCode;  }
    public void setGoodsCode(String goodsCode) {GoodsCode = goodsCode;}
    public String getBarcode() {return Barcode;}
    public void setBarcode(String barcode) {Barcode = barcode;}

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



    public String getBorn() {return Born;  }
    public void setBorn(String born) { Born = born; }

    public int getQty() {return Qty;}
    public void setQty(int qty) {Qty = qty;}

    public int getQtyPick() {return QtyPick;}
    public void setQtyPick(int qtyPick) {QtyPick = qtyPick;}

    public int getQtyBox() { return QtyBox; }
    public void setQtyBox(int qtyBox) { QtyBox = qtyBox;}

    public String getToGuestID() {return ToGuestID;  }
    public void setToGuestID(String toGuestID) {ToGuestID = toGuestID;}
    public String getToGuestName() {return ToGuestName;  }
    public void setToGuestName(String toGuestName) {ToGuestName = toGuestName;}

    public String getToname() {return Toname;}
    public void setToname(String toname) {Toname = toname;}
    public String getToaddress() {
        return Toaddress; }
    public void setToaddress(String toaddress) { Toaddress = toaddress; }

    public String getTotel() {return Totel; }
    public void setTotel(String totel) { Totel = totel; }

    public String getProvinces() {return Provinces; }
    public void setProvinces(String provinces) { Provinces = provinces; }

    public String getCity() {return City; }
    public void setCity(String city) { City = city; }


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

    /**
     * ToGuestNameShort is held separately from ToGuestName and is never derived from it here, so
     * each must be set on its own.
     */
    public String getToGuestNameShort() {return ToGuestNameShort; }
    public void setToGuestNameShort(String toGuestNameShort) { ToGuestNameShort = toGuestNameShort; }

    public String getToMobile() { return ToMobile; }
    public void setToMobile(String toMobile) { ToMobile = toMobile; }
}
