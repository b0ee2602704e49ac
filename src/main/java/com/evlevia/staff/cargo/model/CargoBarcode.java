/*
 * Holds the attributes of one product as a Serializable bean. These are identity and catalogue
 * strings, three integer size values, load index and speed level as strings, an origin flag,
 * storage location fields, and a barcode with package data. Every value is a public field whose
 * getter and setter only read or assign it, so nothing is validated or computed here. Unset ints
 * stay 0 and unset strings stay null.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;

public class CargoBarcode implements Serializable {
	
	public long ProductID;
	public long getProductID() {
		return ProductID;
	}
	public void setProductID(long productID) {
		this.ProductID = productID;
	}
	
	public String Model;
	public String getModel() {
		return Model;
	}
	public void setModel(String model) {
		this.Model = model;
	}
	
	public String Brand;
	public String getBrand() {
		return Brand;
	}
	public void setBrand(String brand) {
		this.Brand = brand;
	}
	
	public String Specs;
	public String getSpecs() {
		return Specs;
	}
	public void setSpecs(String specs) {
		this.Specs = specs;
	}
	
	public String Figure;
	public String getFigure() {
		return Figure;
	}
	public void setFigure(String figure) {
		this.Figure = figure;
	}
	
	/**
	 * TreadWidth, FlatRatio and HubDiameter are ints, so fractional sizes cannot be stored.
	 * LoadIndex and SpeedLevel below are kept as strings.
	 */
	public int TreadWidth;
	public int getTreadWidth() {
		return TreadWidth;
	}
	public void setTreadWidth(int treadWidth) {
		this.TreadWidth = treadWidth;
	}	
	
	public int FlatRatio;
	public int getFlatRatio() {
		return FlatRatio;
	}
	public void setFlatRatio(int flatRatio) {
		this.FlatRatio = flatRatio;
	}
	
	public int HubDiameter;
	public int getHubDiameter() {
		return HubDiameter;
	}
	public void setHubDiameter(int hubDiameter) {
		this.HubDiameter = hubDiameter;
	}
	
	public String LoadIndex;
	public String getLoadIndex() {
		return LoadIndex;
	}
	public void setLoadIndex(String loadIndex) {
		this.LoadIndex = loadIndex;
	}
	
	public String SpeedLevel;
	public String getSpeedLevel() {
		return SpeedLevel;
	}
	public void setSpeedLevel(String speedLevel) {
		this.SpeedLevel = speedLevel;
	}
	
	/**
	 * A plain int with no range check. Since 0 is also the value of an unset field, a stored 0
	 * cannot be told apart from one never set.
	 */
	public int Born;
	public int getBorn() {
		return Born;
	}
	public void setBorn(int born) {
		this.Born = born;
	}
	
	public String Assort;
	public String getAssort() {
		return Assort;
	}
	public void setAssort(String assort) {
		this.Assort = assort;
	}
	
	public String GoodsCode;
	public String getGoodsCode() {
		return GoodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.GoodsCode = goodsCode;
	}
	
	public String Batch;
	public String getBatch() {
		return Batch;
	}
	public void setBatch(String batch) {
		this.Batch = batch;
	}
	
	public String HouseCode;
	public String getHouseCode() {
		return HouseCode;
	}
	public void setHouseCode(String houseCode) {
		this.HouseCode = houseCode;
	}
	
	public String HouseName;
	public String getHouseName() {
		return HouseName;
	}
	public void setHouseName(String houseName) {
		this.HouseName = houseName;
	}
	
	/**
	 * AreaID is an int while ProductID is a long, so ids beyond the int range fit only the latter.
	 */
	public int AreaID;
	public int getAreaID() {
		return AreaID;
	}
	public void setAreaID(int areaID) {
		this.AreaID = areaID;
	}
	
	public String AreaName;
	public String getAreaName() {
		return AreaName;
	}
	public void setAreaName(String areaName) {
		this.AreaName = areaName;
	}
	
	public String ContainerCode;
	public String getContainerCode() {
		return ContainerCode;
	}
	public void setContainerCode(String containerCode) {
		this.ContainerCode = containerCode;
	}
	
	public String Barcode;
	public String getBarcode() {
		return Barcode;
	}
	public void setBarcode(String barcode) {
		this.Barcode = barcode;
	}
	
	public String Package;
	public String getPackage() {
		return Package;
	}
	/**
	 * The parameter is named aPackage because package is a reserved word in Java; the capitalised
	 * field name Package is allowed.
	 */
	public void setPackage(String aPackage) {
		this.Package = aPackage;
	}
	
	/**
	 * A count kept apart from the Package string; it stays 0 until set.
	 */
	public int PackageNum;
	public int getPackageNum() {
		return PackageNum;
	}
	public void setPackageNum(int packageNum) {
		this.PackageNum = packageNum;
	}
}
