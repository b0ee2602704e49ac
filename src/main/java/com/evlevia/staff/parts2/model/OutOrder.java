/*
 * Holds an outbound order as a serializable bean. It carries warehouse, supplier and customer
 * identity, quantity and status counters, consignee and shipping fields, and two line lists: one
 * of OutOrderDetail and one of PickOrderDetail. Each getter and setter reads or replaces one field
 * with no checks. So Qty, QtyScan, QtyPrepare and BoxCount are whatever the caller stored, not
 * computed from the lists. Unlike MoveOrder, neither list is created here, so both read null until
 * set.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/*
 *   OUT出库
 * */
public class OutOrder implements Serializable
{
    /**
     * An int defaulting to 0, so an order whose id was never set reads 0.
     */
    private int id;
    private String DepartmentID;
    /**
     * Each name field sits beside its code field (department, house, supplier, customer). Each is
     * set separately, and nothing keeps a name consistent with its code.
     */
    private String DepartmentName;

    private String HouseCode;
    private String HouseName;

    private String SupplierCode;
    private String SupplierName;

    private String OrderNo;
    private Date OrderDate;

    private String CustomerCode;
    private String CustomerName;
    /**
     * Public, so it can be assigned directly as well as through setCustomerOrderNo.
     */
    public String CustomerOrderNo;

    /**
     * Qty and QtyScan are independent counters. Nothing here compares them or stops QtyScan from
     * exceeding Qty.
     */
    private int Qty; //台数
    private int QtyScan; //台数
    /**
     * QtyPrepare and StatusPrepare are fields separate from QtyScan and Status, and each is set on
     * its own.
     */
    private int QtyPrepare;

    private int OrderType;
    private String Remark;
    /**
     * Status, StatusPrepare and OrderType are raw ints defaulting to 0, with no values defined or
     * enforced here.
     */
    private int Status;
    private int StatusPrepare;

    private int Delflag;
    private String CreateBy;
    private Date CreateDate;

    private String UPdateBy;
    private Date UpdateDate;

    /**
     * Not initialized, so getDetails returns null until setDetails runs. Callers must check for
     * null before iterating or adding.
     */
    private List<OutOrderDetail> details;

    /**
     * The public fields from here down to City can be written directly, bypassing their setters;
     * both routes touch the same field.
     */
    public String ClientOrderNo;
    public String PlanOrderNo;
    public String ToGuestID;
    public String ToGuestName;
    public String Toname;
    public String Toaddress;
    public String Totel;
    public String Provinces;
    public String City;

    private String Awbno; //电子面单号码
    private String BoxNo;
    private String Transport;
    private String Types;
    private String Arrive;
    private String FDest; //目的地
    /**
     * Stored as a String rather than a Date, so no parsing or format check happens here. Its
     * format is whatever the caller supplies.
     */
    private String AwbnoDate;
    private String Seqno;
    private String ToGuestNameShort;

    /**
     * Also null until setPickdetails runs, and independent of details: filling one list leaves the
     * other untouched.
     */
    private List<PickOrderDetail> pickdetails;
    /**
     * COrderType and COrderTypeName are Strings, separate from the int OrderType above, and
     * nothing links them.
     */
    public String COrderType;
    public String COrderTypeName;
    /**
     * A stored count, not derived from BoxNo or from either list.
     */
    private int BoxCount;

    public int getBoxCount() {
        return BoxCount;
    }

    public void setBoxCount(int boxCount) {
        BoxCount = boxCount;
    }

    public String getCOrderType() {
        return COrderType;
    }

    public void setCOrderType(String COrderType) {
        this.COrderType = COrderType;
    }

    public String getCOrderTypeName() {
        return COrderTypeName;
    }

    public void setCOrderTypeName(String COrderTypeName) {
        this.COrderTypeName = COrderTypeName;
    }

    /**
     * Returns the stored reference, not a copy, so a caller that changes the list changes this
     * order.
     */
    public List<PickOrderDetail> getPickdetails() {
        return pickdetails;
    }

    public void setPickdetails(List<PickOrderDetail> pickdetails) {
        this.pickdetails = pickdetails;
    }

    public String getClientOrderNo() {
        return ClientOrderNo;
    }

    public void setClientOrderNo(String clientOrderNo) {
        ClientOrderNo = clientOrderNo;
    }

    public String getPlanOrderNo() {
        return PlanOrderNo;
    }

    public void setPlanOrderNo(String planOrderNo) {
        PlanOrderNo = planOrderNo;
    }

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

    public String getProvinces() {
        return Provinces;
    }

    public void setProvinces(String provinces) {
        Provinces = provinces;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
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

    /**
     * The UPdateBy capitalization carries into the accessor names, so the field and both accessors
     * must be renamed together.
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

    public List<OutOrderDetail> getDetails() {
        return details;
    }

    /**
     * Stores the reference as given. Serializing the order succeeds only if this list and its
     * elements are themselves serializable.
     */
    public void setDetails(List<OutOrderDetail> details) {
        this.details = details;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getTransport() {
        return Transport;
    }

    public void setTransport(String transport) {
        Transport = transport;
    }

    public String getTypes() {
        return Types;
    }

    public void setTypes(String types) {
        Types = types;
    }

    public String getArrive() {
        return Arrive;
    }

    public void setArrive(String arrive) {
        Arrive = arrive;
    }

    public String getFDest() {
        return FDest;
    }

    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    public String getAwbnoDate() {
        return AwbnoDate;
    }

    public void setAwbnoDate(String awbnoDate) {
        AwbnoDate = awbnoDate;
    }

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String seqno) {
        Seqno = seqno;
    }

    public String getToGuestNameShort() {
        return ToGuestNameShort;
    }

    public void setToGuestNameShort(String toGuestNameShort) {
        ToGuestNameShort = toGuestNameShort;
    }

}
