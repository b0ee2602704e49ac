/*
 * Serializable data holder for an inbound order header. It holds the order number and date,
 * receipt number, batch, remark, status, delete flag and create/update stamps, plus a list of
 * InOrderDetail lines. Access is through plain getters and setters without checks. toString prints
 * every field, including the detail list.
 */
package com.evlevia.staff.whgtu.model;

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
     * Status and Delflag read 0 when never set.
     */
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;
    /**
     * Unlike the check and move orders, this list has no initial value. getDetails returns null
     * until setDetails is called, so callers must handle that case.
     */
    private List<InOrderDetail> details;


    /**
     * Date fields print through Date.toString, and the detail list prints its elements' toString;
     * a list that was never set shows as details=null.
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
     * Returns the stored reference directly, and it may be null.
     */
    public List<InOrderDetail> getDetails() {
        return details;
    }

    /**
     * Stores the given list without copying, so the caller and this order share it.
     */
    public void setDetails(List<InOrderDetail> details) {
        this.details = details;
    }
}
