/*
 * Describes one line inside a box: the order and pick list it serves, the part code before a split
 * and the package barcode after it, the part name and unit, the box type, per-unit and box counts,
 * and the quantity packed. WHBox.details holds a list of these entries. The class is a
 * Serializable holder with no logic. It has eight public and six private fields, and each of the
 * fourteen has a getter and setter.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

/**
 * 箱详情
 */
public class WHBoxDetail implements Serializable {
    /**
     * Carries a box code of its own. Nothing here ties it to the BoxNo of the WHBox whose details
     * list contains this entry.
     */
    public String BoxNo;            //箱编码（箱标）
    public String PickOrderNo;      //领料单号（领料挑单Picklist）
    public String RefNo;            //参考单号（出库单BODOUT）
    public String CustomerOrderNo;  //客户单号
    public String ClientOrderNo;    //出库单号（BODCHL）
    /**
     * Unlike Stock, where ProductCode is the part code, here ProductCode holds the pre-split
     * barcode code and the part code lives in GoodsCode. Code that copies values between the two
     * classes must map these fields by meaning, not by name.
     */
    public String ProductCode;      //配件条码编码(拆分前)  ,对应WHPartBarcode.BarcodeSplitFrom
    public String Barcode;          //包标签编码(拆分后)（对应WHBarcodeBind.Barcode）
    private String ProductName;      //配件名称
    private String GoodsCode;        //配件编码
    private String Unit;             //单位
    private String BoxType;          //箱类型
    /**
     * QtyInUint and BoxCount are 0 by default and are stored apart from Qty. This class never
     * multiplies them or compares the result with Qty.
     */
    private int QtyInUint;           //单位数量
    private int BoxCount;            //箱数
    /**
     * Qty is not computed here. Whoever fills it does the subtraction, so an outbound quantity of
     * 10 with 4 already split gives 6.
     */
    public int Qty;                 //数量（出库单数量(QtyOut)-拆分数量(QtyHasSplit)）

    /**
     * Prints all fourteen fields. WHBox.toString and WHHandover.toString reach this method through
     * their details lists.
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
