/*
 * Holds one receipt line as a plain serializable bean. Accessors store values as given with no
 * checks, so every quantity starts at 0 and may be set negative.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;

/**
 * One product line of a receipt: units per box, the quantity received, delivered and scanned.
 */
public class ReceiptDetail implements Serializable {
    /**
     * ProductCode is the only identifying field. No equals or hashCode is defined, so two lines
     * with the same code are still different objects.
     */
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    private int QtyInUint;
    private int Qty;
    private int QtyDelivery;
    /**
     * Qty, QtyDelivery and QtyScan are independent ints. Nothing here ties them to one another or
     * to QtyInUint, so any comparison between them is left to the caller.
     */
    private int QtyScan;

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

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyDelivery() {
        return QtyDelivery;
    }

    public void setQtyDelivery(int qtyDelivery) {
        QtyDelivery = qtyDelivery;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }
}
