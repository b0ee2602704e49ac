/*
 * Serializable data holder for an inbound order. It carries department, order number and date,
 * receipt number, batch, remark, status, delete flag, and create and update stamps, plus a list of
 * detail lines. Every field has a plain getter and setter with no checks. Unlike CheckOrder, no
 * constructor creates the list, so details stays null until setDetails is called.
 */
package com.evlevia.staff.store.model;

import com.evlevia.staff.wh.model.InOrderDetail;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class InOrder implements Serializable {

    private int id;
    private String DepartmentID;
    private String OrderNo;
    private Date OrderDate;
    /**
     * ReceiptNo and Batch are stored exactly as given; this class does not link them to any
     * receipt object.
     */
    private String ReceiptNo;
    private String Batch;
    private String Remark;
    /**
     * Status and Delflag default to 0 and are not interpreted here.
     */
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;

    /**
     * Null on a new object, so callers must check or set it before iterating over it.
     */
    private List<InOrderDetail> details;

    /**
     * Concatenates every field and calls toString on each detail line; a null list prints as
     * "details=null", and null strings and dates as "null".
     */
    @Override
    public String toString() {
        return "InOrder{" +
                "id=" + id +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", OrderDate=" + OrderDate +
                ", ReceiptNo='" + ReceiptNo + '\'' +
                ", Batch='" + Batch + '\'' +
                ", Remark='" + Remark + '\'' +
                ", Status=" + Status +
                ", Delflag=" + Delflag +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate=" + CreateDate +
                ", UPdateBy='" + UPdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                ", details=" + details +
                '}';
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

    public String getReceiptNo() {
        return ReceiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        ReceiptNo = receiptNo;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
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
     * Returns the stored list itself, so changes made through it affect this order; it may be
     * null.
     */
    public List<InOrderDetail> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setDetails(List<InOrderDetail> details) {
        this.details = details;
    }
}
