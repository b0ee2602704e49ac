/*
 * Describes a storage container and its location: the container's code and type, plus the codes
 * and names of its warehouse and area. The xUtils @Table annotation ties the class to a local
 * database table. toString prints all six fields.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

import org.xutils.db.annotation.Table;

/**
 * The table name is fixed as "stock" rather than taken from the class name. No field here carries
 * a column annotation.
 */
@Table(name = "stock")
public class HouseContainer implements Serializable {
	private String ContainerCode; //容器编码
	private String HouseCode; //仓库编号
	private String AreaCode; //库区编号
	private String ContainerType; //容器类型
	private String HouseName; //仓库名称
	private String AreaName; //库区名称

	/**
	 * Each field is quoted, so a null field prints as 'null' and cannot be told apart from the
	 * literal text null.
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
