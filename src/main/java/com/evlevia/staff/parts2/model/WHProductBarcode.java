/*
 * Holds one barcode record as mutable data, together with a list of WHProductBarcodeHistory
 * entries. Most fields are public and also have getters and setters over the same storage.
 * SupplierCode and SupplierName are private, so outside code reaches them only through their
 * accessors. No logic runs besides toString, and the serialized form depends on the class shape
 * because no serialVersionUID is declared.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Serializing an instance also serializes Historys and each of its entries, which works because
 * WHProductBarcodeHistory is Serializable too. The list object itself must also be of a
 * serializable class, because the List interface does not extend Serializable.
 */
public class WHProductBarcode implements Serializable {


    public String pid  ;
    public String DepartmentID  ;
    public String Barcode  ;
    public String ProductCode  ;
    public String ProductName  ;
    public String Model  ;
    public String Batch  ;
    public String HouseCode  ;
    public String AreaCode  ;
    public String ContainerCode  ;
    public String InOrderNo  ;
    /**
     * InDate, OutDate, CreateDate and UpdateDate are mutable Dates that are stored and returned by
     * reference, with no copy made.
     */
    public Date InDate  ;
    public String InUser  ;
    public String OutOrderNo  ;
    public Date OutDate  ;
    public String OutUser  ;
    /**
     * IsLockOut, Status, Delflag and IsUniqueCode are ints with no range check, and 0 is their
     * default, so an unset flag reads the same as one set to 0.
     */
    public int IsLockOut  ;
    public int Status  ;
    public int Delflag  ;
    public int IsUniqueCode  ;
    public String GoodsCode  ;
    public String Unit  ;
    /**
     * Spelled QtyInUint, matching the field of the same name in WHProduct.
     */
    public int QtyInUint  ;
    public String BoxType  ;
    /**
     * Volume and Weight are BigDecimal, while SizeLength, SizeWidth and SizeHeigh below are int,
     * unlike the BigDecimal sizes in WHProduct. A length of 12.7 taken from there with intValue
     * becomes 12.
     */
    public BigDecimal Volume  ;
    public BigDecimal Weight  ;
    public String SizeUnit  ;
    public int SizeLength  ;
    public int SizeWidth  ;
    public int SizeHeigh  ;
    public int QtyStock  ;
    /**
     * These two are private, unlike every other field, so code that writes fields directly must
     * call setSupplierCode and setSupplierName instead. toString still prints them because it runs
     * inside the class.
     */
    private String SupplierCode  ;
    private String SupplierName  ;
    public String CreateBy  ;
    public Date CreateDate  ;
    public String UpdateBy  ;
    public Date UpdateDate  ;

    /**
     * Starts as null rather than an empty list, so callers must check before iterating. The getter
     * hands back the stored list and the setter keeps the caller's list, so changes made on either
     * side are shared.
     */
    public List<WHProductBarcodeHistory> Historys ;

    public List<WHProductBarcodeHistory> getHistorys() {
        return Historys;
    }

    public void setHistorys(List<WHProductBarcodeHistory> historys) {
        Historys = historys;
    }

    public String getPid() {
        return pid;
    }

    /**
     * pid is the only lower-case field here, so this is needed to tell the field from the
     * parameter.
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
     * Concatenates every field in declaration order, quoting Strings with single quotes and
     * printing nulls as null, the same way WHProduct.toString does.
     */
    @Override
    public String toString() {
        // Historys prints through List.toString, which calls toString on each entry.
        // WHProductBarcodeHistory does not override toString, so each entry shows as its class
        // name, an @ sign and a hex hash code. A null list prints Historys=null and an empty one
        // prints Historys=[].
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
