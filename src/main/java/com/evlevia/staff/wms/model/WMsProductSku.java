/*
 * Describes one product SKU: the supplier and product codes it belongs to, tyre size values,
 * packing and box data, several cost and price figures, stock counts, status, audit fields and
 * label codes. Most fields are public, but the audit, container and product-type fields are
 * private and reachable only through their accessors. Each field has a matching getter and setter
 * that only stores or returns it, so the object computes nothing. Values such as stock counts and
 * prices are independent slots: changing one does not update any other.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class WMsProductSku implements Serializable {
	public String BusinessID;
	public String DepartmentID;
	public String SupplierCode;
	public String ProductCode;
	public String SKU;
	public String SkuName;
	public String SupplierSKU;
	public String SubstituteCode;//替代码
	public String Model;//型号
	public String Brand;
	public String Specs;//规格
	public String Figure;//花纹
	/**
	 * TreadWidth, FlatRatio and HubDiameter are whole numbers, so a fractional size cannot be
	 * stored, and an unset value reads as 0, which looks the same as an explicit zero.
	 */
	public int TreadWidth;//胎面宽
	public int FlatRatio;//扁平比
	public int HubDiameter;//轮毂直径
	public String LoadIndex;//载荷指数
	public String SpeedLevel;//速度级别

	public int LunTai;//轮胎
	/**
	 * QtySign and QtyIn are plain ints with default 0; nothing here ties the label count to the
	 * incoming count.
	 */
	public int QtySign;//标签批量数
	public int QtyIn;//来货数量
	public String Born;//原产地
	public String Barcode;//条码
	public String GoodsCode;
	public String Unit;
	public int Moq;
	/**
	 * The cost and price fields are null until set, and each with-tax and no-tax pair is stored
	 * separately; no rate links SalePrice to SalePriceNoTax here. Compare amounts with compareTo,
	 * because equals also checks scale.
	 */
	public BigDecimal Cost;
	public BigDecimal CostAvg;
	public BigDecimal SalePrice;
	public BigDecimal SalePriceNoTax;
	public BigDecimal OfficialPrice;
	public BigDecimal OfficialPriceNoTax;
	/**
	 * The stock counts from QtyStock to QtyLocked are separate ints with no rule between them in
	 * this class, so nothing keeps, for example, QtyLocked at or below QtyStock, and none of them
	 * stops below zero.
	 */
	public int QtyStock;
	public int QtyWarning;
	public int QtyMax;
	public int QtyRetain;
	public int QtyFrozen;
	public int QtyLocked;
	public String Tags;
	public String Attrs;
	public String Remark;
	public String ImagePath;
	/**
	 * Defaults to 0, which its own comment lists as the deleted state, so a newly built object
	 * reads as deleted until setState is called.
	 */
	public int state;//0:删除,1:正常,2:已关闭
	public String UnitBox;//箱单位
	public String BoxType;//箱尺寸（长*宽*高 cm）
	/**
	 * Stored only as given: with QtyInBox 4 and QtyIn 10, no box count such as 3 is worked out
	 * here; any such arithmetic is left to the caller.
	 */
	public int QtyInBox;//每箱包装量
	public String InputType;
	public int QtyInContainer;//容器数量
	public int QtyStockTmp;
	/**
	 * These audit fields are private, unlike most of this class, so code must use getCreateBy and
	 * the related accessors. The dates are plain strings, so how they sort depends on the text
	 * format callers write.
	 */
	private String CreateBy;//创建人员
	private String CreateDate;//创建时间
	/**
	 * The accessor is getUPdateBy. By JavaBeans rules a name whose first two letters are capitals
	 * is kept as is, so the property name is UPdateBy, not uPdateBy.
	 */
	private String UPdateBy;
	private String UpdateDate;//修改时间
	private String ContainerCode;
	
	/**内部码 标贴码*/
	public String QRCode;
	/**供应商码  暂时以供应商sku替代*/
	public String SupplierQRCode;
	/**批次码*/
	public String Batch;
	/**
	 * Kept as one joined string: a value such as C01,C02 names two containers, but this class
	 * never splits it, so callers must split on the comma themselves and handle empty pieces.
	 */
	private String ContainerCodes;//多个容器编码用,隔开
	/**
	 * FContainerCode and TContainerCode are set independently; nothing here checks that both are
	 * present or that they differ.
	 */
	private String FContainerCode;//容器移库用
	private String TContainerCode;//容器移库用
	private String ProductType;//产品类型 名称
	private String ProductTypeID;//产品类型 ID
	public String SupplierCodeC;
	public String ProductName;
	/**
	 * An int default of 0 means a new object reads as not needing a unique code until the value is
	 * set.
	 */
	public int IsUniqueCode;//0否，1是
	public String getModel() {
		return Model;
	}
	public void setModel(String model) {
		Model = model;
	}
	public int getQtySign() {
		return QtySign;
	}
	public void setQtySign(int qtySign) {
		QtySign = qtySign;
	}
	public int getQtyIn() {
		return QtyIn;
	}
	public void setQtyIn(int qtyIn) {
		QtyIn = qtyIn;
	}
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
	public String getFContainerCode() {
		return FContainerCode;
	}
	public void setFContainerCode(String fContainerCode) {
		FContainerCode = fContainerCode;
	}
	public String getTContainerCode() {
		return TContainerCode;
	}
	public void setTContainerCode(String tContainerCode) {
		TContainerCode = tContainerCode;
	}
	public int getIsUniqueCode() {
		return IsUniqueCode;
	}
	public void setIsUniqueCode(int isUniqueCode) {
		IsUniqueCode = isUniqueCode;
	}




    public String getDepartmentID() {
		return DepartmentID;
	}
	public void setDepartmentID(String departmentID) {
		DepartmentID = departmentID;
	}
	public String getBusinessID() {
		return BusinessID;
	}
	public void setBusinessID(String businessID) {
		BusinessID = businessID;
	}
	public String getSupplierCode() {
		return SupplierCode;
	}
	public void setSupplierCode(String supplierCode) {
		SupplierCode = supplierCode;
	}
	public String getProductCode() {
		return ProductCode;
	}
	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}
	public String getSkuName() {
		return SkuName;
	}
	public void setSkuName(String skuName) {
		SkuName = skuName;
	}
	public String getSKU() {
		return SKU;
	}
	public void setSKU(String sKU) {
		SKU = sKU;
	}
	public String getSupplierSKU() {
		return SupplierSKU;
	}
	public void setSupplierSKU(String supplierSKU) {
		SupplierSKU = supplierSKU;
	}
	public String getSubstituteCode() {
		return SubstituteCode;
	}
	public void setSubstituteCode(String substituteCode) {
		SubstituteCode = substituteCode;
	}
	public String getBrand() {
		return Brand;
	}
	public void setBrand(String brand) {
		Brand = brand;
	}
	public String getGoodsCode() {
		return GoodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		GoodsCode = goodsCode;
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
	public int getMoq() {
		return Moq;
	}
	public void setMoq(int moq) {
		Moq = moq;
	}
	public BigDecimal getCost() {
		return Cost;
	}
	public void setCost(BigDecimal cost) {
		Cost = cost;
	}
	public BigDecimal getCostAvg() {
		return CostAvg;
	}
	public void setCostAvg(BigDecimal costAvg) {
		CostAvg = costAvg;
	}
	public BigDecimal getSalePrice() {
		return SalePrice;
	}
	public void setSalePrice(BigDecimal salePrice) {
		SalePrice = salePrice;
	}
	public BigDecimal getSalePriceNoTax() {
		return SalePriceNoTax;
	}
	public void setSalePriceNoTax(BigDecimal salePriceNoTax) {
		SalePriceNoTax = salePriceNoTax;
	}
	public BigDecimal getOfficialPrice() {
		return OfficialPrice;
	}
	public void setOfficialPrice(BigDecimal officialPrice) {
		OfficialPrice = officialPrice;
	}
	public BigDecimal getOfficialPriceNoTax() {
		return OfficialPriceNoTax;
	}
	public void setOfficialPriceNoTax(BigDecimal officialPriceNoTax) {
		OfficialPriceNoTax = officialPriceNoTax;
	}
	public int getQtyStock() {
		return QtyStock;
	}
	public void setQtyStock(int qtyStock) {
		QtyStock = qtyStock;
	}
	public int getQtyWarning() {
		return QtyWarning;
	}
	public void setQtyWarning(int qtyWarning) {
		QtyWarning = qtyWarning;
	}
	public int getQtyMax() {
		return QtyMax;
	}
	public void setQtyMax(int qtyMax) {
		QtyMax = qtyMax;
	}
	public int getQtyRetain() {
		return QtyRetain;
	}
	public void setQtyRetain(int qtyRetain) {
		QtyRetain = qtyRetain;
	}
	public int getQtyFrozen() {
		return QtyFrozen;
	}
	public void setQtyFrozen(int qtyFrozen) {
		QtyFrozen = qtyFrozen;
	}
	public int getQtyLocked() {
		return QtyLocked;
	}
	public void setQtyLocked(int qtyLocked) {
		QtyLocked = qtyLocked;
	}
	public String getTags() {
		return Tags;
	}
	public void setTags(String tags) {
		Tags = tags;
	}
	public String getAttrs() {
		return Attrs;
	}
	public void setAttrs(String attrs) {
		Attrs = attrs;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public String getImagePath() {
		return ImagePath;
	}
	public void setImagePath(String imagePath) {
		ImagePath = imagePath;
	}
	public int getState() {
		return state;
	}
	/**
	 * The parameter shadows the field, so this. is needed; a bare state = state would assign the
	 * parameter to itself and leave the field unchanged.
	 */
	public void setState(int state) {
		this.state = state;
	}
	public String getInputType() {
		return InputType;
	}
	public void setInputType(String inputType) {
		InputType = inputType;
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
	public String getUPdateBy() {
		return UPdateBy;
	}
	public void setUPdateBy(String uPdateBy) {
		UPdateBy = uPdateBy;
	}
	public String getUpdateDate() {
		return UpdateDate;
	}
	public void setUpdateDate(String updateDate) {
		UpdateDate = updateDate;
	}
	public String getContainerCode() {
		return ContainerCode;
	}
	public void setContainerCode(String containerCode) {
		ContainerCode = containerCode;
	}
	public int getQtyStockTmp() {
		return QtyStockTmp;
	}
	public void setQtyStockTmp(int qtyStockTmp) {
		QtyStockTmp = qtyStockTmp;
	}

	public String getQRCode() {
		return QRCode;
	}
	/**
	 * The parameter shadows the field, so this. is what makes the assignment reach the object
	 * rather than the parameter.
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
	public String getBatch() {
		return Batch;
	}
	public void setBatch(String batch) {
		Batch = batch;
	}
	/**
	 * Returns the raw comma-joined text with no parsing, so it may be null or a single code.
	 */
	public String getContainerCodes() {
		return ContainerCodes;
	}
	public void setContainerCodes(String containerCodes) {
		ContainerCodes = containerCodes;
	}
	/**
	 * Kept apart from QtyInBox; the two counts are stored side by side and neither is computed
	 * from the other.
	 */
	public int getQtyInContainer() {
		return QtyInContainer;
	}
	public void setQtyInContainer(int qtyInContainer) {
		QtyInContainer = qtyInContainer;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public String getSupplierCodeC() {
		return SupplierCodeC;
	}
	public void setSupplierCodeC(String supplierCodeC) {
		SupplierCodeC = supplierCodeC;
	}
}
