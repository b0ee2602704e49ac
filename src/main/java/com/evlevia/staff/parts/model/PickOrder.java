/*
 * Serializable pick order header for the parts flow. It holds the number, date, business,
 * warehouse, assigned picker, default pick and prepare locations, total and picked counts, status
 * and the PickOrderGuest lines. Only detailsGuest has a starting value; everything else is null or
 * 0 until a setter or parser fills it.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Pick order header with the default pick and prepare locations and its lines per receiving
 * guest, which start as an empty list.
 */
public class PickOrder implements Serializable {
    private String OrderNo;
    private Date OrderDate;
    private String BusinessName;
    private String HouseCode;
    private String HouseName;
    private String AssignPerson;
    /**
     * Location codes are kept as given; nothing here checks them against a ContainerCodeRule.
     */
    private String DefContainerPick;
    private String DefContainerPrepare;
    private int Qty;
    /**
     * QtyPick and Qty are independent ints; no setter keeps QtyPick within Qty.
     */
    private int QtyPick;
    /**
     * Status values are not defined here; an unset order reads 0.
     */
    private int Status;
    /**
     * Starts as an empty list, so getDetailsGuest returns a list that can be iterated or added to
     * before any setter runs.
     */
    private List<PickOrderGuest> detailsGuest = new ArrayList<>();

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

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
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

    public String getAssignPerson() {
        return AssignPerson;
    }

    public void setAssignPerson(String assignPerson) {
        AssignPerson = assignPerson;
    }

    public String getDefContainerPick() {
        return DefContainerPick;
    }

    public void setDefContainerPick(String defContainerPick) {
        DefContainerPick = defContainerPick;
    }

    public String getDefContainerPrepare() {
        return DefContainerPrepare;
    }

    public void setDefContainerPrepare(String defContainerPrepare) {
        DefContainerPrepare = defContainerPrepare;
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

    public List<PickOrderGuest> getDetailsGuest() {
        return detailsGuest;
    }

    /**
     * Replaces the list with the caller's own object, null included, after which getDetailsGuest
     * returns exactly that object.
     */
    public void setDetailsGuest(List<PickOrderGuest> detailsGuest) {
        this.detailsGuest = detailsGuest;
    }
}
