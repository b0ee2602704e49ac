/*
 * Holds a transfer order header together with its detail lines. The header holds the source and
 * target warehouse, area and container, the person, order date, status and audit fields, and the
 * lines are a list of MoveOrderDetail. Every accessor stores or returns its field unchanged. The
 * detail list starts as an empty ArrayList and is handed out and taken in by reference, so the
 * header and whoever holds the list share one set of lines.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoveOrder  implements Serializable {
    /**
     * 0 until setId runs.
     */
    private int id;
    private String DepartmentID; //部门ID
    private String OrderNo;
    private Date OrderDate;
    private String Person; //人员
    /**
     * The F-prefixed codes give the source location and the T-prefixed ones the target; each level
     * is a separate string and none is checked against another.
     */
    private String FHouseCode; //来源仓库
    private String FAreaCode; //来源库区
    private String FContainerCode; //来源容器
    private String THouseCode; //目的仓库
    private String TAreaCode; //目的库区
    private String TContainerCode; //目的容器
    private String Remark;
    /**
     * A new order holds 0, the first state in the field comment; setStatus accepts any int.
     */
    private int Status; //状态（0，录入，1提交，2审核）
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;
    /**
     * Initialised here, so lines can be added to a fresh order through getDetails without a null
     * check.
     */
    private List<MoveOrderDetail> details = new ArrayList<MoveOrderDetail>();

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

    /**
     * Returns the stored Date itself, so mutating it changes the order date.
     */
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
     * Returns the live list, not a copy: adding or removing through it changes this order's lines.
     */
    public List<MoveOrderDetail> getDetails() {
        return details;
    }

    /**
     * Stores the given reference as is; passing null makes getDetails return null, and later edits
     * to the passed list show up in this order.
     */
    public void setDetails(List<MoveOrderDetail> details) {
        this.details = details;
    }
}
