/*
 * Carries the filter values for looking up inventory records. It repeats the location, product,
 * batch and flag fields of the inventory record and adds a free-text Keyword, a supplier QR code,
 * a business ID, a container type and a ReturnEmptyRecord switch. It holds no quantities or box
 * sizes, and no method here applies any filter. Each accessor only reads or writes one field, and
 * toString prints every field.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

/**
 * String filters default to null, while the int fields IsLockOut, Status, Delflag, IsUniqueCode
 * and ReturnEmptyRecord default to 0. For these ints, an untouched query cannot be told from one
 * that explicitly asks for 0.
 */
public class WHProductInventoryQuery implements Serializable {

    //唯一标识
    public String pid;

    //公司ID，分公司ID
    public String DepartmentID;

    //内码（箱SN）
    public String Barcode;
    public String SupplierQRcode;

    //物料编码
    public String ProductCode;

    //物料名称
    public String ProductName;

    //物料型号，规格
    public String Model;

    //物料批次
    public String Batch;

    //库房编码
    public String HouseCode;

    //库区编码
    public String AreaCode;

    //容器编码
    public String ContainerCode;

    //是否锁定
    public int IsLockOut;

    //状态
    public int Status;

    //删除标志
    public int Delflag;

    //是否唯一码 1：是  0：否
    public int IsUniqueCode;

    //外箱类型
    public String BoxType;

    //供应商编号
    private String SupplierCode;

    //模糊查询
    public String Keyword;

    //是否空白货筐  1 返回 0 不返回
    public  int ReturnEmptyRecord;

    //业务ID
    public String BusinessID;

    //容器类型
    public String ContainerType;

    @Override
    public String toString() {
        // The printed order differs from the declaration order: Keyword and BusinessID come right
        // after pid, and ContainerType follows ContainerCode. Log lines therefore list fields in
        // this order rather than the class layout.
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
     * Keyword is stored exactly as given. Nothing here trims it, adds wildcards or checks it for
     * null or empty text.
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
     * SupplierCode is the one private field in this class, so it can only be reached through this
     * getter and setSupplierCode.
     */
    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    /**
     * The setter accepts any int and does not restrict it to 1 or 0. Since 0 is also the int
     * default, a query that never calls setReturnEmptyRecord carries 0.
     */
    public int getReturnEmptyRecord() {
        return ReturnEmptyRecord;
    }

    public void setReturnEmptyRecord(int returnEmptyRecord) {
        ReturnEmptyRecord = returnEmptyRecord;
    }

    public String getContainerType() {
        return ContainerType;
    }

    public void setContainerType(String containerType) {
        ContainerType = containerType;
    }
}
