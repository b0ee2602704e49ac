/*
 * Holds an outbound order header, covering the department, customer and consignee contact,
 * warehouse and supplier. It also carries the total, scanned and prepared quantities, the order
 * type and two status codes, shipping and waybill fields, audit fields, and two line lists, one of
 * OutOrderDetail and one of PickOrderDetail. Each accessor stores or returns its field unchanged,
 * so no quantity or status is derived or checked here. Both line lists start as null, unlike
 * MoveOrder's details, so callers must set them before iterating. Twelve of the fields are public
 * as well as having accessors.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OutOrder implements Serializable {
    private int id;
    private String DepartmentID; //部门ID
    private String DepartmentName; //部门名称
    private String OrderNo;
    private Date OrderDate; //单据日期
    private String CustomerCode; //客户代码
    private String CustomerName; //客户名称
    /**
     * From here through City the fields are public, so they can be assigned directly or through
     * their setters; both routes reach the same field.
     */
    public String CustomerOrderNo; //客户单号
    public String ClientOrderNo; //企业单号
    public String PlanOrderNo; //销售单号
    public String ToGuestID; //收货人ID
    public String ToGuestName; //收货人名称
    public String Toname; //到货人名称
    public String Toaddress; //到货人地址
    public String Totel; //到货人电话
    public String Provinces; //到货省
    public String City; //到货市

    /**
     * Changes only through setBoxCount; it is not counted from details, pickdetails or BoxNo.
     */
    private int BoxCount; //箱数
    private String HouseCode; //仓库代码
    private String HouseName; //仓库名称
    private String SupplierCode; //供应商代码
    private String SupplierName; //供应商名称
    /**
     * Qty, QtyScan and QtyPrepare are separate ints: nothing here keeps the scanned or prepared
     * count at or below Qty, and the setters take negatives too.
     */
    private int Qty; //发货总数量
    private int QtyScan; //扫描发货数量
    private int QtyPrepare; //备货数量
    /**
     * A new order holds 0, which is neither value listed in the field comment, until setOrderType
     * is called.
     */
    private int OrderType; //订单类型（1，销售出库单，2，零星出库单）
    private String Remark;
    /**
     * Starts at 0, the first listed state; setStatus stores any int and does not touch
     * StatusPrepare.
     */
    private int Status; //状态（0，录入，1提交，2审核,3备货中,4部分发货,5已经发货）
    /**
     * Defaults to 0, outside the 1 to 3 range in the field comment, so an order whose prepare
     * state was never set reads 0.
     */
    private int StatusPrepare; //备货状态（1，未备货，2，部分备货，3，已备货）
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;
    /**
     * setDetails and setPickdetails keep the caller's list, so edits through either reference show
     * in both places.
     */
    private List<OutOrderDetail> details;
    private List<PickOrderDetail> pickdetails;

    /**
     * Awbno and AwbnoDate are set independently; neither requires the other.
     */
    private String Awbno; //运单号
    private String BoxNo;
    /**
     * Public, and a String separate from the int OrderType; setting one never changes the other.
     */
    public String COrderType;
    public String COrderTypeName;

    private String Transport; //运输方式
    private String Types; //运输类型
    private String Arrive; //配送方式
    private String FDest;
    /**
     * Kept as text rather than a Date, so no parsing or format check happens here.
     */
    private String AwbnoDate;
    private String Seqno;

    private String ToGuestNameShort; //客户简称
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
     * Like getDetails: null until setPickdetails runs, then the shared list itself.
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

    /**
     * Returns the scanned count as last set; it is not recomputed from the lines.
     */
    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    /**
     * Likewise stored as set, never summed from pickdetails.
     */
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

    /**
     * Returns the stored Date object, so changing it changes the order date.
     */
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
     * Read independently of getStatus; no combination of the two is checked.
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

    /**
     * JavaBeans introspection keeps this property as UPdateBy because of the two leading capitals.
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
     * Returns null until setDetails has run; after that, the live list rather than a copy.
     */
    public List<OutOrderDetail> getDetails() {
        return details;
    }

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

    /**
     * The property name is FDest under JavaBeans rules, since the first two letters are capitals.
     */
    public String getFDest() { return FDest; }

    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    /**
     * Returns the raw text as stored; callers wanting a date must parse it themselves.
     */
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
    /**
     * Set on its own and not derived from ToGuestName.
     */
    public String getToGuestNameShort() {
        return ToGuestNameShort;
    }

    public void setToGuestNameShort(String toGuestNameShort) {
        ToGuestNameShort = toGuestNameShort;
    }
}
