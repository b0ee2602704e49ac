/*
 * Records one box split as a serializable bean. Fields for product code, barcode, box type and
 * per-unit quantity each sit beside a matching New field, alongside batch, supplier, the splitting
 * user and date, and four audit fields. Each accessor only reads or writes its field, and toString
 * prints all 23 fields.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;
import java.util.Date;

public class SplitBoxRecord implements Serializable {

  /**
   * Defaults to 0 until set, and setId stores any int.
   */
  private int id;
  private String DepartmentID;
  /**
   * Each old value and its New counterpart are separate fields with no link. Setting ProductCode
   * leaves ProductCodeNew untouched, so the caller must fill both sides of a split.
   */
  private String ProductCode;
  private String Barcode;
  private String ProductCodeNew;
  private String BarcodeNew;
  private String ProductName;
  private String Model;
  private String Specs;
  private String BoxType;
  /**
   * The per-unit quantities are strings here, while Stock and WHProductBarcode hold QtyInUint as
   * an int. Copying between them needs a conversion, and a non-numeric or empty string would fail
   * any such parse.
   */
  private String QtyInUint;
  private String BoxTypeNew;
  private String QtyInUintNew;
  private String Batch;
  private String SplitBoxUser;
  /**
   * Held as a string, unlike the Date-typed CreateDate and UpdateDate below, so this class does no
   * date parsing or formatting.
   */
  private String SplitBoxDate;
  private String SupplierCode;
  private String SupplierName;
  private String SupplierQRcode;

  /**
   * The four audit fields are public while the rest are private, so they can be written directly
   * as well as through their setters.
   */
  public String CreateBy;
  public Date   CreateDate;
  public String UpdateBy;
  public Date   UpdateDate;

  @Override
  public String toString() {
    // Quotes the string fields and leaves id and the dates bare. SupplierQRcode is printed after
    // QtyInUintNew rather than in declaration order, and each Date prints through Date.toString,
    // or as null when unset.
    return "SplitBoxRecord{" +
        "id=" + id +
        ", DepartmentID='" + DepartmentID + '\'' +
        ", ProductCode='" + ProductCode + '\'' +
        ", Barcode='" + Barcode + '\'' +
        ", ProductCodeNew='" + ProductCodeNew + '\'' +
        ", BarcodeNew='" + BarcodeNew + '\'' +
        ", ProductName='" + ProductName + '\'' +
        ", Model='" + Model + '\'' +
        ", Specs='" + Specs + '\'' +
        ", BoxType='" + BoxType + '\'' +
        ", QtyInUint='" + QtyInUint + '\'' +
        ", BoxTypeNew='" + BoxTypeNew + '\'' +
        ", QtyInUintNew='" + QtyInUintNew + '\'' +
        ", SupplierQRcode='" + SupplierQRcode + '\'' +
        ", Batch='" + Batch + '\'' +
        ", SplitBoxUser='" + SplitBoxUser + '\'' +
        ", SplitBoxDate='" + SplitBoxDate + '\'' +
        ", SupplierCode='" + SupplierCode + '\'' +
        ", SupplierName='" + SupplierName + '\'' +
        ", CreateBy='" + CreateBy + '\'' +
        ", CreateDate=" + CreateDate +
        ", UpdateBy='" + UpdateBy + '\'' +
        ", UpdateDate=" + UpdateDate +
        '}';
  }

  public String getSupplierQRcode() {
    return SupplierQRcode;
  }

  public void setSupplierQRcode(String supplierQRcode) {
    SupplierQRcode = supplierQRcode;
  }

  public String getSupplierCode() {
    return SupplierCode;
  }

  public void setSupplierCode(String supplierCode) {
    SupplierCode = supplierCode;
  }

  public String getSupplierName() {
    return SupplierName;
  }

  public void setSupplierName(String supplierName) {
    SupplierName = supplierName;
  }

  public String getCreateBy() {
    return CreateBy;
  }

  public void setCreateBy(String createBy) {
    CreateBy = createBy;
  }

  public Date getCreateDate() {
    return CreateDate;
  }

  public void setCreateDate(Date createDate) {
    CreateDate = createDate;
  }

  public String getUpdateBy() {
    return UpdateBy;
  }

  public void setUpdateBy(String updateBy) {
    UpdateBy = updateBy;
  }

  public Date getUpdateDate() {
    return UpdateDate;
  }

  public void setUpdateDate(Date updateDate) {
    UpdateDate = updateDate;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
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

  public String getBarcode() {
    return Barcode;
  }

  public void setBarcode(String barcode) {
    Barcode = barcode;
  }

  public String getProductCodeNew() {
    return ProductCodeNew;
  }

  public void setProductCodeNew(String productCodeNew) {
    ProductCodeNew = productCodeNew;
  }

  public String getBarcodeNew() {
    return BarcodeNew;
  }

  public void setBarcodeNew(String barcodeNew) {
    BarcodeNew = barcodeNew;
  }

  public String getProductName() {
    return ProductName;
  }

  public void setProductName(String productName) {
    ProductName = productName;
  }

  public String getModel() {
    return Model;
  }

  public void setModel(String model) {
    Model = model;
  }

  public String getSpecs() {
    return Specs;
  }

  public void setSpecs(String specs) {
    Specs = specs;
  }

  public String getBoxType() {
    return BoxType;
  }

  public void setBoxType(String boxType) {
    BoxType = boxType;
  }

  public String getQtyInUint() {
    return QtyInUint;
  }

  public void setQtyInUint(String qtyInUint) {
    QtyInUint = qtyInUint;
  }

  public String getBoxTypeNew() {
    return BoxTypeNew;
  }

  public void setBoxTypeNew(String boxTypeNew) {
    BoxTypeNew = boxTypeNew;
  }

  public String getQtyInUintNew() {
    return QtyInUintNew;
  }

  public void setQtyInUintNew(String qtyInUintNew) {
    QtyInUintNew = qtyInUintNew;
  }

  public String getBatch() {
    return Batch;
  }

  public void setBatch(String batch) {
    Batch = batch;
  }

  public String getSplitBoxUser() {
    return SplitBoxUser;
  }

  public void setSplitBoxUser(String splitBoxUser) {
    SplitBoxUser = splitBoxUser;
  }

  public String getSplitBoxDate() {
    return SplitBoxDate;
  }

  /**
   * Stores the text as given, with no format check.
   */
  public void setSplitBoxDate(String splitBoxDate) {
    SplitBoxDate = splitBoxDate;
  }
}
