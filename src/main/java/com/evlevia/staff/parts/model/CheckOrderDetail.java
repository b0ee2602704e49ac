/*
 * Holds one line of a check order as a plain serializable bean: order number, barcode, product
 * identity and packaging, planned and scanned quantities, a status, the container and a
 * unique-code flag. Every field is private and is read or written only through its matching getter
 * and setter. The accessors do no validation, so any value, including null strings and negative
 * counts, is stored as given. toString prints every field in declaration order.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

/**
 * Unused-member warnings are suppressed for the whole class, so an accessor that nothing calls
 * raises no warning.
 */
@SuppressWarnings("unused")
public class CheckOrderDetail implements Serializable {
    private int id;
    private String OrderNo;
    private String Barcode;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String GoodsCode;
    private String Unit;
    private String BoxType;
    /**
     * Spelled QtyInUint in the field, getter, setter and toString alike; keep all four in step if
     * it is renamed.
     */
    private int QtyInUint;
    /**
     * Qty and QtyScan are independent ints; nothing here ties QtyScan to Qty, so a caller that
     * compares them, for example Qty 10 against QtyScan 4, must work out the gap itself.
     */
    private int Qty;
    private int QtyScan;
    /**
     * No status constants are defined here; the value is 0 until setStatus is called.
     */
    private int Status;
    private String ContainerCode;
    /**
     * Stored as an int rather than a boolean; this class gives no meaning to particular values,
     * and it is 0 until set.
     */
    private int IsUniqueCode; //是否是唯一码

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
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

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    @Override
    public String toString() {
        // Null String fields print as the text null inside the quotes, for example Barcode='null',
        // so a printed null cannot be told apart from a real value of null.
        return "CheckOrderDetail{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", Status=" + Status +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", IsUniqueCode=" + IsUniqueCode +
                '}';
    }
}
