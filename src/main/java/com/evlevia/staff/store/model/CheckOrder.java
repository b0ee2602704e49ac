/*
 * Serializable data holder for a check order. It carries header fields (department, order number
 * and date, container, area and house codes, audit person and date, remark, status, delete flag,
 * and create and update stamps) plus two child lists of products and barcodes. Each field is read
 * and written through a plain getter and setter with no checks or conversion. The constructor
 * starts both lists empty, so callers can add to them at once. toString prints every field,
 * including both child lists.
 */
package com.evlevia.staff.store.model;

import com.evlevia.staff.wh.model.CheckOrderBarcode;
import com.evlevia.staff.wh.model.CheckOrderProduct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckOrder implements Serializable {

    /**
     * Numeric id; it stays 0 until setId is called.
     */
    private int id;
    private String DepartmentID;
    private String OrderNo;
    private Date OrderDate;
    private String ContainerCode;
    private String AreaCode;
    private String HouseCode;
    private String AuditPerson;
    private Date AuditDate;
    private String Remark;
    /**
     * Status and Delflag are plain ints that default to 0; this class does not check or interpret
     * their values.
     */
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;

    /**
     * Product and barcode lines of this order; both start as empty ArrayLists from the constructor
     * and are replaced wholesale by their setters.
     */
    private List<CheckOrderProduct> products;
    private List<CheckOrderBarcode> barcodes;

    /**
     * Creating the lists here means getProducts and getBarcodes return a usable list on a new
     * object rather than null, unless a setter later passes null.
     */
    public CheckOrder() {
        this.products = new ArrayList<CheckOrderProduct>();
        this.barcodes = new ArrayList<CheckOrderBarcode>();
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

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getAuditPerson() {
        return AuditPerson;
    }

    public void setAuditPerson(String auditPerson) {
        AuditPerson = auditPerson;
    }

    public Date getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(Date auditDate) {
        AuditDate = auditDate;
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
     * The getter and setter keep the field's own spelling, UPdateBy, in their names.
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

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this order
     * directly.
     */
    public List<CheckOrderProduct> getProducts() {
        return products;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * in this order.
     */
    public void setProducts(List<CheckOrderProduct> products) {
        this.products = products;
    }

    public List<CheckOrderBarcode> getBarcodes() {
        return barcodes;
    }

    /**
     * Replaces the barcode list with the caller's reference, the same way setProducts does for
     * products.
     */
    public void setBarcodes(List<CheckOrderBarcode> barcodes) {
        this.barcodes = barcodes;
    }

    /**
     * Builds the text from all fields in declaration order and calls toString on each product and
     * barcode, so the output grows with the size of both lists; null strings and dates print as
     * "null".
     */
    @Override
    public String toString() {
        return "CheckOrder{" +
                "id=" + id +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", OrderDate=" + OrderDate +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", AreaCode='" + AreaCode + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", AuditPerson='" + AuditPerson + '\'' +
                ", AuditDate=" + AuditDate +
                ", Remark='" + Remark + '\'' +
                ", Status=" + Status +
                ", Delflag=" + Delflag +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate=" + CreateDate +
                ", UPdateBy='" + UPdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                ", products=" + products +
                ", barcodes=" + barcodes +
                '}';
    }
}
