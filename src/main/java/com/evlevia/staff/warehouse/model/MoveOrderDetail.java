/*
 * Serializable bean for one move-order line: product code, model, batch, and three int quantities
 * for the planned amount, the amount moved out and the amount moved in. Every accessor reads or
 * writes its field directly.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

/**
 * One line of a move order: the planned quantity and the quantities moved out and in.
 */
public class MoveOrderDetail implements Serializable {
    private String ProductCode;
    private String Model;
    private String Batch;
    /**
     * Qty, QtyOut and QtyIn are independent ints; no setter ties one to another or rejects
     * negatives, so any check such as QtyOut not exceeding Qty is left to callers.
     */
    private int Qty;
    private int QtyOut;
    private int QtyIn;

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyOut() {
        return QtyOut;
    }

    public void setQtyOut(int qtyOut) {
        QtyOut = qtyOut;
    }

    public int getQtyIn() {
        return QtyIn;
    }

    public void setQtyIn(int qtyIn) {
        QtyIn = qtyIn;
    }
}
