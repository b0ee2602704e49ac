/*
 * Carries one outbound order as a serializable bean: DepartmentID and HouseCode with their names,
 * OrderNo and OrderDate, supplier and customer codes, the fields from ToGuestID to City, status
 * and type codes, three quantity totals, audit fields, and two line lists, one of OutOrderDetail
 * and one of PickOrderDetail. All state is set and read field by field through accessors. The only
 * logic is toString, which flattens every field and both lists into one string.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OutOrder implements Serializable {
    private int id;
    private String DepartmentID;//仓库ID
    private String DepartmentName;//仓库名称
    private String HouseCode;
    private String HouseName;
    private String OrderNo;//出库单单号
    private Date OrderDate;//出库单时间
    private String SupplierCode;
    private String SupplierName;
    private String CustomerCode;
    private String CustomerName;
    /**
     * From CustomerOrderNo to COrderTypeName the fields are public, so code can write them
     * directly as well as through the setters; both routes change the same field and no check runs
     * on either.
     */
    public String CustomerOrderNo;
    public String  ClientOrderNo;
    public String PlanOrderNo;
    /**
     * The fields from ToGuestID to City share their names with those on PickOrderDetail; nothing
     * in these classes copies values between an order and its pick lines, so each must be filled
     * on its own.
     */
    public  String ToGuestID;
    public String ToGuestName;
    public String Toname;
    public String Toaddress;
    public String Totel;
    public String Provinces;
    public String City;
    /**
     * COrderType is a String while OrderType below is an int; they are separate fields, and
     * setting one leaves the other unchanged.
     */
    public String COrderType;
    public String COrderTypeName;

    private String Remark;
    /**
     * Status, StatusPrepare and Delflag start at 0 on a new object; the class attaches no meaning
     * to any value.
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
     * Qty, QtyScan and QtyPrepare are stored totals that start at 0; the class never sums them
     * from the detail lines, so a caller who changes lines must update these as well.
     */
    private int Qty;
    private int QtyScan;
    private int QtyPrepare;

    /**
     * Unlike MoveOrder's list, both lists start as null, so iterating getDetails() or
     * getPickdetails() on a new OutOrder without a null check throws NullPointerException.
     */
    private List<OutOrderDetail> details;
    private List<PickOrderDetail> pickdetails;



    /**
     * Strings are wrapped in single quotes and nulls print as the text null, so an unset OrderNo
     * shows as OrderNo='null' while an unset OrderDate shows as OrderDate=null; dates use
     * Date.toString. Each list prints through its elements' toString: OutOrderDetail lines list
     * their fields, but PickOrderDetail has no toString of its own, so each pick line shows only
     * its class name and hash code, and a list never set prints as details=null.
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
                ", ClientOrderNo='" + ClientOrderNo + '\'' +
                ", PlanOrderNo='" + PlanOrderNo + '\'' +
                ", ToGuestID='" + ToGuestID + '\'' +
                ", ToGuestName='" + ToGuestName + '\'' +
                ", Toname='" + Toname + '\'' +
                ", Toaddress='" + Toaddress + '\'' +
                ", Totel='" + Totel + '\'' +
                ", Provinces='" + Provinces + '\'' +
                ", City='" + City + '\'' +
                ", COrderType='" + COrderType + '\'' +
                ", COrderTypeName='" + COrderTypeName + '\'' +
                ", Remark='" + Remark + '\'' +
                ", Status=" + Status +
                ", StatusPrepare=" + StatusPrepare +
                ", Delflag=" + Delflag +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate=" + CreateDate +
                ", UPdateBy='" + UPdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                ", OrderType=" + OrderType +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", QtyPrepare=" + QtyPrepare +
                ", details=" + details +
                ", pickdetails=" + pickdetails +
                '}';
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
     * Returns the stored list reference, or null if none was set.
     */
    public List<PickOrderDetail> getPickdetails() {
        return pickdetails;
    }

    /**
     * Stores the given list reference, so later changes to the caller's list show through this
     * order.
     */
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

    /**
     * OrderType is an int here, while OutOrderQuery holds OrderType as a String, so a value passed
     * between the two must be converted.
     */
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

    /**
     * StatusPrepare is separate from Status; setting one never changes the other.
     */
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
     * Returns the stored list, which stays null until setDetails is called.
     */
    public List<OutOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<OutOrderDetail> details) {
        this.details = details;
    }
}
