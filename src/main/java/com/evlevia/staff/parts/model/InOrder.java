/*
 * Represents an inbound order header and its detail lines: department, order number and date,
 * receipt number, batch, remark, status, void flag, and who created and last updated it and when.
 * The details list links the header to its InOrderDetail lines. Setters store and getters return
 * the very objects they are given, so the Date values and the list are shared with the caller
 * rather than copied.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class InOrder implements Serializable {
    private int id;
    private String DepartmentID;
    private String OrderNo;
    /**
     * OrderDate, CreateDate and UpdateDate are java.util.Date, which is mutable; since getters
     * return the stored object, changing a returned Date also changes this order.
     */
    private Date OrderDate;
    private String ReceiptNo;
    private String Batch;
    private String Remark;
    /**
     * Status and Delflag are ints with no meaning fixed here; both are 0 until set.
     */
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    /**
     * Spelled UPdateBy, and its accessors keep that casing as getUPdateBy and setUPdateBy;
     * setUPdateBy needs this. because its parameter has the same name as the field.
     */
    private String UPdateBy;
    private Date UpdateDate;
    /**
     * Null until setDetails is called; getDetails then returns that same list, so adding to it
     * changes this order's lines.
     */
    private List<InOrderDetail> details;

    @Override
    public String toString() {
        // Including details makes toString walk the whole list and call toString on every
        // InOrderDetail; a null list prints as details=null.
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

    public List<InOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<InOrderDetail> details) {
        this.details = details;
    }
}
