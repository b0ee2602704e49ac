/*
 * Models one line of a pick order as a serializable record. It holds the order and source document
 * numbers, product identity and names, unit and box packing, quantities, brand, supplier and type
 * data, a container code and a pick sequence number. Most fields are private behind getters and
 * setters. Born and the group from Figure to LunTai are public, so they can also be written
 * directly. The class only holds values and never derives one field from another.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/**
 * No toString is overridden, so logging an instance, or a PickOrder whose details contain it,
 * shows only the class name and hash code.
 */
public class PickOrderDetail implements Serializable {
  private int id;
  /**
   * OrderNo, OutOrderNo, SourceOrderNo and SourceClientOrderNo are separate Strings with no link
   * enforced between them. The containing PickOrder's OrderNo is not copied here by setDetails.
   */
  private String OrderNo;
  public String Born;
  private String OutOrderNo;
  private String SourceOrderNo;
  private String SourceClientOrderNo;
  private String SKU;
  private String PlatformSKU;
  private String ProductCode;

  private String ProductName;
  private String ProductNameShortName;
  private String SkuName;
  private String GoodsCode;
  private String Unit;
  private String UnitBox;
  private String BoxType;
  /**
   * QtyInBox is not validated and a value of 0 is accepted, so any code dividing a quantity by it
   * must guard that case itself.
   */
  private int QtyInBox;
  private String SubstituteCode;
  private String OrderLineNo;
  /**
   * Qty, QtyPick and QtyBox are independent. Qty 24 with QtyInBox 6 does not set QtyBox to 4,
   * since no accessor computes it.
   */
  private int Qty;
  private int QtyPick;
  private int QtyBox;
  private String Brand;
  private String SupplierName;
  private String ProductType;
  private String ProductTypeID;
  private String ContainerCode;
  public String Figure;
  /**
   * TreadWidth, FlatRatio, HubDiameter and LunTai are ints that default to 0, while LoadIndex,
   * SpeedLevel and Specs are Strings that default to null, so the two groups signal a missing
   * value differently.
   */
  public int TreadWidth;
  public int FlatRatio;
  public int HubDiameter;
  public String LoadIndex;
  public String SpeedLevel;
  public String Specs;
  public int LunTai;
  /**
   * No ordering rule is kept here, so duplicate or skipped PickSeqno values across the lines of
   * one order go undetected.
   */
  private int PickSeqno;
  private String Awbno;
  private String Model;
  private String SupplierSKU;
  private String Attrs;

  /**
   * The accessors of the public fields use the same storage, so a value assigned directly to
   * LunTai is what getLunTai returns.
   */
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

  public String getSupplierSKU() {
    return SupplierSKU;
  }

  public void setSupplierSKU(String supplierSKU) {
    SupplierSKU = supplierSKU;
  }

  public String getAttrs() {
    return Attrs;
  }

  public void setAttrs(String attrs) {
    Attrs = attrs;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getOrderNo() {
    return OrderNo;
  }

  public void setOrderNo(String orderNo) {
    OrderNo = orderNo;
  }

  public String getOutOrderNo() {
    return OutOrderNo;
  }

  public void setOutOrderNo(String outOrderNo) {
    OutOrderNo = outOrderNo;
  }

  public String getSourceOrderNo() {
    return SourceOrderNo;
  }

  public void setSourceOrderNo(String sourceOrderNo) {
    SourceOrderNo = sourceOrderNo;
  }

  public String getSourceClientOrderNo() {
    return SourceClientOrderNo;
  }

  public void setSourceClientOrderNo(String sourceClientOrderNo) {
    SourceClientOrderNo = sourceClientOrderNo;
  }

  public String getSKU() {
    return SKU;
  }

  /**
   * Bean naming maps getSKU and setSKU to the property SKU but getSkuName to skuName, so tools
   * that match by property name see these two in different casing.
   */
  public void setSKU(String SKU) {
    this.SKU = SKU;
  }

  public String getPlatformSKU() {
    return PlatformSKU;
  }

  public void setPlatformSKU(String platformSKU) {
    PlatformSKU = platformSKU;
  }

  public String getProductCode() {
    return ProductCode;
  }

  public void setProductCode(String productCode) {
    ProductCode = productCode;
  }

  public String getProductName() {
    return ProductName;
  }

  public void setProductName(String productName) {
    ProductName = productName;
  }

  public String getProductNameShortName() {
    return ProductNameShortName;
  }

  public void setProductNameShortName(String productNameShortName) {
    ProductNameShortName = productNameShortName;
  }

  public String getSkuName() {
    return SkuName;
  }

  public void setSkuName(String SkuName) {
    this.SkuName = SkuName;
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

  public int getQtyInBox() {
    return QtyInBox;
  }

  public void setQtyInBox(int qtyInBox) {
    QtyInBox = qtyInBox;
  }

  public String getSubstituteCode() {
    return SubstituteCode;
  }

  public void setSubstituteCode(String substituteCode) {
    SubstituteCode = substituteCode;
  }

  public String getOrderLineNo() {
    return OrderLineNo;
  }

  public void setOrderLineNo(String orderLineNo) {
    OrderLineNo = orderLineNo;
  }

  public int getQty() {
    return Qty;
  }

  public void setQty(int qty) {
    Qty = qty;
  }

  public int getQtyPick() {
    return QtyPick;
  }

  public void setQtyPick(int qtyPick) {
    QtyPick = qtyPick;
  }

  public int getQtyBox() {
    return QtyBox;
  }

  public void setQtyBox(int qtyBox) {
    QtyBox = qtyBox;
  }

  public String getBrand() {
    return Brand;
  }

  public void setBrand(String brand) {
    Brand = brand;
  }

  public String getSupplierName() {
    return SupplierName;
  }

  public void setSupplierName(String supplierName) {
    SupplierName = supplierName;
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

  public String getContainerCode() {
    return ContainerCode;
  }

  public void setContainerCode(String containerCode) {
    ContainerCode = containerCode;
  }

  public int getPickSeqno() {
    return PickSeqno;
  }

  public void setPickSeqno(int pickSeqno) {
    PickSeqno = pickSeqno;
  }

  public String getAwbno() {
    return Awbno;
  }

  public void setAwbno(String awbno) {
    Awbno = awbno;
  }

  public String getModel() {
    return Model;
  }

  public void setModel(String model) {
    // Like every setter in this class, setModel stores its argument unchanged, and null or empty
    // Strings pass through without checks.
    Model = model;
  }
}
