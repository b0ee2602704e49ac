/*
 * Describes one barcode row of a receipt as a serializable bean. It holds the barcode and supplier
 * QR text, product and packing details, four quantity counters, supplier and customer names, audit
 * fields, product attributes such as brand and production month, source-order fields, and weight,
 * volume and unit. It only stores values: each getter returns what its setter last stored, with no
 * parsing, defaults or checks. Many fields are public and also have accessors, so values can be
 * written either way.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;
import java.util.Date;

public class ReceiptBarcode implements Serializable
{
    /**
     * Unset ints read as 0 and unset references as null, so a new row has zero for all four
     * quantities and null for every text field.
     */
    private int id;
    private String  OrderNo;
    private String  ProductCode;
    private String  ProductName;
    private String  Barcode;
    /**
     * Batch, SupplierQRcode, Specs, Figure and Goodscode are public, unlike the private fields
     * around them, so direct writes skip the setters.
     */
    public String  Batch;
    public String  SupplierQRcode;
    private String  Model;
    public String  Specs;
    public String  Figure;
    public String  Goodscode;
    private String  BoxType;
    /**
     * QtyDelivery, Qty, QtyScan and QtyInUint are separate counters; nothing here derives one from
     * another or caps one by another, so QtyScan can exceed Qty if a caller sets it that way.
     */
    private int QtyDelivery;
    private int  Qty;
    private int  QtyScan;
    private int  QtyInUint;
    private String  SupplierCode;
    private String  SupplierName;

    /**
     * CustomerShortName is private with accessors, while the audit fields after it are public.
     */
    private String CustomerShortName; //客户简称

    public String CreateBy;
    /**
     * CreateDate is held as a String while UpdateDate is a Date, so the two timestamps cannot be
     * compared without converting one of them.
     */
    public String CreateDate;
    public String UpdateBy;
    /**
     * UpdateDate is a mutable Date kept by reference, so the setter's caller still shares the same
     * object.
     */
    public Date UpdateDate;
    public String Brand;          //品牌
    /**
     * Loadindex, Speedlevel and Born are kept as text, so no numeric range or date format is
     * checked.
     */
    public String Loadindex;      //轮胎载重
    public String Speedlevel;     //轮胎速度
    public String Born;           //生产年月

    /**
     * Type, Source and SourceCode are free strings; nothing here restricts them to a set of
     * values.
     */
    public String Type;
    public String Source;
    public String SourceCode;
    public String SourceName;
    public String SourceOrderNo;
    public String BelongMonth;
    public String OrderType;
    public String BelongDepart;

    /**
     * weight, volume and unit are strings, so weight and volume are not numbers here and nothing
     * here converts them or applies unit to them.
     */
    public String weight;
    public String volume;
    public String unit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    /**
     * Setters for capital-named fields assign without this.; this works because each parameter
     * differs in case, and renaming the parameter to match the field would leave the field
     * unchanged.
     */
    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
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

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getSpecs() {
        return Specs;
    }

    public void setSpecs(String specs) {
        Specs = specs;
    }

    public String getFigure() {
        return Figure;
    }

    public void setFigure(String figure) {
        Figure = figure;
    }

    public String getGoodscode() {
        return Goodscode;
    }

    public void setGoodscode(String goodscode) {
        Goodscode = goodscode;
    }

    public String getModel() {
        return Model;
    }
    public void setModel(String model) {
        Model = model;
    }
    public String getBoxType() {
        return BoxType;
    }
    public void setBoxType(String boxType) {
        BoxType = boxType;
    }
    public int getQtyDelivery() {
        return QtyDelivery;
    }
    public void setQtyDelivery(int qtyDelivery) {
        QtyDelivery = qtyDelivery;
    }
    public int getQty() {
        return Qty;
    }
    /**
     * Accepts any int, including negatives; nothing ties Qty to QtyDelivery.
     */
    public void setQty(int qty) {
        Qty = qty;
    }
    public int getQtyScan() {
        return QtyScan;
    }
    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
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

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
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

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getLoadindex() {
        return Loadindex;
    }

    public void setLoadindex(String loadindex) {
        Loadindex = loadindex;
    }

    public String getSpeedlevel() {
        return Speedlevel;
    }

    public void setSpeedlevel(String speedlevel) {
        Speedlevel = speedlevel;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getSourceCode() {
        return SourceCode;
    }

    public void setSourceCode(String sourceCode) {
        SourceCode = sourceCode;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }

    public String getSourceOrderNo() {
        return SourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        SourceOrderNo = sourceOrderNo;
    }

    public String getBelongMonth() {
        return BelongMonth;
    }

    public void setBelongMonth(String belongMonth) {
        BelongMonth = belongMonth;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getBelongDepart() {
        return BelongDepart;
    }

    public void setBelongDepart(String belongDepart) {
        BelongDepart = belongDepart;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    /**
     * Returns the supplier QR text exactly as stored; it is kept apart from Barcode, and nothing
     * here checks one against the other.
     */
    public String getSupplierQRcode() {
        return SupplierQRcode;
    }

    public void setSupplierQRcode(String supplierQRcode) {
        SupplierQRcode = supplierQRcode;
    }

    public String getCustomerShortName() {
        return CustomerShortName;
    }

    public void setCustomerShortName(String customerShortName) {
        CustomerShortName = customerShortName;
    }

    public String getBorn() {
        return Born;
    }

    public void setBorn(String born) {
        Born = born;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * The lower-case fields need this. because the parameter has the same name and would otherwise
     * shadow the field.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        // Fields print in declaration order except Born, which comes after BelongDepart instead of
        // after Speedlevel. Strings are quoted, so null shows as 'null', and UpdateDate uses
        // Date's own text form.
        return "ReceiptBarcode{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", Batch='" + Batch + '\'' +
                ", SupplierQRcode='" + SupplierQRcode + '\'' +
                ", Model='" + Model + '\'' +
                ", Specs='" + Specs + '\'' +
                ", Figure='" + Figure + '\'' +
                ", Goodscode='" + Goodscode + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyDelivery=" + QtyDelivery +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", QtyInUint=" + QtyInUint +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", CustomerShortName='" + CustomerShortName + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", UpdateBy='" + UpdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                ", Brand='" + Brand + '\'' +
                ", Loadindex='" + Loadindex + '\'' +
                ", Speedlevel='" + Speedlevel + '\'' +
                ", Type='" + Type + '\'' +
                ", Source='" + Source + '\'' +
                ", SourceCode='" + SourceCode + '\'' +
                ", SourceName='" + SourceName + '\'' +
                ", SourceOrderNo='" + SourceOrderNo + '\'' +
                ", BelongMonth='" + BelongMonth + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", BelongDepart='" + BelongDepart + '\'' +
                ", Born='" + Born + '\'' +
                ", weight='" + weight + '\'' +
                ", volume='" + volume + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }
}
