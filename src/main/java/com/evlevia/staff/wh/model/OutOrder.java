/*
 * Models an outbound order header together with its detail lines, each field a plain value with a
 * getter and setter. The totals Qty, QtyScan and QtyOut are stored as given rather than summed
 * from the details, so changing a detail leaves the header totals as they were. The class is
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class shape.
 * Adding or renaming a field changes that id, and instances serialized before the change no longer
 * read back.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Outbound order header with its detail lines, as the server's out-order calls return it. The
 * details start as an empty list.
 */
public class OutOrder implements Serializable {
    private String OrderNo;
    /**
     * getOrderDate and setOrderDate pass the same mutable Date object through, so changing it
     * through either reference changes the order's date.
     */
    private Date OrderDate;
    private String CustomerOrderNo;
    private String HouseCode;
    private String SupplierCode;
    private String SupplierName;
    private String CustomerName;
    private int Qty;
    private int QtyScan;
    private int QtyOut;
    private int Status;
    private int StatusPrepare;
    private int IsHandover;
    /**
     * Begins as an empty list, so a new order can take lines through getDetails().add without a
     * null check. setDetails stores the given list itself, and after setDetails(null) getDetails
     * returns null.
     */
    private List<OutOrderDetail> details = new ArrayList<>();

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public Date getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(Date orderDate) {
        OrderDate = orderDate;
    }

    public String getCustomerOrderNo() {
        return CustomerOrderNo;
    }

    public void setCustomerOrderNo(String customerOrderNo) {
        CustomerOrderNo = customerOrderNo;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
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

    public int getQtyOut() {
        return QtyOut;
    }

    public void setQtyOut(int qtyOut) {
        QtyOut = qtyOut;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getStatusPrepare() {
        return StatusPrepare;
    }

    public void setStatusPrepare(int statusPrepare) {
        StatusPrepare = statusPrepare;
    }

    public int getIsHandover() {
        return IsHandover;
    }

    public void setIsHandover(int isHandover) {
        IsHandover = isHandover;
    }

    /**
     * Returns the live list, not a copy, so adding or removing items here changes this order's
     * details directly.
     */
    public List<OutOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<OutOrderDetail> details) {
        this.details = details;
    }
}
