/*
 * Holds one barcode record for an item in stock: the product it labels, the count per original
 * pack, the batch, the warehouse, area and location codes, inbound and outbound order details with
 * their times and operators, int flags and audit fields. Most fields are public and also have
 * matching getters and setters. SupplierCode and SupplierName are private and can be reached only
 * through their accessors. There is no constructor or toString, so a new instance holds null in
 * every reference field and 0 in every int field, and it prints in Object's default format.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;
import java.util.Date;

public class WHProductBarcode implements Serializable {

  public String Barcode;  //条码
  public String pid;
  public String ProductCode;  //物品代码
  /**
   * Status and the int flags IsUniqueCode, IsLockOut and Delflag are plain ints with no range
   * check. A new object holds 0 in each until a setter or a direct assignment changes it.
   */
  public int Status;
  public int QtyInUint;  //单位内原包装数量
  public String ProductName;
  public String Model;
  public String Batch;
  public String HouseCode;  //仓库代码
  public String AreaCode;  //仓库区域代码
  public String ContainerCode;  //货位代码
  public String InOrderNo;  //采购订单号
  /**
   * The Date fields keep the reference they are given, because the Date setters do not copy.
   * Changing a Date after passing it in therefore also changes this record, and the getters hand
   * back that same object.
   */
  public Date InDate;  //入库时间(进入系统)
  public String InUser;  //入库操作人员
  public String OutOrderNo;  //销售订单号
  public Date OutDate;  //出库时间(进入系统)
  public String OutUser;  //出库操作人员
  public int IsUniqueCode;  //是否唯一UDI码
  public int IsLockOut;  //是否锁定出库
  public String BoxType;
  public int Delflag;
  public Date CreateDate;  //创建日期
  public Date UpdateDate;  //更新日期
  public String CreateBy;  //创建人
  public String UpdateBy;  //更新人
  /**
   * These two fields are private, unlike the rest of the class, so code that writes the public
   * fields directly must use setSupplierCode and setSupplierName here.
   */
  private String SupplierCode;  //供应商代码
  private String SupplierName;  //供应商名称
  public String DepartmentID;  //所属机构
    /**
     * The accessors are not in field order; each getter returns its field as is, and each setter
     * assigns its field without checks.
     */
    public String getDepartmentID(){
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

    /**
     * Delflag is only stored and returned; nothing in this class filters records or reacts to its
     * value.
     */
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

    public void setStatus(int status) {
        Status = status;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Uses this.pid because the parameter has the same name as the field; the other setters differ
     * in case and assign directly.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }
}
