/*
 * Holds one inventory record for a material in a storage container: identity and department,
 * product and batch codes, packing size and box dimensions, warehouse location codes, lock, status
 * and delete flags, the stocked quantity, supplier data and audit fields. Most fields are public,
 * so they can be read or written directly as well as through the matching getter and setter.
 * SupplierCode, SupplierName and LastInDate are private and reachable only through their
 * accessors. No method validates, converts or derives anything, and toString prints every field in
 * declaration order.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field is a String, int, BigDecimal or Date, all of which Java serialization can write, so
 * the whole record serializes with default serialization.
 */
public class WHProductInventory implements Serializable {
    //唯一标识
    public String pid;

    //公司ID，分公司ID
    public String DepartmentID;

    //内码（箱SN）
    public String Barcode;

    //物料编码
    public String ProductCode;

    //物料名称
    public String ProductName;

    //物料型号
    public String Model;

    //物料批次
    public String Batch;

    //厂商条码
    public String GoodsCode;

    //单位（栈板，箱，台）
    public String Unit;

    //外箱装载量（如：1000，800，200）
    public int QtyInUint;

    //外箱类型
    public String BoxType;

    //外箱体积（M3为单位）
    public BigDecimal Volume;

    //外箱重量（Kg 为单位）
    public BigDecimal Weight;

    //尺寸单位（CM,MM,M）
    public String SizeUnit;

    //筐长度
    public int SizeLength;

    //筐宽度
    public int SizeWidth;

    //筐高度
    public int SizeHeigh;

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

    //保存每个ContainerCode筐里面每个物料编码的数量。
    public int QtyStock;
    /**
     * QtyStock is the only quantity held on the record. The setter stores any int, including zero
     * or negatives, and no check ties the value to ContainerCode or ProductCode.
     */
    public int getQtyStock() {
        return QtyStock;
    }
    public void setQtyStock(int qtyStock) {
        QtyStock = qtyStock;
    }

    //供应商ID
    private String SupplierCode;

    //供应商名字
    private String SupplierName;

    //最后入库时间
    private String LastInDate;

    //创建人
    public String CreateBy;

    //创建时间
    public Date CreateDate;

    //修改人
    public String UpdateBy;

    //修改时间
    public Date UpdateDate;

    /**
     * Each getter and setter only reads or assigns its field. Because the field is also public, a
     * direct write and a setter call leave the same state, and either route sees the other's
     * value.
     */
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

    /**
     * IsLockOut, Status, Delflag and IsUniqueCode are primitive ints, so a record never given a
     * value reads 0. For IsUniqueCode that equals the 0 the field comment lists, so "unset" and
     * "explicitly 0" cannot be told apart.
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

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    /**
     * Unlike most fields here, SupplierCode is private, so code outside the class must use this
     * getter and setSupplierCode to reach it.
     */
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

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result changes
     * this record's CreateDate. The same holds for getUpdateDate.
     */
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

    /**
     * Volume and Weight start as null and stay null until set. BigDecimal keeps the scale it was
     * built with, so 0.50 and 0.5 are unequal under equals but equal under compareTo.
     */
    public BigDecimal getVolume() {
        return Volume;
    }

    public void setVolume(BigDecimal volume) {
        Volume = volume;
    }

    public BigDecimal getWeight() {
        return Weight;
    }

    public void setWeight(BigDecimal weight) {
        Weight = weight;
    }

    public String getSizeUnit() {
        return SizeUnit;
    }

    public void setSizeUnit(String sizeUnit) {
        SizeUnit = sizeUnit;
    }

    /**
     * The three box dimensions are whole numbers in the unit named by SizeUnit, and nothing here
     * converts between units. A length of 120 with CM and 1200 with MM match only for code that
     * reads SizeUnit.
     */
    public int getSizeLength() {
        return SizeLength;
    }

    public void setSizeLength(int sizeLength) {
        SizeLength = sizeLength;
    }

    public int getSizeWidth() {
        return SizeWidth;
    }

    public void setSizeWidth(int sizeWidth) {
        SizeWidth = sizeWidth;
    }

    public int getSizeHeigh() {
        return SizeHeigh;
    }

    public void setSizeHeigh(int sizeHeigh) {
        SizeHeigh = sizeHeigh;
    }

    /**
     * LastInDate is kept as text, unlike CreateDate and UpdateDate, so its format is whatever the
     * setter received and no parsing takes place.
     */
    public String getLastInDate() {
        return LastInDate;
    }

    public void setLastInDate(String lastInDate) {
        LastInDate = lastInDate;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one prints as the word null, so
        // an unset pid shows as pid='null'. Ints, BigDecimal and Date values print unquoted
        // through their own toString.
        return "WHProductInventory{" +
                "pid='" + pid + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", Batch='" + Batch + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", BoxType='" + BoxType + '\'' +
                ", Volume=" + Volume +
                ", Weight=" + Weight +
                ", SizeUnit='" + SizeUnit + '\'' +
                ", SizeLength=" + SizeLength +
                ", SizeWidth=" + SizeWidth +
                ", SizeHeigh=" + SizeHeigh +
                ", HouseCode='" + HouseCode + '\'' +
                ", AreaCode='" + AreaCode + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", IsLockOut=" + IsLockOut +
                ", Status=" + Status +
                ", Delflag=" + Delflag +
                ", IsUniqueCode=" + IsUniqueCode +
                ", QtyStock=" + QtyStock +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", LastInDate='" + LastInDate + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate=" + CreateDate +
                ", UpdateBy='" + UpdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                '}';
    }
}
