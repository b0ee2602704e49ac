/*
 * Serializable pick order header for the mall flow. It holds the order number and date, warehouse
 * code and name, business, assigned picker, status, the total and picked quantities, and its
 * product lines.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/*拣货单*/
public class PickOrder implements Serializable {
    private String OrderNo; //拣货单号
    private Date OrderDate;
    private String HouseCode; //仓库
    private String HouseName;
    private String BusinessName;
    private String AssignPerson; //拣货人
    /**
     * Status is a bare int whose values are not defined here; an unset order reads 0.
     */
    private int Status;
    private int Qty; //数量
    /**
     * No rule ties QtyPick to Qty: the setters take any int, so the two can disagree.
     */
    private int QtyPick; //已拣货数量
    /**
     * This starts as null, unlike the parts PickOrder whose guest lines start as an empty list, so
     * callers must check it before iterating.
     */
    private List<PickOrderProduct> products;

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

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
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

    public List<PickOrderProduct> getProducts() {
        return products;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here.
     */
    public void setProducts(List<PickOrderProduct> products) {
        this.products = products;
    }
}
