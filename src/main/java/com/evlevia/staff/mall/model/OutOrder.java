/*
 * Holds one outbound order as a plain serializable bean: header fields for department, house,
 * supplier and customer, the To* contact fields, int status and quantity counters, audit dates and
 * names, and a list of OutOrderDetail lines. Values go in and out only through direct access to
 * the public fields, the get/set pairs, or toString. No method validates, derives or links
 * anything, so the object keeps no invariants of its own. Serializing an order also serializes the
 * details list and the OutOrderDetail objects in it, and that class is Serializable as well.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OutOrder implements Serializable
{
    /**
     * Builds one line of text from every field in a fixed order. A null String prints as 'null' in
     * quotes, while a null Date or a null details list prints as a bare null. A non-null list
     * prints through its own toString, which for the standard list classes wraps each
     * OutOrderDetail.toString in brackets. Example: an order with only id 7 and OrderNo "S1" set
     * starts "OutOrder{id=7, DepartmentID='null', DepartmentName='null'". IsHandover is printed
     * between StatusPrepare and Delflag even though it is declared further down, so this method
     * alone sets the printed order.
     */
    @Override
    public String toString() {
        return "OutOrder{" +
                "id=" + id +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", HouseName='" + HouseName + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", OrderDate=" + OrderDate +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", CustomerCode='" + CustomerCode + '\'' +
                ", CustomerName='" + CustomerName + '\'' +
                ", CustomerOrderNo='" + CustomerOrderNo + '\'' +
                ", Remark='" + Remark + '\'' +
                ", Status=" + Status +
                ", StatusPrepare=" + StatusPrepare +
                ", IsHandover=" + IsHandover +
                ", Delflag=" + Delflag +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate=" + CreateDate +
                ", UPdateBy='" + UPdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                ", OrderType=" + OrderType +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", QtyPrepare=" + QtyPrepare +
                ", ToGuestID='" + ToGuestID + '\'' +
                ", ToGuestName='" + ToGuestName + '\'' +
                ", ToGuestNameShort='" + ToGuestNameShort + '\'' +
                ", Toname='" + Toname + '\'' +
                ", Toaddress='" + Toaddress + '\'' +
                ", Totel='" + Totel + '\'' +
                ", ToMobile='" + ToMobile + '\'' +
                ", details=" + details +
                '}';
    }

    /**
     * An int, so an order whose id was never set reads 0 rather than null.
     */
    private int id;
    private String DepartmentID;
    private String DepartmentName;
    private String HouseCode;
    private String HouseName;
    private String OrderNo;
    /**
     * OrderDate, CreateDate and UpdateDate are mutable java.util.Date objects. The getters and
     * setters pass the same object through without copying it, so changing a returned Date changes
     * the order.
     */
    private Date OrderDate;
    private String SupplierCode;
    private String SupplierName;
    private String CustomerCode;
    private String CustomerName;
    private String CustomerOrderNo;
    private String Remark;
    /**
     * Status, StatusPrepare, Delflag and OrderType are plain ints with no allowed set checked
     * here. A new object starts with all of them at 0, and any value the setters receive is stored
     * unchanged.
     */
    private int Status;
    private int StatusPrepare;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;
    private int OrderType;
    /**
     * Qty, QtyScan and QtyPrepare are independent counters. Nothing here keeps QtyScan or
     * QtyPrepare at or below Qty, or ties any of them to the sums over the detail lines, so
     * callers that rely on those relations must keep them themselves.
     */
    private int Qty;
    private int QtyScan;
    private int QtyPrepare;
    /**
     * The To* fields are public, unlike the rest, so they can be read or written directly as well
     * as through their getters and setters. Both paths touch the same field.
     */
    public String ToGuestID;
    public String ToGuestName;
    public String ToGuestNameShort;
    public String Toname;
    public String Toaddress;
    public String Totel;
    public String ToMobile;

    /**
     * Works on IsHandover, which is declared below. Inside a method, Java resolves a field
     * regardless of where it is declared, so this placement has no effect.
     */
    public int getIsHandover() {
        return IsHandover;
    }

    public void setIsHandover(int isHandover) {
        IsHandover = isHandover;
    }

    /**
     * An int that reads 0 on a new order, like the other status fields.
     */
    private int IsHandover;
    /**
     * Null until setDetails is called, and getDetails then returns null rather than an empty list,
     * so callers that iterate it must check first. Each line's own OrderNo is never compared with
     * this order's OrderNo.
     */
    private List<OutOrderDetail> details;

    public String getToGuestID() {
        return ToGuestID;
    }

    public void setToGuestID(String toGuestID) {
        ToGuestID = toGuestID;
    }

    public String getToGuestName() {
        return ToGuestName;
    }

    public void setToGuestName(String toGuestName) {
        ToGuestName = toGuestName;
    }

    public String getToGuestNameShort() {
        return ToGuestNameShort;
    }

    public void setToGuestNameShort(String toGuestNameShort) {
        ToGuestNameShort = toGuestNameShort;
    }

    public String getToname() {
        return Toname;
    }

    public void setToname(String toname) {
        Toname = toname;
    }

    public String getToaddress() {
        return Toaddress;
    }

    public void setToaddress(String toaddress) {
        Toaddress = toaddress;
    }

    public String getTotel() {
        return Totel;
    }

    public void setTotel(String totel) {
        Totel = totel;
    }

    public String getToMobile() {
        return ToMobile;
    }

    public void setToMobile(String toMobile) {
        ToMobile = toMobile;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public int getQtyPrepare() {
        return QtyPrepare;
    }

    public void setQtyPrepare(int qtyPrepare) {
        QtyPrepare = qtyPrepare;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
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

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCustomerOrderNo() {
        return CustomerOrderNo;
    }

    public void setCustomerOrderNo(String customerOrderNo) {
        CustomerOrderNo = customerOrderNo;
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

    public int getStatusPrepare() {
        return StatusPrepare;
    }

    public void setStatusPrepare(int statusPrepare) {
        StatusPrepare = statusPrepare;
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
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field. Without it the parameter would be assigned to itself and
     * UPdateBy would stay unchanged.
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

    /**
     * Returns the stored list itself, so adding or removing lines through it changes this order.
     * setDetails likewise keeps the caller's list rather than a copy.
     */
    public List<OutOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<OutOrderDetail> details) {
        this.details = details;
    }
}
