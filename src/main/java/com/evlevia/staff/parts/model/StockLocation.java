/*
 * Describes one storage location: its container code and type, its capacity limits by count,
 * volume and weight, how many items it holds now, a remark, and longitude and latitude as
 * BigDecimal values. Unlike Stock it carries no table annotation. Apart from id, every field is
 * public and also exposed through accessors. No method compares InQty with MaxQty or checks the
 * volume and weight limits, so the class only stores what it is given.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 储位
 */
public class StockLocation implements Serializable {

    /**
     * Private numeric key, reachable only through getId and setId. It stays 0 until set.
     */
    private int id;
    /**
     * 储位编码
     */
    public String ContainerCode;

    /**
     * 储位类型
     */
    public String ContainerType;

    /**
     * 可存入货品的最大数
     */
    public int MaxQty;

    /**
     * 可存入货品的最大体积
     */
    public BigDecimal MaxVolume;

    /**
     * 可存入货品的最大重量
     */
    public BigDecimal MaxWeight;

    /**
     * 为储位存放的货品数量
     */
    public int InQty;

    /**
     * 备注
     */
    public String Remark;

    /**
     * 经度
     */
    public BigDecimal Longitude;

    /**
     * 纬度
     */
    public BigDecimal Latitude;

    /**
     * The BigDecimal fields print through their own toString. A null limit or coordinate therefore
     * shows as null, and a set value keeps its scale, so 12.50 prints as 12.50 rather than 12.5.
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

    /**
     * InQty is stored independently. Setting it above MaxQty, or below zero, is accepted as is.
     */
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
