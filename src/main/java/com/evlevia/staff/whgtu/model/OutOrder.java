/*
 * Holds an outbound order header and its lines as a plain serializable bean. Accessors store and
 * return fields as given, so an unset order has null strings, a null date, a null Details list and
 * both status ints at 0.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Outbound order header with its lines in Details.
 */
public class OutOrder implements Serializable {
    private String OrderNo;
    private String CustomerOrderNo;
    private String CustomerName;
    private Date OrderDate;
    private int Status;
    /**
     * StatusPrepare is a separate int from Status, and neither value is interpreted here.
     */
    private int StatusPrepare;
    /**
     * getDetails returns this same list and getOrderDate this same Date object, so a caller that
     * changes either one changes the order itself.
     */
    private List<OutOrderDetail> Details;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getCustomerOrderNo() {
        return CustomerOrderNo;
    }

    public void setCustomerOrderNo(String customerOrderNo) {
        CustomerOrderNo = customerOrderNo;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public Date getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(Date orderDate) {
        OrderDate = orderDate;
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

    public List<OutOrderDetail> getDetails() {
        return Details;
    }

    public void setDetails(List<OutOrderDetail> details) {
        Details = details;
    }
}
