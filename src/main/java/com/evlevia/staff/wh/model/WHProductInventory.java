/*
 * Holds one inventory row for a product as a plain serializable data object: product identity,
 * warehouse location, int flags, stock quantity, supplier data, audit fields, and channel and
 * product-type data. It repeats many field names from WHProductBarcode but is a separate class
 * with no link to it, so values must be copied across by hand. Accessors only read and write
 * fields, with no checks. Most fields are public, while SupplierCode and SupplierName are private.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;
import java.util.Date;

public class WHProductInventory implements Serializable {

    /**
     * Every accessor in this class reads or writes its field directly, so using pid and using
     * getPid or setPid are interchangeable.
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
     * IsLockOut, Status, Delflag and IsUniqueCode are plain ints with no range check; an unset
     * flag reads as 0.
     */
    public int IsLockOut;

    public int Status;

    public int Delflag;

    public int IsUniqueCode;

    public String BoxType;

    public int QtyInUint;

    /**
     * No check keeps QtyStock non-negative or ties it to QtyInUint. Both are stored as given and
     * default to 0.
     */
    public int QtyStock;


    /**
     * GoodsCode, PartNo and ProductCode are independent strings; none is derived from another
     * here.
     */
    public String GoodsCode;

    public String PartNo;

    public int getQtyStock() {
        return QtyStock;
    }

    public void setQtyStock(int qtyStock) {
        QtyStock = qtyStock;
    }

    /**
     * Private, so SupplierCode and SupplierName are reachable only through their accessors, unlike
     * the public fields around them.
     */
    private String SupplierCode;
    private String SupplierName;

    public String CreateBy;

    /**
     * CreateDate and UpdateDate are java.util.Date references. The setters store the caller's
     * object without copying, so later changes to it show here.
     */
    public Date CreateDate;
    public String UpdateBy;
    public Date UpdateDate;

    /**
     * Free text with no allowed-value check.
     */
    public String Channel;

    public String ProductType;

    /**
     * ProductTypeID and ProductType are kept separately; setting one does not fill or check the
     * other.
     */
    public String ProductTypeID;

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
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

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getPartNo() {
        return PartNo;
    }

    public void setPartNo(String partNo) {
        PartNo = partNo;
    }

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

    public int getIsLockOut() {
        return IsLockOut;
    }

    public void setIsLockOut(int isLockOut) {
        IsLockOut = isLockOut;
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

    /**
     * Like setCreateDate, this keeps the given Date reference. Passing the same Date object to
     * both setters makes the two fields share it.
     */
    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }
}
