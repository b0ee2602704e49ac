/*
 * Holds one product barcode's warehouse record as a serializable bean. It covers product and
 * batch, location codes, the inbound and outbound order, date and user, lock and unique-code
 * flags, box type and unit quantity, supplier, audit fields, status and a delete flag. Each
 * accessor only reads or writes its field. No toString is defined, so printing an instance gives
 * Object's class name and hash code.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;
import java.util.Date;

public class WHProductBarcode implements Serializable {
  /**
   * Stored as a string, unlike the int id in SplitBoxRecord and StockLocation, and null until set.
   */
  public String pid;
  public String DepartmentID;
  public String Barcode;
  public String ProductCode;
  public String ProductName;
  public String Model;
  public String Batch;
  public String HouseCode;
  public String AreaCode;
  public String ContainerCode;
  /**
   * The inbound and outbound order, date and user fields are independent, so setting OutOrderNo
   * does not fill OutDate or OutUser. The Date fields stay null until set.
   */
  public String InOrderNo;
  public Date   InDate;
  public String InUser;
  public String OutOrderNo;
  public Date   OutDate;
  public String OutUser;
  /**
   * IsLockOut, IsUniqueCode, Status and Delflag are ints that default to 0, and no setter
   * restricts them to particular values.
   */
  public int    IsLockOut;
  public int    IsUniqueCode;
  public String BoxType;
  /**
   * An int here, matching Stock but not the string QtyInUint in SplitBoxRecord.
   */
  public int    QtyInUint;

  /**
   * The two supplier fields are private while every other field is public, so these two alone must
   * go through their getters and setters.
   */
  private String SupplierCode;
  private String SupplierName;

  /**
   * The audit fields are plain values, and nothing here stamps CreateDate or UpdateDate, so the
   * caller must set them.
   */
  public String CreateBy;
  public Date   CreateDate;
  public String UpdateBy;
  public Date   UpdateDate;
  public int    Status;
  public int    Delflag;

  public String getPid() {
    return pid;
  }

  public void setPid(String pid) {
    this.pid = pid;
  }

  public String getDepartmentID() {
    return DepartmentID;
  }

  public void setDepartmentID(String departmentID) {
    DepartmentID = departmentID;
  }

  public String getBarcode() {
    return Barcode;
  }

  public void setBarcode(String barcode) {
    Barcode = barcode;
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

  public String getModel() {
    return Model;
  }

  public void setModel(String model) {
    Model = model;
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

  public Date getInDate() {
    return InDate;
  }

  public void setInDate(Date inDate) {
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

  public Date getOutDate() {
    return OutDate;
  }

  public void setOutDate(Date outDate) {
    OutDate = outDate;
  }

  public String getOutUser() {
    return OutUser;
  }

  public void setOutUser(String outUser) {
    OutUser = outUser;
  }

  public int getIsLockOut() {
    return IsLockOut;
  }

  public void setIsLockOut(int isLockOut) {
    IsLockOut = isLockOut;
  }

  public int getIsUniqueCode() {
    return IsUniqueCode;
  }

  public void setIsUniqueCode(int isUniqueCode) {
    IsUniqueCode = isUniqueCode;
  }

  public int getDelflag() {
    return Delflag;
  }

  public void setDelflag(int delflag) {
    Delflag = delflag;
  }

  public String getBoxType() {
    return BoxType;
  }

  public void setBoxType(String boxType) {
    BoxType = boxType;
  }

  public int getQtyInUint() {
    return QtyInUint;
  }

  public void setQtyInUint(int qtyInUint) {
    QtyInUint = qtyInUint;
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

  public int getStatus() {
    return Status;
  }

  /**
   * Stores any int without checking it against Delflag or the other flags.
   */
  public void setStatus(int status) {
    Status = status;
  }
}
