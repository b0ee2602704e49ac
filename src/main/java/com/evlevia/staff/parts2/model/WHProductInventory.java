/*
 * Holds one stock record for a part: product codes and names, packaging and size data, the
 * location by house, area and container, lock, status and delete flags, the stocked quantity,
 * supplier data and audit fields. Most fields are public and also have getter/setter pairs that
 * read and write the same field, so direct field access and the accessors stay in step.
 * SupplierCode, SupplierName and LastInDate are private and reachable only through their
 * accessors. The object is Serializable, does no validation or derivation of its own, and its
 * toString renders every field for logging.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 零件库存
 */

public class WHProductInventory implements Serializable {
    /**
     * 主键
     */
    public String pid;
    /**
     * 门店/配件中心编号：门店/配件中心先按公司->部门唯一编号依次连接的名称：用于方便部门数据过滤
     */
    public String DepartmentID;
    /**
     * 条码
     */
    public String Barcode;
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
     * 商品码
     */
    public String GoodsCode;
    /**
     * 最小计量单位
     */
    public String Unit;
    /**
     * 最小计量单位折合件数
     */
    public int QtyInUint;
    /**
     * 包装类型
     */
    public String BoxType;
    /**
     * 一件的体积
     */
    public BigDecimal Volume;
    /**
     * 一件的重量
     */
    public BigDecimal Weight;
    /**
     * 尺寸单位
     */
    public String SizeUnit;
    /**
     * 长度
     */
    public int SizeLength;
    /**
     * 宽度
     */
    public int SizeWidth;
    /**
     * 高度
     */
    public int SizeHeigh;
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
     * 库存数
     */
    public int QtyStock;
    /**
     * 供应商编码
     */
    private String SupplierCode;
    /**
     * 供应商名称
     */
    private String SupplierName;
    /**
     * 最后一次入库日期：入库单核验时记录
     */
    private String LastInDate;
    /**
     * 创建人
     */
    public String CreateBy;
    /**
     * 创建时间
     */
    public Date CreateDate;
    /**
     * 修改人
     */
    public String UpdateBy;
    /**
     * 修改时间
     */
    public Date UpdateDate;

    /**
     * Returns the stored count unchanged; nothing here keeps it non-negative or ties it to
     * QtyInUint, so any such rule must be enforced by callers.
     */
    public int getQtyStock() {
        return QtyStock;
    }

    /**
     * Accepts any int, including zero and negative values, with no check.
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

    /**
     * DepartmentID is a plain String; no check is made here that it follows the joined company and
     * department format its note describes.
     */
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

    /**
     * HouseCode, AreaCode and ContainerCode together locate the stock; each is set on its own and
     * nothing here keeps them consistent with one another.
     */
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
     * Returns the raw lock flag; a newly constructed object reports 0 because int fields default
     * to zero, which by the field's note means not locked.
     */
    public int getIsLockOut() {
        return IsLockOut;
    }

    public void setIsLockOut(int isLockOut) {
        IsLockOut = isLockOut;
    }

    /**
     * A newly constructed record reports 0 here, which by the field's note means invalid, so code
     * that creates records must set 1 explicitly for them to count as valid.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Defaults to 0 on a new object, the not-deleted value, unlike Status, whose default is the
     * invalid value.
     */
    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    /**
     * Stores any int; values other than the 0 and 1 named in the field's note are not rejected.
     */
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
     * Returns the conversion count as stored; a new object reports 0, so callers converting
     * between units must handle zero.
     */
    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    /**
     * SupplierCode is private, so this accessor pair is the only way other classes reach it.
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
     * Returns the stored Date reference itself, so changes made through the returned object show
     * up in this record.
     */
    public Date getCreateDate() {
        return CreateDate;
    }

    /**
     * Keeps the caller's Date instance rather than a copy, so later changes to that instance alter
     * this record.
     */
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
     * May return null on a new object, since BigDecimal fields start as null rather than zero.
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
     * Size values are whole ints paired with SizeUnit, and each defaults to 0 when never set.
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
     * LastInDate is kept as a String rather than a Date, so it comes back in whatever format the
     * caller stored, with no parsing.
     */
    public String getLastInDate() {
        return LastInDate;
    }

    public void setLastInDate(String lastInDate) {
        LastInDate = lastInDate;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation: String fields are wrapped in single quotes, so an
        // unset one prints as 'null', while int, BigDecimal and Date fields print bare, Dates
        // through Date.toString; for example, a new object shows QtyStock=0 and Volume=null.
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
