/*
 * Describes a container together with the codes and names of the house and area it sits in, using
 * six private String fields reached only through getters and setters. The class carries the xUtils
 * @Table annotation naming the table stock, while none of its fields carries a column annotation.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

import org.xutils.db.annotation.Table;

@Table(name = "stock")
public class HouseContainer implements Serializable {


    private String ContainerCode;

    private String HouseCode;

    private String AreaCode;

    private String ContainerType;

    private String HouseName;

    private String AreaName;

    /**
     * Prints all six fields in declaration order, each single-quoted, so a field that was never
     * set shows as 'null'.
     */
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

    /**
     * Setters store strings as given, with no trimming or null check, so an empty code and a
     * missing one stay distinguishable.
     */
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
