/*
 * Serializable bean for a pick order: header fields (number, date, warehouse, business, assignee,
 * status), the total quantity and picked quantity, and two lists, Details for the lines and
 * Products for the products. The setters store what they are given without checks or copies, and
 * the getters hand back the same objects. A caller that edits a returned list or Date therefore
 * changes this order's state as well.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A pick order: its header, the lines picked (Details) and the products to pick (Products).
 */
public class PickOrder implements Serializable {
    private String OrderNo;
    /**
     * Stored by reference, so later changes to the Date object passed in show up here too.
     */
    private Date OrderDate;
    private String HouseCode;
    private String HouseName;
    private String BusinessName;
    private String AssignPerson;
    /**
     * Qty and QtyPick are independent; nothing here keeps QtyPick at or below Qty.
     */
    private int Qty;
    private int QtyPick;
    private int Status;
    /**
     * May be null until setDetails is called; the list is kept as given, not copied.
     */
    private List<PickOrderDetail> Details;
    /**
     * Like Details, this may be null and is held as the caller's own list instance.
     */
    private List<PickOrderProduct> Products;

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

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getAssignPerson() {
        return AssignPerson;
    }

    public void setAssignPerson(String assignPerson) {
        AssignPerson = assignPerson;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyPick() {
        return QtyPick;
    }

    public void setQtyPick(int qtyPick) {
        QtyPick = qtyPick;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public List<PickOrderDetail> getDetails() {
        return Details;
    }

    public void setDetails(List<PickOrderDetail> details) {
        Details = details;
    }

    public List<PickOrderProduct> getProducts() {
        return Products;
    }

    public void setProducts(List<PickOrderProduct> products) {
        Products = products;
    }
}
