/*
 * Holds a hand-added receipt line as a plain serializable bean with unchecked accessors. Every
 * field starts null or 0 until it is set.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;

/**
 * A product line added by hand to a receipt, posted to the server.
 */
public class WHReceiptDetailAdd implements Serializable {
    /**
     * OrderNo ties this line to its receipt. It is stored as given, so a null or unknown number is
     * not caught here.
     */
    private String OrderNo;
    private String SupplierCode;
    /**
     * ProductTypeID is held as a String next to the ProductType string, and nothing here checks
     * that the two agree.
     */
    private String ProductTypeID;
    private String ProductType;
    private String Model;
    private String BoxType;
    /**
     * QtyInUint and QtyDelivery are plain ints with no lower bound, so a zero or negative count is
     * stored as given.
     */
    private int QtyInUint;
    private int QtyDelivery;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getProductTypeID() {
        return ProductTypeID;
    }

    public void setProductTypeID(String productTypeID) {
        ProductTypeID = productTypeID;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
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
}
