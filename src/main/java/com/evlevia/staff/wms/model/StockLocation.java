/*
 * Describes one physical storage location as a serializable bean with direct accessors. It records
 * capacity limits in pieces, volume and weight, how many pieces the location currently holds, a
 * remark and coordinates.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

//货架格口
public class StockLocation implements Serializable {
    /**
     * The only private field; all others are public, so they can be changed without their setters.
     */
    private int id;
    public String ContainerCode; //    -- 货架上物理位置编号
    public String ContainerType;    //    -- 货架编号（有序组成货架单位。选取货架抽象的编号)
    /**
     * MaxQty and InQty default to 0 and are independent. Nothing here checks InQty against MaxQty,
     * so InQty 60 with MaxQty 50 is stored as given.
     */
    public int MaxQty;    //    -- 最大容量(件数)
    /**
     * The BigDecimal fields start as null, not zero. Calling a BigDecimal method on MaxVolume,
     * MaxWeight, Longitude or Latitude of a fresh object throws NullPointerException until they
     * are set.
     */
    public BigDecimal MaxVolume;    //    --最大容量(m3)
    public BigDecimal MaxWeight;    //    --最大容量(kg)
    public int InQty;    //    -- 已占用数量(件数)
    public String Remark;    //    -- 备注
    public BigDecimal Longitude;
    public BigDecimal Latitude;

    @Override
    public String toString() {
        // BigDecimal values print through BigDecimal.toString, which can use exponent form such as
        // 1E+2 for values with a negative scale; null ones print as null.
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
