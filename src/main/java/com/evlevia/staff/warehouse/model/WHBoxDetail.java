/*
 * Describes one product line packed into a box: box and pick references, order numbers, product
 * identifiers, a unit and a quantity. WHBox holds these objects in its details list. The first
 * eight fields are public, while ProductName through QtyInUint are private and reachable only
 * through their getters and setters, which store or return each value unchanged.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class WHBoxDetail implements Serializable {
    /**
     * Each line keeps its own copy of the box number; nothing here or in WHBox keeps it equal to
     * the owning box's BoxNo.
     */
    public String BoxNo;//箱子编号
    public String PickOrderNo;//配货单号
    public String RefNo;//参考单号批次号
    public String CustomerOrderNo;//客户订单号码
    public String ClientOrderNo;
    public String ProductCode;
    public String Barcode;
    /**
     * Defaults to 0 and accepts any int, including negatives.
     */
    public int Qty;//数量
    private String ProductName;
    private String GoodsCode;
    private String Unit;//单位
    private String BoxType;//箱型号
    /**
     * Independent of Qty; no code multiplies or checks one against the other.
     */
    private int QtyInUint;

    @Override
    public String toString() {
        // Fields print in a different order than they are declared, with Qty last, and unset
        // strings appear as 'null' in quotes.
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
                ", Qty=" + Qty +
                '}';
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
