/*
 * Describes one product line packed into a box: its box and pick-order numbers, order references,
 * product code, barcode, goods code, name, unit, box type and three counts. WHBox keeps a list of
 * these, and its toString prints each line through the toString here. Some fields are public and
 * some private, but every field has a getter and a setter.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class WHBoxDetail implements Serializable {
    public String BoxNo;
    public String PickOrderNo;
    public String RefNo;
    public String CustomerOrderNo;
    public String ClientOrderNo;
    public String ProductCode;
    public String Barcode;
    private String ProductName;
    private String GoodsCode;
    /**
     * Qty, QtyInUint and BoxCount are separate ints that default to 0, and none is derived from
     * another. For example, setting QtyInUint to 12 and BoxCount to 3 leaves Qty at 0 until setQty
     * is called.
     */
    public int Qty;
    private String Unit;
    private String BoxType;
    private int QtyInUint;
    private int BoxCount;

    @Override
    public String toString() {
        // Lists all fourteen fields, private ones included, with Qty placed last although it is
        // declared among the public fields. Strings are quoted, and the ints print bare.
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

    public int getBoxCount() {
        return BoxCount;
    }

    public void setBoxCount(int boxCount) {
        BoxCount = boxCount;
    }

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
