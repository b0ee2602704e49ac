/*
 * Carries filter values for looking up inventory records: identifiers, a keyword, product
 * descriptors, location codes, status flags and a switch for adding an empty record. It holds no
 * logic, only accessors and a toString that lists every field. String criteria read null until
 * set, while the int flags read 0. An unset flag therefore cannot be told apart from one
 * explicitly set to 0.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class WHProductInventoryQuery implements Serializable {
    /**
     * pid is a plain public field as well as an accessor pair, so either route sets the same
     * value.
     */
    public String pid;

    //关键字
    public String Keyword;

    //租户ID
    public String BusinessID;

    public String DepartmentID;
    /////条码
    public String Barcode;

    //供应商标签二维码
    public String SupplierQRcode;

    //物料编号
    public String ProductCode;

    //物料名称
    public String ProductName;

    //型号
    public String Model;

    //批次
    public String Batch;

    //仓库编码（Hash值）
    public String HouseCode;

    //库区编码
    public String AreaCode;

    //存储容器编码
    public String ContainerCode;

    //存储容器类型（Z库存，CP拆盘）
    public String ContainerType;

    //锁定标识
    public int IsLockOut;

    //是否正常（0正常，1异常）
    public int Status;

    //删除标识
    public int Delflag;

    //是否独立（0独立，1不独立）
    public int IsUniqueCode;

    //箱型
    public String BoxType;

    //供应商编号
    private String SupplierCode;

    //是否增加空记录（1增加空记录，没有数据时可扫码出库，0不增加空记录）
    public int ReturnEmptyRecord;




    @Override
    public String toString() {
        // Fields print in declaration order, with String values in single quotes, so a null
        // criterion shows as 'null'; SupplierCode is included even though it is private.
        return "WHProductInventoryQuery{" +
                "pid='" + pid + '\'' +
                ", Keyword='" + Keyword + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", SupplierQRcode='" + SupplierQRcode + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", Batch='" + Batch + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", AreaCode='" + AreaCode + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", ContainerType='" + ContainerType + '\'' +
                ", IsLockOut=" + IsLockOut +
                ", Status=" + Status +
                ", Delflag=" + Delflag +
                ", IsUniqueCode=" + IsUniqueCode +
                ", BoxType='" + BoxType + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", ReturnEmptyRecord=" + ReturnEmptyRecord +
                '}';
    }

    /**
     * Keyword is held exactly as given; nothing here trims it or changes its case, so a value with
     * spaces keeps them.
     */
    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * BusinessID and DepartmentID are both free text, and neither is required by this class, so a
     * query object can be built with both left null.
     */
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

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getSupplierQRcode() {
        return SupplierQRcode;
    }

    public void setSupplierQRcode(String supplierQRcode) {
        SupplierQRcode = supplierQRcode;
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

    /**
     * Like the other int flags, IsLockOut holds 0 whether it was never set or set to 0.
     */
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

    /**
     * SupplierCode is private, so code outside the class must use this pair rather than the field,
     * unlike most other criteria here.
     */
    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    /**
     * Any int is accepted; a query whose setter is never called holds the same 0 as one explicitly
     * set to 0.
     */
    public int getReturnEmptyRecord() {
        return ReturnEmptyRecord;
    }

    public void setReturnEmptyRecord(int returnEmptyRecord) {
        ReturnEmptyRecord = returnEmptyRecord;
    }

    /**
     * ContainerType is set on its own through this pair or the public field and is not derived
     * from ContainerCode.
     */
    public String getContainerType() {
        return ContainerType;
    }

    public void setContainerType(String containerType) {
        ContainerType = containerType;
    }
}
