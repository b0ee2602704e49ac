/*
 * Holds a stock-move order header: source and target house, area and container codes, the order
 * date and handler, status and audit fields, plus a list of detail lines. Apart from the details
 * list, each field is a plain value with a getter and setter that store it as given. The details
 * list starts as an empty ArrayList, so getDetails on a fresh instance returns an empty,
 * modifiable list rather than null, and lines added to that list become part of this order
 * directly.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 移庫
 */
public class MoveOrder implements Serializable {
    private int id;//主键

    private String DepartmentID; //經銷商

    private String OrderNo; //移庫單號

    /**
     * Stored and returned by reference, as are CreateDate and UpdateDate; mutating the returned
     * Date changes this order.
     */
    private Date OrderDate; //移庫日期

    private String Person; //經辦人

    /**
     * The three source and three target codes are six independent strings; nothing here checks
     * that the target differs from the source or that an area belongs to its house.
     */
    private String FHouseCode; //來源庫房

    private String  	FAreaCode; //來源儲區

    private String FContainerCode; //來源貨箱

    private String THouseCode; //目標庫房

    private String TAreaCode; //目標儲區

    private String TContainerCode; //目標貨箱

    private String Remark; //備注

    /**
     * No range check; reads as 0 when never set.
     */
    private int Status; //狀態

    private int Delflag; //刪除標記

    private String CreateBy; //創建人

    private Date CreateDate; //創建時間

    private String UPdateBy; //更新人

    private Date UpdateDate; //更新時間

    /**
     * setDetails replaces this list with the caller's own reference rather than a copy, so later
     * changes to the passed list show up here, and passing null makes getDetails return null.
     */
    private List<MoveOrderDetail> details= new ArrayList<>();  //移库单明细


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

    /**
     * The accessor names keep the field's capitalization, so callers must spell them getUPdateBy
     * and setUPdateBy.
     */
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

    public  List<MoveOrderDetail> getDetails() {
        return details;
    }

    public void setDetails( List<MoveOrderDetail> details) {
        this.details = details;
    }


}
