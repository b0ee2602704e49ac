/*
 * Holds one line of a check order as a plain serializable bean. Each private field is read and
 * written only through its matching getter and setter, with no validation and no derived values.
 * Strings start as null and ints start as 0 until a setter runs. Compared with CheckOrderProduct,
 * it also carries Barcode, ContainerCode and IsUniqueCode. Because the class declares no serial
 * version, Java serialization computes one from the class shape, so adding, removing or renaming a
 * field changes the serialized form.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class CheckOrderDetail implements Serializable {
    /**
     * Only id starts with a lower-case letter. The other fields keep their capitalised spelling,
     * so any mapper that binds by field name rather than through the getters sees exactly these
     * names.
     */
    private int id;
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    private String Barcode;
    /**
     * Qty and QtyScan are independent ints that both default to 0. Nothing here limits QtyScan to
     * Qty, so any cap or completion check has to be made by the caller.
     */
    private int Qty;
    private int QtyScan;
    /**
     * Status is a bare int code, and this class defines none of its values.
     */
    private int Status;
    private String ContainerCode;
    private String GoodsCode;
    private String Unit;
    /**
     * QtyInUint is stored and returned unchanged. No arithmetic links it to Qty or Unit in this
     * class.
     */
    private int QtyInUint;
    /**
     * IsUniqueCode is an int, not a boolean, so the setter accepts any number, not just 0 or 1.
     */
    private int IsUniqueCode;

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
        // The printed order differs from the declaration order: Barcode follows OrderNo, and
        // QtyInUint comes before Qty. A null string prints inside quotes as the text null, for
        // example OrderNo='null'.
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
