/*
 * A serializable value holder for one line of detail data: identifiers, product descriptors, four
 * int quantity counters, supplier and customer names, audit fields and source and ownership
 * strings. It does no validation or computation. Getters and setters copy references in and out,
 * and toString joins every field into one line. The first group of fields is private and reachable
 * only through accessors. The fields from CreateBy onward are public, so they can be read or
 * written directly or through their accessors with the same effect.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a String, an int or a java.util.Date, and the JDK can serialize all three, so a
 * whole instance can be written with standard Java serialization.
 */
public class ReceiptDetail implements Serializable {
    private int id;
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String Specs;
    private String Figure;
    private String Goodscode;
    private String BoxType;
    /**
     * QtyInUint, QtyDelivery, Qty and QtyScan are plain ints that start at 0. No setter rejects
     * negative values or checks how the four relate to each other.
     */
    private int QtyInUint;
    private int QtyDelivery;
    private int Qty;
    private int QtyScan;
    private String SupplierCode;
    private String SupplierName;
    private String CustomerShortName;
    private String BusinessName;
    /**
     * From here on the fields are public, so code may assign them directly. A direct write and the
     * matching setter have the same effect, because the setters add no logic.
     */
    public String CreateBy;
    /**
     * CreateDate is kept as a String while UpdateDate is a java.util.Date, so comparing the two
     * needs a conversion first, and no format is imposed on CreateDate.
     */
    public String CreateDate;
    public  String UpdateBy;
    /**
     * getUpdateDate and setUpdateDate hand over the same mutable Date object, so changing the
     * returned Date also changes this record's value.
     */
    public Date UpdateDate;
    public String Brand;
    //负载指数
    public String Loadindex;
    //速度级别
    public String Speedlevel;
    public String Type;
    public String Source;
    //单位代码
    public String SourceCode;
    //单位名称
    public String SourceName;
    //操作订单号
    public String SourceOrderNo;
    //所属帐期
    public String BelongMonth;
    //订单类型
    public String OrderType;
    //所属部门
    public String BelongDepart;
    //商品编码
    public String Barcodestr;
    /**
     * Born is an int here and starts at 0, while ScanQRCodeInCargo declares a field of the same
     * name as a String, so moving a value between them needs an explicit conversion.
     */
    public int Born;
    //重量
    public String weight;
    //体积
    public String volume;
    //单位
    public String unit;

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        // The parameter is lower camel case and the field upper camel case, so this bare
        // assignment writes the field. Giving the parameter the field's exact name would turn it
        // into a self-assignment that leaves the field unchanged.
        BusinessName = businessName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        // Here the parameter and the field share a name, so this. is required to reach the field.
        this.id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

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

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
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

    public int getQtyDelivery() {
        return QtyDelivery;
    }

    public void setQtyDelivery(int qtyDelivery) {
        QtyDelivery = qtyDelivery;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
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

    public String getBarcodestr() {
        return Barcodestr;
    }

    public void setBarcodestr(String barcodestr) {
        Barcodestr = barcodestr;
    }

    public String getCustomerShortName() {
        return CustomerShortName;
    }

    public void setCustomerShortName(String customerShortName) {
        CustomerShortName = customerShortName;
    }

    public int getBorn() {
        return Born;
    }

    public void setBorn(int born) {
        Born = born;
    }

    public String getWeight() {
        return weight;
    }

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
        // Builds the text by plain concatenation in declaration order. Null references print as
        // null and String fields are wrapped in single quotes, so an instance with only id = 5 set
        // begins ReceiptDetail{id=5, OrderNo='null', ProductCode='null' and shows Qty=0 for the
        // untouched counters. UpdateDate is printed through Date.toString without quotes.
        return "ReceiptDetail{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", Specs='" + Specs + '\'' +
                ", Figure='" + Figure + '\'' +
                ", Goodscode='" + Goodscode + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", QtyDelivery=" + QtyDelivery +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", CustomerShortName='" + CustomerShortName + '\'' +
                ", BusinessName='" + BusinessName + '\'' +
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
                ", Barcodestr='" + Barcodestr + '\'' +
                ", Born=" + Born +
                ", weight='" + weight + '\'' +
                ", volume='" + volume + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }
}
