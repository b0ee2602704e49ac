/*
 * Carries one product line of a check order as a plain serializable bean: twenty-one private
 * fields, each with a get/set pair, and a toString that prints them all. No method reads another
 * field or derives a value, so counts, status and barcode data stay exactly as a caller sets them.
 * Nothing links Qty to QtyScan, or BarcodeUnitQty to QtyInUint.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;

public class CheckOrderProduct implements Serializable {
    /**
     * The only field named in lower case, so setId needs this.id because its parameter has the
     * same name.
     */
    private int id;
    /**
     * From here on the fields start with a capital letter, so each setter's lower-case parameter
     * does not shadow its field and a bare assignment such as OrderNo = orderNo reaches the field.
     * Renaming a parameter to the field's exact spelling would turn that line into a
     * self-assignment and leave the field unchanged. JavaBeans-style tools take property names
     * from the accessors (getOrderNo gives orderNo), not from these capitalised field names.
     */
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * Quantities are primitive ints, so an unset count reads as 0 rather than null, and a reader
     * cannot tell a missing count from a real zero.
     */
    private int Qty;
    private int QtyScan;
    /**
     * Status is a bare int code with no range check; whatever value a caller passes is kept and
     * printed unchanged.
     */
    private int Status;
    private String GoodsCode;
    private String Unit;
    private int QtyInUint;
    private String Brand;
    private String SupplierName;
    private String SupplierQRcode;
    private String SupplierSN;
    private String BarcodeUnit;
    /**
     * BarcodeUnitQty and QtyInUint are separate ints that no method here compares or combines;
     * each holds only what its own setter received.
     */
    private int BarcodeUnitQty;
    private String ProductType;
    private String ProductTypeID;
    private String Attrs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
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

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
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

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getSupplierQRcode() {
        return SupplierQRcode;
    }

    public void setSupplierQRcode(String supplierQRcode) {
        SupplierQRcode = supplierQRcode;
    }

    public String getSupplierSN() {
        return SupplierSN;
    }

    public void setSupplierSN(String supplierSN) {
        SupplierSN = supplierSN;
    }

    public String getBarcodeUnit() {
        return BarcodeUnit;
    }

    public void setBarcodeUnit(String barcodeUnit) {
        BarcodeUnit = barcodeUnit;
    }

    public int getBarcodeUnitQty() {
        return BarcodeUnitQty;
    }

    public void setBarcodeUnitQty(int barcodeUnitQty) {
        BarcodeUnitQty = barcodeUnitQty;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getProductTypeID() {
        return ProductTypeID;
    }

    public void setProductTypeID(String productTypeID) {
        ProductTypeID = productTypeID;
    }

    public String getAttrs() {
        return Attrs;
    }

    public void setAttrs(String attrs) {
        Attrs = attrs;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation. String fields are wrapped in single quotes and
        // ints are not, and a null string shows as 'null', the same as the literal text null. For
        // example, with id 5 and only OrderNo "A1" set, the output begins CheckOrderProduct{id=5,
        // OrderNo='A1', ProductCode='null', and Qty=0 appears for the unset count.
        return "CheckOrderProduct{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", Status=" + Status +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", Brand='" + Brand + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", SupplierQRcode='" + SupplierQRcode + '\'' +
                ", SupplierSN='" + SupplierSN + '\'' +
                ", BarcodeUnit='" + BarcodeUnit + '\'' +
                ", BarcodeUnitQty=" + BarcodeUnitQty +
                ", ProductType='" + ProductType + '\'' +
                ", ProductTypeID='" + ProductTypeID + '\'' +
                ", Attrs='" + Attrs + '\'' +
                '}';
    }
}
