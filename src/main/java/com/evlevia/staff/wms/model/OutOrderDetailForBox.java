/*
 * Holds one line of an outbound order as a flat, serializable record of product identifiers, unit
 * and box data and three integer quantities. Nothing here computes or checks values. The int
 * fields start at 0 and the String fields at null. Callers either assign the public fields
 * directly or go through the matching accessors, which read and write the same fields.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes it, and a stream written before such a change no longer
 * deserializes.
 */
public class OutOrderDetailForBox implements Serializable {
  /**
   * Only id is private, so getId and setId are its only access path; every other field can also be
   * set directly, bypassing its setter.
   */
  private int id;
  public String OrderNo;
  public String SKU;
  public String PlatformSKU;
  public String ProductCode;
  public String GoodsCode;
  public String Brand;
  public String SupplierSKU;
  public String SkuName;
  public String Unit;
  public int QtyInBox;
  public String UnitBox;
  public String BoxType;
  /**
   * Qty, QtyOut and QtyBox are independent ints and no accessor ties them to each other or to
   * QtyInBox; setting QtyOut to 12 leaves QtyBox unchanged.
   */
  public int Qty;
  public int QtyOut;
  public int QtyBox;

  @Override
  public String toString() {
    // Strings are quoted without null checks, so a null OrderNo prints as OrderNo='null', the same
    // as the literal text null.
    return "OutOrderDetailForBox{" +
        "id=" + id +
        ", OrderNo='" + OrderNo + '\'' +
        ", SKU='" + SKU + '\'' +
        ", PlatformSKU='" + PlatformSKU + '\'' +
        ", ProductCode='" + ProductCode + '\'' +
        ", GoodsCode='" + GoodsCode + '\'' +
        ", Brand='" + Brand + '\'' +
        ", SupplierSKU='" + SupplierSKU + '\'' +
        ", SkuName='" + SkuName + '\'' +
        ", Unit='" + Unit + '\'' +
        ", QtyInBox=" + QtyInBox +
        ", UnitBox='" + UnitBox + '\'' +
        ", BoxType='" + BoxType + '\'' +
        ", Qty=" + Qty +
        ", QtyOut=" + QtyOut +
        ", QtyBox=" + QtyBox +
        '}';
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

  public String getSKU() {
    return SKU;
  }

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

  public String getGoodsCode() {
    return GoodsCode;
  }

  public void setGoodsCode(String goodsCode) {
    GoodsCode = goodsCode;
  }

  public String getBrand() {
    return Brand;
  }

  public void setBrand(String brand) {
    Brand = brand;
  }

  public String getSupplierSKU() {
    return SupplierSKU;
  }

  public void setSupplierSKU(String supplierSKU) {
    SupplierSKU = supplierSKU;
  }

  public String getSkuName() {
    return SkuName;
  }

  public void setSkuName(String SkuName) {
    this.SkuName = SkuName;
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

  public int getQty() {
    return Qty;
  }

  public void setQty(int qty) {
    Qty = qty;
  }

  public int getQtyOut() {
    return QtyOut;
  }

  public void setQtyOut(int qtyOut) {
    QtyOut = qtyOut;
  }

  public int getQtyBox() {
    return QtyBox;
  }

  public void setQtyBox(int qtyBox) {
    QtyBox = qtyBox;
  }
}
