/*
 * Holds one target entry of an ExchangeSKUPack: a new barcode, its location after the move and its
 * quantity. The constructor sets all four values together, and get/set pairs read or change them
 * afterwards.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;

/**
 * @Title: ExchangeSKUPackItem
 * @Package com.evlevia.staff.mall.model
 */
public class ExchangeSKUPackItem implements Serializable {
    public String Barcode;//新商品条码
    public String HouseCode; //仓库号(移库后)
    public String ContainerCode; //容器(移库后)
    public int Qty; //原条码对应的新SKU数量

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance must
     * be created with all four values. Code that instantiates classes through a no-argument
     * constructor cannot build this class. The arguments are stored as given, with no null or
     * range checks.
     */
    public ExchangeSKUPackItem(String barcode,String houseCode,String containerCode,int qty) {
        this.Barcode = barcode;
        this.HouseCode = houseCode;
        this.ContainerCode = containerCode;
        this.Qty = qty;
    }

    @Override
    public String toString() {
        // For example, Barcode "B2" with Qty 3 and no locations prints
        // ExchangeSKUPackItem{Barcode='B2', HouseCode='null', ContainerCode='null', Qty=3}.
        return "ExchangeSKUPackItem{" +
                "Barcode='" + Barcode + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", Qty=" + Qty +
                '}';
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
}
