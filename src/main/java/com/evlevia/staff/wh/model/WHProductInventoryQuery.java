/*
 * Carries lookup criteria as a serializable data object: a keyword, identifiers, product and
 * location fields, int flags and a ReturnEmptyRecord setting. Its accessors only read or write
 * fields, and toString prints every field in declaration order. Nothing here applies the criteria;
 * it only holds them.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;

/**
 * 轮胎条码业务查询对象
 */

public class WHProductInventoryQuery implements Serializable {
    /**
     * All fields but SupplierCode are public, so criteria can be set either directly or through
     * setters with the same effect.
     */
    public  String pid;
    public  String Keyword;//关键字
    public  String BusinessID;
    public  String DepartmentID;
    /**
     * Barcode and SupplierQRcode are separate criteria; setting one does not fill the other.
     */
    public  String Barcode;
    public  String SupplierQRcode;
    public  String ProductCode;
    public  String ProductName;
    public  String Model;
    public  String Batch;
    public  String HouseCode;
    public  String AreaCode;
    public  String ContainerCode;
    /**
     * The int criteria default to 0. A query whose IsLockOut, Status, Delflag or IsUniqueCode was
     * never set cannot be told apart from one set to 0, and nothing here marks a criterion as
     * absent.
     */
    public  int IsLockOut;
    public  int Status;
    public  int Delflag;
    public  int IsUniqueCode;
    public  String BoxType;
    /**
     * Private, yet still printed by toString, which reads it directly inside the class.
     */
    private String SupplierCode;
    /**
     * Plain int stored as given; 0 when never set.
     */
    public  int ReturnEmptyRecord;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are printed bare, with a null String shown
        // as 'null'. With only Barcode set to A1, the result begins
        // WHProductInventoryQuery{pid='null', Keyword='null', then shows Barcode='A1' and later
        // IsLockOut=0. A field added to the class appears here only if it is also added to this
        // chain by hand.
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
                ", IsLockOut=" + IsLockOut +
                ", Status=" + Status +
                ", Delflag=" + Delflag +
                ", IsUniqueCode=" + IsUniqueCode +
                ", BoxType='" + BoxType + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", ReturnEmptyRecord=" + ReturnEmptyRecord +
                '}';
    }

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

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public int getReturnEmptyRecord() {
        return ReturnEmptyRecord;
    }

    /**
     * Any int is accepted and stored unchanged.
     */
    public void setReturnEmptyRecord(int returnEmptyRecord) {
        ReturnEmptyRecord = returnEmptyRecord;
    }
}
