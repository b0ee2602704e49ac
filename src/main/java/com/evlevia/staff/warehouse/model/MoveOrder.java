/*
 * Holds one move order as a plain serializable bean: a header with OrderNo, OrderDate, Person and
 * DepartmentID, two matching triples of house, area and container codes (the F-prefixed set and
 * the T-prefixed set), Status, Delflag, audit fields, and a list of MoveOrderDetail lines. Callers
 * fill it through setters and read it back through getters; no method checks, links or derives any
 * value.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Java serialization writes the details list together with its elements, so serializing an order
 * throws NotSerializableException unless every element's class is itself Serializable.
 */
public class MoveOrder implements Serializable {
    private int id;
    private String DepartmentID;//仓库ID
    private String OrderNo;
    private Date OrderDate;
    private String Person;

    /**
     * The F-prefixed codes here and the T-prefixed codes below match name for name; no code in
     * this class compares or validates the two sets, so an order whose two sets are equal is
     * accepted as is.
     */
    private String FHouseCode;
    private String FAreaCode;
    private String FContainerCode;

    private String THouseCode;
    private String TAreaCode;
    private String TContainerCode;

    private String Remark;
    /**
     * Status and Delflag are plain ints that start at 0 on a new object; this class gives no value
     * a meaning.
     */
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;
    /**
     * Starts as an empty ArrayList, so getDetails on a fresh order returns an empty list rather
     * than null; only setDetails(null) makes it null.
     */
    private List<MoveOrderDetail> details=new ArrayList<>();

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
     * Returns the stored list itself, so adding or removing lines through the returned list
     * changes this order.
     */
    public List<MoveOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<MoveOrderDetail> details) {
        this.details = details;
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
}
