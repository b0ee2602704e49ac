/*
 * Holds one storage container's description as a serializable bean: its code and type, capacity
 * limits, current quantity, a remark and a coordinate pair. Each accessor only reads or writes its
 * field, and toString prints all ten fields.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class StockLocation implements Serializable {

    /**
     * The only private field, 0 until setId is called.
     */
    private int id;
    public String ContainerCode;
    public String ContainerType;
    /**
     * MaxQty and InQty are independent ints. Nothing here keeps InQty at or below MaxQty, and both
     * accept any value, including negatives.
     */
    public int MaxQty;
    /**
     * The BigDecimal fields default to null rather than zero, so callers doing arithmetic on them
     * must handle an unset value.
     */
    public BigDecimal MaxVolume;
    public BigDecimal MaxWeight;
    public int InQty;
    public String Remark;
    public BigDecimal Longitude;
    public BigDecimal Latitude;

    @Override
    public String toString() {
        // Each BigDecimal prints through its own toString, which keeps scale, so a weight set as
        // 1.50 prints as 1.50; unset ones print as null.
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
