/*
 * Describes one storage location or container: its code and type, its limits by count, volume and
 * weight, the count now stored in it, a remark and its coordinates. It is a Serializable holder
 * with no logic. Only id is private. Every other field is public and can be read or written with
 * or without its getter and setter.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Description:库位
 */

public class StockLocation implements Serializable {
    /**
     * id has no setter logic and is never generated in this class, so it stays 0 until setId or
     * the code that loads the object fills it.
     */
    private int id;                 //自增id
    public String ContainerCode;   //储位、容器
    public String ContainerType;   //储位类型
    /**
     * MaxQty and InQty are separate ints, and nothing here keeps InQty at or below MaxQty. A
     * caller that needs the free room works it out itself, for example 50 - 12 = 38.
     */
    public int MaxQty;             //最大数量
    /**
     * The BigDecimal limits and coordinates stay null until they are set. Callers must handle null
     * before they compare these values or do arithmetic with them.
     */
    public BigDecimal MaxVolume;   //最大体积
    public BigDecimal MaxWeight;   //最大重量
    public int InQty;              //当前入库数量
    public String Remark;          //备注
    public BigDecimal Longitude;   //经度
    public BigDecimal Latitude;    //纬度

    /**
     * Prints all ten fields. BigDecimal values print through their own toString, and unset ones
     * print as null without quotes.
     */
    @Override
    public String toString() {
        return "StockLocation{" +
                "id=" + id +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", ContainerType='" + ContainerType + '\'' +
                ", MaxQty=" + MaxQty +
                ", MaxVolume=" + MaxVolume +
                ", MaxWeight=" + MaxWeight +
                ", InQty=" + InQty +
                ", Remark='" + Remark + '\'' +
                ", Longitude=" + Longitude +
                ", Latitude=" + Latitude +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getContainerType() {
        return ContainerType;
    }

    public void setContainerType(String containerType) {
        ContainerType = containerType;
    }

    public int getMaxQty() {
        return MaxQty;
    }

    public void setMaxQty(int maxQty) {
        MaxQty = maxQty;
    }

    public BigDecimal getMaxVolume() {
        return MaxVolume;
    }

    public void setMaxVolume(BigDecimal maxVolume) {
        MaxVolume = maxVolume;
    }

    public BigDecimal getMaxWeight() {
        return MaxWeight;
    }

    public void setMaxWeight(BigDecimal maxWeight) {
        MaxWeight = maxWeight;
    }

    public int getInQty() {
        return InQty;
    }

    public void setInQty(int inQty) {
        InQty = inQty;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public BigDecimal getLongitude() {
        return Longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        Longitude = longitude;
    }

    public BigDecimal getLatitude() {
        return Latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        Latitude = latitude;
    }
}
