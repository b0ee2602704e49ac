/*
 * Serializable holder for one container entry. It has an id, a ContainerCode and ContainerType,
 * and capacity values: MaxQty as an int, and MaxVolume and MaxWeight as BigDecimal. It also has an
 * InQty count, a Remark, and Longitude/Latitude as BigDecimal. Only id is private; the rest are
 * public fields that also have getter/setter pairs over the same storage, and toString prints
 * everything.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class StockLocation implements Serializable {
    /**
     * Declared before the fields, which Java allows because fields are visible throughout the
     * class body. BigDecimal values print through BigDecimal.toString, and unset ones print as
     * null.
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

    private int id;

    public String ContainerCode;

    public String ContainerType;

    /**
     * MaxQty and InQty are ints that start at 0; nothing here checks InQty against MaxQty.
     */
    public int MaxQty;

    /**
     * BigDecimal fields start as null, so any arithmetic on them must first handle the unset case.
     */
    public BigDecimal MaxVolume;

    public BigDecimal MaxWeight;

    public int InQty;

    public String Remark;

    /**
     * Longitude and Latitude are stored exactly as given, with no range check.
     */
    public BigDecimal Longitude;

    public BigDecimal Latitude;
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
