/*
 * Pairs a product code with a confirmed quantity, both fixed by the constructor because no setter
 * exists. The quantity is stored unchecked, so 0 or negative values pass through.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;

/**
 * One product of a receipt confirmation and the quantity confirmed for it.
 */
public class ReceiptDetailConfirm implements Serializable {
    private String ProductCode;
    private int Qty;

    public ReceiptDetailConfirm(String productCode, int qty) {
        ProductCode = productCode;
        Qty = qty;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public int getQty() {
        return Qty;
    }
}
