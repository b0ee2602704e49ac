/*
 * Models a storage location (货位): its house, area and container codes, its type, capacity limits
 * for quantity, volume and weight, the quantity held, a remark and a coordinate pair. It is a
 * Serializable holder whose setters store values unchanged, and no capacity or range rule is
 * applied here.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 货位
 */
public class StockLocation implements Serializable {
    /**
     * Only id is private. Every other field is public and can be assigned without the setters, and
     * an unset id reads 0.
     */
    private int id;
    public String HouseCode;    //仓库代码
    public String AreaCode; //存储区域代码
    public String ContainerCode; //存储货位代码
    public String ContainerType; //存储货位类别
    /**
     * MaxQty and InQty are plain ints with no check between them. Any comparison of held quantity
     * against capacity is done by the code using these values, not here.
     */
    public int MaxQty;  //最大可存放容量
    /**
     * The BigDecimal fields start as null, unlike the int fields, so callers must check for null
     * before arithmetic or compareTo.
     */
    public BigDecimal MaxVolume;    //最大存放容量体积
    public BigDecimal MaxWeight;    //最大存放容量重量
    public int InQty;   //存放数量
    public String Remark;
    public BigDecimal Longitude; //经度
    public BigDecimal Latitude;  //纬度

    @Override
    public String toString() {
        // BigDecimal values print through BigDecimal.toString, which can use exponent form. For
        // example, new BigDecimal("1E+3") prints 1E+3, whereas toPlainString would give 1000.
        return "StockLocation{" +
                "id=" + id +
                ", HouseCode='" + HouseCode + '\'' +
                ", AreaCode='" + AreaCode + '\'' +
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

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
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
