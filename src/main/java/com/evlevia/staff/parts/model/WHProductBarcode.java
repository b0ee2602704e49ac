/*
 * Holds one barcode's record: department, barcode and product identity, batch, house, area and
 * container codes, and inbound and outbound order number, date and user. It also holds int status
 * and lock flags, packing and size figures, supplier, audit stamps, and a list of
 * WHProductBarcodeHistory entries. Most fields are public and also reached through plain
 * accessors. SupplierCode and SupplierName are private, so outside code can only use their getters
 * and setters. Nothing here validates or relates fields, and toString prints every field,
 * including the history list.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Serializing an instance also writes the Historys list and each WHProductBarcodeHistory in it.
 * This works because that class is Serializable too, provided the List object assigned is itself
 * serializable, as ArrayList is.
 */
public class WHProductBarcode implements Serializable {

    /**
     * pid is the only lowercase field in the class. setPid names its parameter the same, so it
     * must write through this.pid.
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
     * The inbound and outbound groups each hold an order number, a Date and a user. Nothing here
     * fills in the date or user when an order number is set, so each field must be set on its own.
     */
    public String InOrderNo;
    public Date InDate;
    public String InUser;

    public String OutOrderNo;
    public Date OutDate;
    public String OutUser;

    public int IsLockOut;
    /**
     * Status is a bare int with no constants or checks in this class, and it defaults to 0.
     */
    public int Status;
    public int Delflag;
    public int IsUniqueCode;

    public String GoodsCode;
    public String Unit;
    public int QtyInUint;
    public String BoxType;
    public BigDecimal Volume;
    public BigDecimal Weight;
    public String SizeUnit;
    /**
     * These sizes are ints here, while WHProduct keeps them as BigDecimal. Copying from a
     * WHProduct therefore needs a conversion such as intValue(), which turns 12.5 into 12 and
     * drops the fraction.
     */
    public int SizeLength;
    public int SizeWidth;
    public int SizeHeigh;
    /**
     * QtyStock is a separate int from the one in WHProduct, and no code here keeps the two in
     * step.
     */
    public int QtyStock;
    /**
     * These two fields are private. toString still reads them directly because it runs inside the
     * class.
     */
    private String SupplierCode;
    private String SupplierName;

    /**
     * Nothing here sets CreateDate or UpdateDate automatically. Each audit field holds whatever
     * was last assigned.
     */
    public String CreateBy;
    public Date CreateDate;
    public String UpdateBy;
    public Date UpdateDate;


    /**
     * Historys stays null until setHistorys is called or the field is assigned, so readers must
     * handle null.
     */
    public List<WHProductBarcodeHistory> Historys;

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the result changes
     * this record's history.
     */
    public List<WHProductBarcodeHistory> getHistorys() {
        return Historys;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to that list are visible
     * here.
     */
    public void setHistorys(List<WHProductBarcodeHistory> historys) {
        Historys = historys;
    }

    public String getPid() {
        return pid;
    }

    /**
     * The parameter shadows the field, so this.pid is needed. Without it the field would never
     * change.
     */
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

    /**
     * The Date is stored by reference, so later changes to the caller's Date object change this
     * record's InDate.
     */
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

    /**
     * This is the only way for code outside the class to write SupplierCode, because the field is
     * private.
     */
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

    public int getQtyStock() {
        return QtyStock;
    }

    public void setQtyStock(int qtyStock) {
        QtyStock = qtyStock;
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

    public int getSizeLength() {
        return SizeLength;
    }

    /**
     * Takes an int, so a fractional size must be rounded or truncated by the caller before this
     * call.
     */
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
     * Prints every field in declaration order, with String values in single quotes and other
     * values bare. Historys is printed through List.toString as bracketed, comma-separated
     * elements, or as null when unset. Each element prints through its own toString, which
     * WHProductBarcodeHistory does not override, so entries appear in Object's default
     * class-name-and-hash form.
     */
    @Override
    public String toString() {
        return "WHProductBarcode{" +
                "pid='" + pid + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", Batch='" + Batch + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", AreaCode='" + AreaCode + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", InOrderNo='" + InOrderNo + '\'' +
                ", InDate=" + InDate +
                ", InUser='" + InUser + '\'' +
                ", OutOrderNo='" + OutOrderNo + '\'' +
                ", OutDate=" + OutDate +
                ", OutUser='" + OutUser + '\'' +
                ", IsLockOut=" + IsLockOut +
                ", Status=" + Status +
                ", Delflag=" + Delflag +
                ", IsUniqueCode=" + IsUniqueCode +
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
                ", QtyStock=" + QtyStock +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate=" + CreateDate +
                ", UpdateBy='" + UpdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                ", Historys=" + Historys +
                '}';
    }
}
