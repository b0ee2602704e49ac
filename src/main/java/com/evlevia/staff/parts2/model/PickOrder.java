package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Pick order header with its lines per guest and the default pick and prepare locations.
 */
public class PickOrder implements Serializable {
    private String OrderNo;
    private Date OrderDate;
    private String HouseCode;
    private String HouseName;
    private String BusinessName;
    private String AssignPerson;
    private int Qty;
    private int QtyPick;
    private int Status;
    private String DefContainerPick;
    private String DefContainerPrepare;
    private List<PickOrderGuest> DetailsGuest = new ArrayList<>();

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

    public List<PickOrderGuest> getDetailsGuest() {
        return DetailsGuest;
    }

    public void setDetailsGuest(List<PickOrderGuest> detailsGuest) {
        DetailsGuest = detailsGuest;
    }
}
