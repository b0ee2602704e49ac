/*
 * Models an inbound order header: an int id, order and receipt identifiers, a batch, status and
 * audit fields, plus a list of InOrderDetail lines held in details. Every field is private and
 * reached through a plain getter and setter, and toString renders the header followed by the
 * detail list.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class InOrder implements Serializable {

    private int id;
    private String DepartmentID;
    private String OrderNo;
    private Date OrderDate;
    private String ReceiptNo;
    private String Batch;
    private String Remark;
    /**
     * Status and Delflag are ints, so an order that never had them set reads as 0 rather than as a
     * missing value.
     */
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;

    /**
     * The list is kept by reference: setDetails stores the caller's list and getDetails hands that
     * same list back, so adding lines through either side changes what this order holds; it stays
     * null until set.
     */
    private List<InOrderDetail> details;

    /**
     * Dates print through Date.toString and the detail list through its own toString, which calls
     * toString on each InOrderDetail, so a large order yields a long string.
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

    /**
     * The parameter shares the field's name, so the assignment needs this. to reach the field;
     * without it the parameter would be assigned to itself.
     */
    public void setUPdateBy(String UPdateBy) {
        this.UPdateBy = UPdateBy;
    }

    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }

    public List<InOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<InOrderDetail> details) {
        this.details = details;
    }
}
