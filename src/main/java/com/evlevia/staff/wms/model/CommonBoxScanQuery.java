/*
 * Carries filter values for looking up box-scan records. It holds the same identifying and
 * descriptive strings as CommonBoxScanDetail plus a from/to pair of inbound scan dates. All fields
 * are strings that start as null, and the class validates nothing. Which fields act as filters,
 * and how a null one is treated, depends on the code that reads this object.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class CommonBoxScanQuery implements Serializable {
    private String BusinessID;//业务流水号
    private String SourceOrderNo;//订单号
    private String SKU;//商品条码
    private String BoxNo;//箱码
    private String ProductName;//产品名称
    private String SkuName;//SKU名称
    private String Unit;//单位
    private String UnitBox;//箱单位
    private String SupplierSKU;//供应商SKU
    private String GoodsCode;//货品编码

    /**
     * The range bounds are raw strings. Nothing checks that either bound parses as a date or that
     * the start comes before the end.
     */
    private String FrmInScanDate;
    private String ToInScanDate;
    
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
	 * The parameter is spelled sKU, so it does not shadow the field and no this. is needed, unlike
	 * the SKU setter in CommonBoxScanDetail.
	 */
	public void setSKU(String sKU) {
		SKU = sKU;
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
	public String getFrmInScanDate() {
		return FrmInScanDate;
	}
	public void setFrmInScanDate(String frmInScanDate) {
		FrmInScanDate = frmInScanDate;
	}
	public String getToInScanDate() {
		return ToInScanDate;
	}
	public void setToInScanDate(String toInScanDate) {
		ToInScanDate = toInScanDate;
	}

}
