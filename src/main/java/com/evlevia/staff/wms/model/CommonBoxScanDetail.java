/*
 * Holds one scanned box line as a serializable bean. It ties the line to a business record, an
 * order, a SKU and a box, and stores descriptive strings, three separate int quantities, the
 * scanning user and date, and a further group of public size and rating fields. Every accessor
 * only reads or writes its field and checks nothing, so strings stay null and ints stay 0 until a
 * caller sets them. CommonBoxScanSum keeps lists of these objects in its details field.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/**
 * Serializable is declared without a serialVersionUID, so the JVM derives one from the class
 * shape. Adding, removing or renaming a field changes that value and stops previously serialized
 * instances from being read back.
 */
public class CommonBoxScanDetail implements Serializable {
	private int id;
	private String BusinessID;//业务流水号
	private String SourceOrderNo;//订单号
	private String SKU;//商品条码
	private String BoxNo;//箱码
	private String ProductName;//产品名称
	private String SkuName;//SKU名称
	private String Unit;//单位
	/**
	 * Being an int, an unset box capacity reads as 0, which cannot be told apart from a real
	 * capacity of zero.
	 */
	private int QtyInBox;//箱容量
	private String UnitBox;//箱单位
	private String SupplierSKU;//供应商SKU
	private String GoodsCode;//货品编码
	private String ScanType;//操作类型
	/**
	 * Qty, QtyIn and QtyOut are stored independently. Nothing here keeps QtyIn or QtyOut within
	 * Qty or computes one from another.
	 */
	private int Qty;//订单数量
	private int QtyIn;//入库数量
	private int QtyOut;//出库数量
	private String ScanUser;//入库用户
	/**
	 * The scan date is kept as an unparsed String, so its format is whatever the producer sent,
	 * and any ordering on it is textual.
	 */
	private String ScanDate;//入库日期
    /**
     * Unlike the private fields above, these are public, so callers can write them directly or
     * through the setters below; both routes change the same field.
     */
    public String Specs;//规格
    public String Figure;//花纹名称
    public int TreadWidth;//胎面宽度
    public int FlatRatio;//扁平比
    public int HubDiameter;//轮毂直径
    public String LoadIndex;//负荷指数
    public String SpeedLevel;//速度级别
    public String Born;//出生证

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getBusinessID() {
		return BusinessID;
	}

	public void setBusinessID(String businessID) {
		BusinessID = businessID;
	}

	public String getSourceOrderNo() {
		return SourceOrderNo;
	}

	public void setSourceOrderNo(String sourceOrderNo) {
		SourceOrderNo = sourceOrderNo;
	}

	public String getSKU() {
		return SKU;
	}

	/**
	 * The parameter has the same name as the field, so this. is required here; a bare SKU = SKU
	 * would assign the parameter to itself and leave the field unchanged.
	 */
	public void setSKU(String SKU) {
		this.SKU = SKU;
	}

	public String getBoxNo() {
		return BoxNo;
	}

	public void setBoxNo(String boxNo) {
		BoxNo = boxNo;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public String getSkuName() {
		return SkuName;
	}

	public void setSkuName(String skuName) {
		SkuName = skuName;
	}

	public String getUnit() {
		return Unit;
	}

	public int getQtyInBox() {
		return QtyInBox;
	}

	public void setQtyInBox(int qtyInBox) {
		QtyInBox = qtyInBox;
	}

	public void setUnit(String unit) {
		Unit = unit;
	}

	public String getUnitBox() {
		return UnitBox;
	}

	public void setUnitBox(String unitBox) {
		UnitBox = unitBox;
	}

	public String getSupplierSKU() {
		return SupplierSKU;
	}

	public void setSupplierSKU(String supplierSKU) {
		SupplierSKU = supplierSKU;
	}

	public String getGoodsCode() {
		return GoodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		GoodsCode = goodsCode;
	}

	public String getScanType() {
		return ScanType;
	}

	public void setScanType(String scanType) {
		ScanType = scanType;
	}

	public int getQty() {
		return Qty;
	}

	public void setQty(int qty) {
		Qty = qty;
	}

	public int getQtyIn() {
		return QtyIn;
	}

	public void setQtyIn(int qtyIn) {
		QtyIn = qtyIn;
	}

	public int getQtyOut() {
		return QtyOut;
	}

	public void setQtyOut(int qtyOut) {
		QtyOut = qtyOut;
	}

	public String getScanUser() {
		return ScanUser;
	}

	public void setScanUser(String scanUser) {
		ScanUser = scanUser;
	}

	public String getScanDate() {
		return ScanDate;
	}

	public void setScanDate(String scanDate) {
		ScanDate = scanDate;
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
}
