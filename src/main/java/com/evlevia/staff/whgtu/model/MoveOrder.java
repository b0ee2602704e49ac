/*
 * Serializable data holder for a move order header. It holds the order number and date, a person,
 * house, area and container codes in F and T groups, a remark, status, delete flag and
 * create/update stamps. It also carries a list of MoveOrderDetail lines. Fields are reached
 * through plain getters and setters without checks. The detail list starts empty, so a new order
 * can take lines at once.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoveOrder implements Serializable {

    private int id;
    private String DepartmentID;
    private String OrderNo;
    private Date OrderDate;
    private String Person;
    /**
     * The F and T groups each hold a house, area and container code, and each of the six codes is
     * set on its own with no cross-checks.
     */
    private String FHouseCode;
    private String FAreaCode;
    private String FContainerCode;
    private String THouseCode;
    private String TAreaCode;
    private String TContainerCode;
    private String Remark;
    /**
     * Status and Delflag read 0 when not set.
     */
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;

    /**
     * Starts as an empty ArrayList, so getDetails does not return null on a fresh order; only a
     * setDetails(null) call can make it null.
     */
    private List<MoveOrderDetail> details = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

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

    public String getPerson() {
        return Person;
    }

    public void setPerson(String person) {
        Person = person;
    }

    public String getFHouseCode() {
        return FHouseCode;
    }

    /**
     * Uses this. because the parameter has the field's exact name; the same holds for every F and
     * T setter below.
     */
    public void setFHouseCode(String FHouseCode) {
        this.FHouseCode = FHouseCode;
    }

    public String getFAreaCode() {
        return FAreaCode;
    }

    public void setFAreaCode(String FAreaCode) {
        this.FAreaCode = FAreaCode;
    }

    public String getFContainerCode() {
        return FContainerCode;
    }

    public void setFContainerCode(String FContainerCode) {
        this.FContainerCode = FContainerCode;
    }

    public String getTHouseCode() {
        return THouseCode;
    }

    public void setTHouseCode(String THouseCode) {
        this.THouseCode = THouseCode;
    }

    public String getTAreaCode() {
        return TAreaCode;
    }

    public void setTAreaCode(String TAreaCode) {
        this.TAreaCode = TAreaCode;
    }

    public String getTContainerCode() {
        return TContainerCode;
    }

    public void setTContainerCode(String TContainerCode) {
        this.TContainerCode = TContainerCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    public String getUPdateBy() {
        return UPdateBy;
    }

    public void setUPdateBy(String UPdateBy) {
        this.UPdateBy = UPdateBy;
    }

    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }

    /**
     * Returns the live list, so items added through the result become part of this order.
     */
    public List<MoveOrderDetail> getDetails() {
        return details;
    }

    /**
     * Keeps the given reference without copying, so the caller's later changes to that list affect
     * this order.
     */
    public void setDetails(List<MoveOrderDetail> details) {
        this.details = details;
    }
}
