/*
 * Holds a move order header: department and order number, order date, person, source house, area
 * and container codes (F prefix) and target ones (T prefix), remark, status, delete flag and audit
 * fields, plus a list of detail lines. The detail lines are MoveOrderDetail objects from the wh
 * model package, not a type of this package. The constructor starts that list empty, and every
 * other member is a plain accessor that stores and returns values unchanged.
 */
package com.evlevia.staff.store.model;

import com.evlevia.staff.wh.model.MoveOrderDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoveOrder implements Serializable {

    private int id;
    private String DepartmentID;
    private String OrderNo;
    /**
     * OrderDate keeps the caller's Date object itself, so later changes to that object show
     * through getOrderDate.
     */
    private Date OrderDate;
    private String Person;
    private String FHouseCode;
    private String FAreaCode;
    private String FContainerCode;
    private String THouseCode;
    private String TAreaCode;
    private String TContainerCode;
    private String Remark;
    /**
     * Status and Delflag default to 0; the class gives their values no meaning and accepts any
     * int.
     */
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;
    /**
     * getDetails hands out this exact list, so callers can add lines to it directly; setDetails
     * replaces it with the caller's list without copying.
     */
    private List<MoveOrderDetail> details;

    /**
     * Creating the list here means getDetails returns an empty list instead of null on a fresh
     * order, so callers can iterate or add without a null check unless setDetails(null) was
     * called.
     */
    public MoveOrder(){
        details = new ArrayList<>();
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

    public List<MoveOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<MoveOrderDetail> details) {
        this.details = details;
    }
}
