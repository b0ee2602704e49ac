/*
 * Describes one container in a warehouse: its code and type, plus the code and name of the
 * warehouse and area it belongs to. The xUtils @Table annotation ties the class to a table named
 * stock for that library's database layer. Getters and setters pass values straight through, and
 * toString lists all six fields.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

import org.xutils.db.annotation.Table;

/**
 * 仓库容器信息
 */
@Table(name = "stock")
@SuppressWarnings("unused")
public class HouseContainer implements Serializable {
    private String ContainerCode;
    /**
     * Each code has a separate name field, HouseCode with HouseName and AreaCode with AreaName;
     * setting one does not update its partner.
     */
    private String HouseCode;
    private String AreaCode;
    private String ContainerType;
    private String HouseName;
    private String AreaName;

    @Override
    public String toString() {
        return "HouseContainer{" +
                "ContainerCode='" + ContainerCode + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", AreaCode='" + AreaCode + '\'' +
                ", ContainerType='" + ContainerType + '\'' +
                ", HouseName='" + HouseName + '\'' +
                ", AreaName='" + AreaName + '\'' +
                '}';
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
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

    public String getContainerType() {
        return ContainerType;
    }

    public void setContainerType(String containerType) {
        ContainerType = containerType;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }
}
