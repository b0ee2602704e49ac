/*
 * Holds one storage location record: its code and type, its limits by count, volume and weight,
 * the current stored count, a remark and map coordinates. It is a plain bean with no logic linking
 * the fields. Every value except id is public, so it can be set directly or through its setter.
 * toString prints all ten fields for logging.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 货位管理module
 */

public class StockLocation implements Serializable{
    /**
     * The only private field, so id is read and written only through getId and setId.
     */
    private int id;
    public String ContainerCode;//货位编号
    public String ContainerType;//货位类型
    public int MaxQty;//容量
    public BigDecimal MaxVolume;//最大体积
    public BigDecimal MaxWeight;//最大重量
    /**
     * Nothing here compares InQty with MaxQty, so setInQty stores any int, including values above
     * MaxQty or below zero.
     */
    public int InQty;//当前货位储存量
    public String Remark;//备注
    public BigDecimal Longitude;//经度
    public BigDecimal Latitude;//纬度

    /**
     * BigDecimal fields print through their own toString and show null when unset, so a fresh
     * object prints MaxVolume=null while the int fields print 0.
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

    /**
     * Uses this.id because the parameter has the same name as the field; the other setters assign
     * the capitalised field directly, since their lower-case parameters differ from it.
     */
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
