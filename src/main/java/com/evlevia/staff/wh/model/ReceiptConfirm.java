/*
 * Built with its order number, which has no setter and cannot change afterwards. The location is
 * set later, and product lines are added through the list that getDetails returns.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The confirmation of a receipt posted to wh/receipt/ConfirmAndGenBarcode: the order, the
 * location the goods go to and each product's delivered quantity.
 */
public class ReceiptConfirm implements Serializable {
    private String OrderNo;
    private String ContinerCode;
    /**
     * Starts empty and has no setter, so getDetails().add is the only way to fill it, with one
     * ReceiptDetailConfirm per product.
     */
    private List<ReceiptDetailConfirm> Details = new ArrayList<>();

    public ReceiptConfirm(String orderNo) {
        OrderNo = orderNo;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getContinerCode() {
        return ContinerCode;
    }

    public void setContinerCode(String continerCode) {
        ContinerCode = continerCode;
    }

    public List<ReceiptDetailConfirm> getDetails() {
        return Details;
    }
}
