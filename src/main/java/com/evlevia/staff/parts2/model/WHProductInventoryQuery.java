/*
 * Carries the filter criteria for a parts inventory lookup: a keyword, business ID, barcode,
 * supplier QR code, product, batch and location codes, plus int flags for lock, status, deletion,
 * code type and whether to return records with zero stock. It holds values only and applies no
 * filtering itself. Each field has a getter/setter pair that reads and writes it directly, and
 * toString lists every criterion for logging.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

/**
 * 零件库存查询类
 */

public class WHProductInventoryQuery implements Serializable {
    /**
     * 主键，冗余
     */
    public String pid;
    /**
     * 关键词查询：包含零件名称和条码
     */
    public String Keyword;
    /**
     * 业务ID：如入库单编码
     */
    public String BusinessID;
    /**
     * 门店/配件中心编号：门店/配件中心先按公司->部门唯一编号依次连接的名称：用于方便部门数据过滤
     */
    public String DepartmentID;
    /**
     * 条码
     */
    public String Barcode;
    /**
     * 箱码或清单上的供应商条码
     */
    public String SupplierQRcode;
    /**
     * 配件编码
     */
    public String ProductCode;
    /**
     * 配件名称
     */
    public String ProductName;
    /**
     * 井号
     */
    public String Model;
    /**
     * 批次号
     */
    public String Batch;
    /**
     * 库房编号
     */
    public String HouseCode;
    /**
     * 库区编号
     */
    public String AreaCode;
    /**
     * 容器编号：箱码或货位码或区域码
     */
    public String ContainerCode;
    /**
     * 容器类型:0货位码；1区域码；
     */
    public String ContainerType;
    /**
     * 是否锁定出库。营销人员拣货前锁定想要出库的配件为1，拣货单确认后为0；
     */
    public int IsLockOut;
    /**
     * 状态：1有效；0无效
     */
    public int Status;
    /**
     * 删除标识(0:未删除;1:已删除)
     */
    public int Delflag;
    /**
     * 是否通用编码：0专用；1通用
     */
    public int IsUniqueCode;
    /**
     * 包装类型:0：箱；1：包；2：桶；3：卷；4：瓶；5：盘；6：套；7：架；8：双
     */
    public String BoxType;
    /**
     * 供应商编码
     */
    private String SupplierCode;
    /**
     * 是否返回0在库数的记录
     */
    public int ReturnEmptyRecord;

    /**
     * Strings print inside single quotes, so an unset criterion shows as 'null'; the int flags
     * print bare, so a new query shows Status=0, Delflag=0 and ReturnEmptyRecord=0.
     */
    @Override
    public String toString() {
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
     * Returns the keyword exactly as set; no trimming or case change is done here.
     */
    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    /**
     * pid is public, so direct field writes and this accessor share one value.
     */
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

    /**
     * SupplierQRcode is a criterion separate from Barcode; both are kept side by side and neither
     * setter clears the other.
     */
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
     * The int flags cannot be null, so an untouched query carries 0 in each, and a reader of this
     * object cannot tell 0 from a value that was never set.
     */
    public int getIsLockOut() {
        return IsLockOut;
    }

    public void setIsLockOut(int isLockOut) {
        IsLockOut = isLockOut;
    }

    /**
     * 0 is the invalid value per the field's note, and it is also what a query reports when Status
     * was never set.
     */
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

    /**
     * BoxType is a String even though its note lists numeric codes, so the code is held as text
     * and stays null until set.
     */
    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    /**
     * SupplierCode is private, so these accessors are the only way in from other classes; toString
     * still lists it.
     */
    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    /**
     * Returns the raw int; only the field's note gives it a yes/no meaning, and a new query
     * reports 0.
     */
    public int getReturnEmptyRecord() {
        return ReturnEmptyRecord;
    }

    public void setReturnEmptyRecord(int returnEmptyRecord) {
        ReturnEmptyRecord = returnEmptyRecord;
    }

    /**
     * ContainerType is a String like BoxType, so the codes from its note are stored as text, and
     * it stays null until set.
     */
    public String getContainerType() {
        return ContainerType;
    }

    public void setContainerType(String containerType) {
        ContainerType = containerType;
    }
}
