/*
 * Carries one product row of a stock check as independent fields with plain accessors. Nothing in
 * the class derives QtyScan from Qty or sets Status from them, so callers must keep these
 * consistent themselves.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;

/**
 * One product of a stock check: the quantity on record and the quantity scanned.
 */
public class CheckOrderProduct implements Serializable {
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    private int Qty;
    /**
     * Starts at 0 and changes only through setQtyScan, which overwrites the value rather than
     * adding to it. Counting one more scan means reading, adding 1 and setting, so 4 becomes 5.
     */
    private int QtyScan;
    private int Status;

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
}
