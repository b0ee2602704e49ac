/*
 * Holds the header of a stock-move order as a serializable bean. It carries house, area and
 * container codes for both sides, audit fields, and a list of detail lines reached through
 * getDetails. Accessors only read or replace fields, and nothing links the header codes to those
 * on the detail lines or checks them.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 *
 *   移库单主表
 * */

public class MoveOrder implements Serializable
{
    /**
     * An int that reads 0 until setId is called.
     */
    private int id;
    private String DepartmentID;
    private String OrderNo;
    private Date OrderDate;

    private String Person; //操作人
    private String FHouseCode; //移出仓库
    private String FAreaCode; //移出仓区
    /**
     * Each side's container code sits beside its house and area codes. No check ties the three
     * together.
     */
    private String FContainerCode;
    private String THouseCode; //移入仓库
    private String TAreaCode; //移入仓区
    private String TContainerCode;

    private String Remark;
    /**
     * Status and Delflag are raw ints defaulting to 0; their values are not defined here.
     */
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;

    /**
     * Starts as an empty ArrayList, so a new order returns a non-null list that callers can add
     * lines to directly. It becomes null only if setDetails is given null.
     */
    private List<MoveOrderDetail> details = new ArrayList<MoveOrderDetail>();

    /**
     * An explicit no-argument constructor with an empty body. Fields keep Java defaults (0 for
     * ints, null for Strings and Dates), apart from details.
     */
    public MoveOrder()
    {

    }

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
     * Returns the live list, not a copy, so a caller's additions or removals change this order's
     * lines.
     */
    public List<MoveOrderDetail> getDetails() {
        return details;
    }

    /**
     * Stores the given reference as is, replacing the initial empty list. Later changes to the
     * caller's list show up here too.
     */
    public void setDetails(List<MoveOrderDetail> details) {
        this.details = details;
    }
}
