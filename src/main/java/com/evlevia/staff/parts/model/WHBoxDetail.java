/*
 * Models one content row of a packing box. It records the box and pick order it belongs to, the
 * reference and customer order numbers, the product with its barcode, name, goods code and unit,
 * and the box type with unit quantity, box count and quantity. WHBox holds these rows in its
 * details list. Eight fields are public and six are private, and all fourteen have a getter and
 * setter. No method links Qty, QtyInUint and BoxCount, so each holds only what was set.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

/**
 * Serializable, so a WHBox, and through it a WHHandover, can be serialized together with its
 * detail rows.
 */
public class WHBoxDetail implements Serializable {

    /**
     * 包装箱号
     */
    public String BoxNo;

    /**
     * 配货单号
     */
    public String PickOrderNo;

    /**
     * 参考号
     */
    public String RefNo;

    /**
     * 客户订单号
     */
    public String CustomerOrderNo;

    /**
     * 客户包装箱号
     */
    public String ClientOrderNo;

    /**
     * 客户货品编号
     */
    public String ProductCode;

    /**
     * 条形码
     */
    public String Barcode;

    /**
     * 货品名称
     */
    private String ProductName;

    /**
     * 机构货品编码
     */
    private String GoodsCode;

    /**
     * 单位
     */
    private String Unit;

    /**
     * 包装箱类型
     */
    private String BoxType;

    /**
     * 单位数量
     */
    private int QtyInUint;

    /**
     * 箱数
     */
    private int BoxCount;

    /**
     * 数量
     */
    public int Qty;

    /**
     * Lists the fourteen fields in declaration order and quotes the text fields. An unset
     * ProductName prints as 'null', and the three ints print bare, showing 0 on a fresh row.
     */
    @Override
    public String toString() {
        return "WHBoxDetail{" +
                "BoxNo='" + BoxNo + '\'' +
                ", PickOrderNo='" + PickOrderNo + '\'' +
                ", RefNo='" + RefNo + '\'' +
                ", CustomerOrderNo='" + CustomerOrderNo + '\'' +
                ", ClientOrderNo='" + ClientOrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", BoxCount=" + BoxCount +
                ", Qty=" + Qty +
                '}';
    }

    /**
     * BoxCount, QtyInUint and Qty are stored independently. For example, a row set to BoxCount 2
     * and QtyInUint 10 keeps whatever Qty was set; it does not become 20.
     */
    public int getBoxCount() {
        return BoxCount;
    }

    public void setBoxCount(int boxCount) {
        BoxCount = boxCount;
    }

    /**
     * GoodsCode, ProductName and Unit are private, so code outside the class must use these
     * accessors. ProductCode and Barcode, by contrast, are public fields.
     */
    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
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

    public String getPickOrderNo() {
        return PickOrderNo;
    }

    public void setPickOrderNo(String pickOrderNo) {
        PickOrderNo = pickOrderNo;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public String getCustomerOrderNo() {
        return CustomerOrderNo;
    }

    public void setCustomerOrderNo(String customerOrderNo) {
        CustomerOrderNo = customerOrderNo;
    }

    public String getClientOrderNo() {
        return ClientOrderNo;
    }

    public void setClientOrderNo(String clientOrderNo) {
        ClientOrderNo = clientOrderNo;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }
}
