/*
 * Holds one stock record for a product at a warehouse location. It carries identity, item
 * descriptors, packing and size data, location codes, status flags, the on-hand quantity and audit
 * fields. There is no logic beyond plain get/set pairs and a toString that prints every field, so
 * any rule on these values lives in calling code. Most fields are public and also reachable
 * through accessors. SupplierCode, SupplierName and LastInDate are private and can only be read or
 * set through their accessors.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Java serialization of an instance works field by field, and every field type used here (String,
 * BigDecimal, Date and primitives) is itself serializable.
 */
public class WHProductInventory implements Serializable {
    /**
     * Nothing here generates pid, so a new record keeps null until a caller sets it.
     */
    public String pid;
    public String DepartmentID;
    //条码
    public String Barcode;
    //物料编号
    public String ProductCode;
    //物料名称
    public String ProductName;
    //型号
    public String Model;
    //批次
    public String Batch;
    /**
     * GoodsCode is a separate text field beside ProductCode and Barcode; no accessor relates the
     * three or checks them against each other.
     */
    public String GoodsCode;
    //单位
    public String Unit;
    //单位内数量
    public int QtyInUint;
    //箱型
    public String BoxType;
    //体积（m³）
    public BigDecimal Volume;
    //重量（kg）
    public BigDecimal Weight;
    //尺寸单位（cm）
    public String SizeUnit;
    //长
    public int SizeLength;
    //宽
    public int SizeWidth;
    //高
    public int SizeHeigh;
    //仓库编码（Hash值）
    public String HouseCode;
    //库区编码
    public String AreaCode;
    //存储容器编码
    public String ContainerCode;
    //锁定标识
    public int IsLockOut;
    //是否正常（0正常，1异常）
    public int Status;
    //删除标识
    public int Delflag;
    //是否独立（0独立，1不独立）
    public int IsUniqueCode;
    //数量
    public int QtyStock;

    //供应商编号
    private String SupplierCode;

    //供应商名称
    private String SupplierName;

    //更新日期
    public Date UpdateDate;

    //更新人
    public String UpdateBy;

    //创建日期
    public Date CreateDate;

    //创建人
    public String CreateBy;

    //最后入库时间
    private String LastInDate;

    /**
     * The bean property is qtyStock while the public field is QtyStock; both reach the same int,
     * so a write through either is seen by the other, and an unset value reads 0.
     */
    public int getQtyStock() {
        return QtyStock;
    }

    /**
     * There is no range check, so zero or negative counts are stored exactly as given.
     */
    public void setQtyStock(int qtyStock) {
        QtyStock = qtyStock;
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

    /**
     * Any int is accepted, including values outside those noted on the field.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public int getDelflag() {
        return Delflag;
    }

    /**
     * Setting the flag only changes this object; nothing here removes or hides the record.
     */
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
     * The getter spelling follows the field, so the bean property is qtyInUint; renaming the
     * getter changes the name any reflection-based caller sees.
     */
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
     * BigDecimal keeps the volume exact in decimal; it reads null until set, unlike the int
     * fields, which default to 0.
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
     * The sizes are int, so only whole units fit; a length of 12.5 has no representation here.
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
     * LastInDate is text rather than a Date like CreateDate and UpdateDate, so it is stored and
     * printed exactly as supplied, with no parsing or format check.
     */
    public String getLastInDate() {
        return LastInDate;
    }

    public void setLastInDate(String lastInDate) {
        LastInDate = lastInDate;
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes, and numbers, BigDecimal and Date are not; a
        // null String prints inside the quotes, so an unset Barcode gives Barcode='null'. Supplier
        // fields and LastInDate print before the audit fields rather than in declaration order,
        // and dates print through Date.toString in the JVM default time zone.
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
