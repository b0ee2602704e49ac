/*
 * Describes a barcode exchange for stock: an original barcode with its location and total quantity
 * before the move, plus a list of ExchangeSKUPackItem entries for the new barcodes. The class only
 * holds and prints these values. Nothing sums the item quantities or compares them with Qty.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;
import java.util.List;

/**
 * @Title: ExchangeSKUPack
 * @Package com.evlevia.staff.mall.model
 */
public class ExchangeSKUPack implements Serializable {
    public String BusinessID;//商家ID
    public String Barcode;//原商品条码
    public String HouseCode; //仓库号(移库前)
    public String ContainerCode; //容器(移库前)
    public int Qty; //移库前SKU总数
    /**
     * The list is stored and returned by reference, not copied. Changes made through getItems, or
     * to the list passed to setItems, show up in this object.
     */
    public List<ExchangeSKUPackItem> items;//新商品条码明细

    @Override
    public String toString() {
        // items is printed through the list's own toString, which for the standard List
        // implementations calls ExchangeSKUPackItem.toString on each entry; a null list prints
        // items=null.
        return "ExchangeSKUPack{" +
                "BusinessID='" + BusinessID + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", Qty=" + Qty +
                ", items=" + items +
                '}';
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public List<ExchangeSKUPackItem> getItems() {
        return items;
    }

    public void setItems(List<ExchangeSKUPackItem> items) {
        this.items = items;
    }
}
