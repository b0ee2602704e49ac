/*
 * Represents one labelled item record: its product and SKU, its label and batch codes, its
 * location, area and container, and its inbound and outbound order numbers, dates and users. It
 * also carries product display data, tyre size values and lookup names such as business, house and
 * supplier names. Each field has a plain getter and setter, and every field except id is public,
 * so both routes reach the same storage. Nothing is checked or derived, and the values are held by
 * this object alone, so a later change to a product or order record does not reach them.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class WmsBarcode implements Serializable {
	/**
	 * Private, unlike the other fields, so it is reached only through getId and setId. As an int
	 * it reads 0 until set, which can't be told apart from a real id of 0.
	 */
	private int id;
	public String BusinessID;
	public String DepartmentID;
	public String ProductCode;
	public String SKU;
	public String QRCode;
	/**供应商码  暂时以供应商sku替代*/
	public String SupplierQRCode;
	public String GoodsCode;//货号
	public String Batch;//批次码
	public String HouseCode;
	public String AreaCode;
	public String ContainerCode;//容器码
	/**
	 * The inbound and outbound order, date and user fields are plain strings that start as null.
	 * They are not checked against each other, so an outbound date can be set with no inbound
	 * data, and date order depends on the text format used.
	 */
	public String InOrderNo;
	public String InDate;
	public String InUser;
	public String OutOrderNo;
	public String OutDate;
	public String OutUser;
	public String Remark;
	/**
	 * Plain int defaulting to 0; this class gives no meaning to its values and checks none.
	 */
	public int Status;
	public String CreateBy;
	public String CreateDate;
	public String UpdateBy;
	public String UpdateDate;
	/**
	 * Defaults to 0, which its own comment lists as deleted, so a new object reads as deleted
	 * until setDelflag is called.
	 */
	public int Delflag;//0:删除,1:正常,2:已关闭
	/**
	 * Defaults to 0, meaning no, until set.
	 */
	public int IsUniqueCode;// 0否 1是
	
	/**
	 * These product display fields are copied values held by this record, not links, so they can
	 * differ from the product's current data.
	 */
	public String ProductName;
	public String ProductNameShort;
	public String SkuName;
	public String SupplierCode;
	public String Brand;
	public String Attrs;
	public String Unit;
	public int QtyInBox;
	public String UnitBox;
	public String BoxType;
	public String Barcode;//条码
	public String Model;
	public String Born;
	public int QtyStockTmp;
	public String SupplierCodeC;
	
	public int LunTai;//轮胎
	public String Specs;//规格
	public String Figure;//花纹
	/**
	 * The size values are ints: fractions can't be stored, and an unset value reads as 0.
	 */
	public int TreadWidth;//胎面宽
	public int FlatRatio;//扁平比
	public int HubDiameter;//轮毂直径
	public String LoadIndex;//载荷指数
	public String SpeedLevel;//速度级别
	
	/**
	 * Kept as one comma-joined string, for example C01,C02 for two containers; splitting is left
	 * to callers.
	 */
	public String ContainerCodes;//多个容器编码用,隔开

	public String BusinessName;//厂商名称
	public String SupplierSKU;//供应商型号
	public String ProductType;//产品类型 名称
	public String ProductTypeID;//产品类型 ID
	public String HouseName;//仓库名称
	public String BusTitle;//厂商抬头
	/**
	 * Plain int defaulting to 0; nothing here assigns or checks it.
	 */
	public int Seqno;

	public int getLunTai() {
		return LunTai;
	}

	public void setLunTai(int lunTai) {
		LunTai = lunTai;
	}

	public String getSpecs() {
		return Specs;
	}

	public void setSpecs(String specs) {
		Specs = specs;
	}

	public String getFigure() {
		return Figure;
	}

	public void setFigure(String figure) {
		Figure = figure;
	}

	public int getTreadWidth() {
		return TreadWidth;
	}

	public void setTreadWidth(int treadWidth) {
		TreadWidth = treadWidth;
	}

	public int getFlatRatio() {
		return FlatRatio;
	}

	public void setFlatRatio(int flatRatio) {
		FlatRatio = flatRatio;
	}

	public int getHubDiameter() {
		return HubDiameter;
	}

	public void setHubDiameter(int hubDiameter) {
		HubDiameter = hubDiameter;
	}

	public String getLoadIndex() {
		return LoadIndex;
	}

	public void setLoadIndex(String loadIndex) {
		LoadIndex = loadIndex;
	}

	public String getSpeedLevel() {
		return SpeedLevel;
	}

	public void setSpeedLevel(String speedLevel) {
		SpeedLevel = speedLevel;
	}

	public String getBorn() {
		return Born;
	}

	public void setBorn(String born) {
		Born = born;
	}

	public String getBarcode() {
		return Barcode;
	}

	public void setBarcode(String barcode) {
		Barcode = barcode;
	}

	public int getSeqno() {
		return Seqno;
	}

	public void setSeqno(int seqno) {
		Seqno = seqno;
	}

	public String getCreateBy() {
		return CreateBy;
	}
	public void setCreateBy(String createBy) {
		CreateBy = createBy;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	/**
	 * Spelled UpdateBy here, while the product SKU class uses UPdateBy, so copying between the two
	 * by property name will not match this pair.
	 */
	public String getUpdateBy() {
		return UpdateBy;
	}
	public void setUpdateBy(String updateBy) {
		UpdateBy = updateBy;
	}
	public String getUpdateDate() {
		return UpdateDate;
	}
	public void setUpdateDate(String updateDate) {
		UpdateDate = updateDate;
	}
	public int getId() {
		return id;
	}
	/**
	 * The parameter shadows the private field, so this. is needed for the value to be stored.
	 */
	public void setId(int id) {
		this.id = id;
	}
	public String getBusinessID() {
		return BusinessID;
	}
	public void setBusinessID(String businessID) {
		BusinessID = businessID;
	}
	public String getDepartmentID() {
		return DepartmentID;
	}
	public void setDepartmentID(String departmentID) {
		DepartmentID = departmentID;
	}
	public String getProductCode() {
		return ProductCode;
	}
	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}
	public String getSKU() {
		return SKU;
	}
	public void setSKU(String sKU) {
		SKU = sKU;
	}
	public String getQRCode() {
		return QRCode;
	}
	/**
	 * The parameter shadows the field, so this. is needed; without it the assignment would only
	 * change the parameter.
	 */
	public void setQRCode(String QRCode) {
		this.QRCode = QRCode;
	}
	public String getSupplierQRCode() {
		return SupplierQRCode;
	}
	public void setSupplierQRCode(String supplierQRCode) {
		SupplierQRCode = supplierQRCode;
	}
	public String getGoodsCode() {
		return GoodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		GoodsCode = goodsCode;
	}
	public String getBatch() {
		return Batch;
	}
	public void setBatch(String batch) {
		Batch = batch;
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
	public String getContainerCode() {
		return ContainerCode;
	}
	public void setContainerCode(String containerCode) {
		ContainerCode = containerCode;
	}
	public String getInOrderNo() {
		return InOrderNo;
	}
	public void setInOrderNo(String inOrderNo) {
		InOrderNo = inOrderNo;
	}
	public String getInDate() {
		return InDate;
	}
	public void setInDate(String inDate) {
		InDate = inDate;
	}
	public String getInUser() {
		return InUser;
	}
	public void setInUser(String inUser) {
		InUser = inUser;
	}
	public String getOutOrderNo() {
		return OutOrderNo;
	}
	public void setOutOrderNo(String outOrderNo) {
		OutOrderNo = outOrderNo;
	}
	public String getOutDate() {
		return OutDate;
	}
	public void setOutDate(String outDate) {
		OutDate = outDate;
	}
	public String getOutUser() {
		return OutUser;
	}
	public void setOutUser(String outUser) {
		OutUser = outUser;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public int getDelflag() {
		return Delflag;
	}
	public void setDelflag(int delflag) {
		Delflag = delflag;
	}
	public int getIsUniqueCode() {
		return IsUniqueCode;
	}
	public void setIsUniqueCode(int isUniqueCode) {
		IsUniqueCode = isUniqueCode;
	}
	
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public String getProductNameShort() {
		return ProductNameShort;
	}
	public void setProductNameShort(String productNameShort) {
		ProductNameShort = productNameShort;
	}
	public String getSkuName() {
		return SkuName;
	}
	public void setSkuName(String skuName) {
		SkuName = skuName;
	}
	public String getSupplierCode() {
		return SupplierCode;
	}
	public void setSupplierCode(String supplierCode) {
		SupplierCode = supplierCode;
	}
	public String getBrand() {
		return Brand;
	}
	public void setBrand(String brand) {
		Brand = brand;
	}
	public String getAttrs() {
		return Attrs;
	}
	public void setAttrs(String attrs) {
		Attrs = attrs;
	}
	public String getUnit() {
		return Unit;
	}
	public void setUnit(String unit) {
		Unit = unit;
	}
	public int getQtyInBox() {
		return QtyInBox;
	}
	public void setQtyInBox(int qtyInBox) {
		QtyInBox = qtyInBox;
	}
	public String getUnitBox() {
		return UnitBox;
	}
	public void setUnitBox(String unitBox) {
		UnitBox = unitBox;
	}
	public String getBoxType() {
		return BoxType;
	}
	public void setBoxType(String boxType) {
		BoxType = boxType;
	}
	public String getSupplierSKU() {
		return SupplierSKU;
	}
	public void setSupplierSKU(String supplierSKU) {
		SupplierSKU = supplierSKU;
	}
	public String getProductType() {
		return ProductType;
	}
	public void setProductType(String productType) {
		ProductType = productType;
	}
	public String getProductTypeID() {
		return ProductTypeID;
	}
	public void setProductTypeID(String productTypeID) {
		ProductTypeID = productTypeID;
	}
	public String getSupplierCodeC() {
		return SupplierCodeC;
	}
	public void setSupplierCodeC(String supplierCodeC) {
		SupplierCodeC = supplierCodeC;
	}
	public String getModel() {
		return Model;
	}
	public void setModel(String model) {
		Model = model;
	}
	public String getContainerCodes() {
		return ContainerCodes;
	}
	public void setContainerCodes(String containerCodes) {
		ContainerCodes = containerCodes;
	}
	public String getBusinessName() {
		return BusinessName;
	}
	public void setBusinessName(String businessName) {
		BusinessName = businessName;
	}
	/**
	 * Reads a field declared at the end of the class; Java lets methods use fields declared later,
	 * so the order of declarations does not matter here.
	 */
	public String getSupplierName() {
		return SupplierName;
	}
	public void setSupplierName(String supplierName) {
		SupplierName = supplierName;
	}
	public String getDepartmentName() {
		return DepartmentName;
	}
	public void setDepartmentName(String departmentName) {
		DepartmentName = departmentName;
	}
	public String getHouseName() {
		return HouseName;
	}
	public void setHouseName(String houseName) {
		HouseName = houseName;
	}
	public String getBusTitle() {
		return BusTitle;
	}
	public void setBusTitle(String busTitle) {
		BusTitle = busTitle;
	}
	public int getQtyStockTmp() {
		return QtyStockTmp;
	}
	public void setQtyStockTmp(int qtyStockTmp) {
		QtyStockTmp = qtyStockTmp;
	}
	/**
	 * Public like the other fields and null until set; they hold the names for the supplier and
	 * department codes as stored text, with no lookup performed here.
	 */
	public String SupplierName;
	public String DepartmentName;

}
