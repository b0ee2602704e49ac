/*
 * Holds one outbound order as a serializable bean: header, recipient and address data, quantities
 * and amounts, integer status flags, shipping details and audit text, plus four lists of line, box
 * and box-detail objects. Each getter returns its field as stored, and each setter overwrites it
 * with no validation, defaulting or derivation, so every count, total and flag is whatever a
 * caller last set. Only the implicit no-argument constructor exists, so a new order has int fields
 * at 0 and object fields null, except details. toString renders every field and each list, which
 * calls toString on the nested objects. No call order is required, and nothing here is
 * synchronized.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it, and bytes written before such a change fail to read back with
 * InvalidClassException. equals and hashCode are not overridden, so two orders with identical
 * fields are still unequal, and sets or maps treat them as distinct.
 */
public class OutOrder implements Serializable {
    /**
     * Stays 0 until setId is called, so a value of 0 cannot tell an unsaved order from one with id
     * 0.
     */
    private int id;
    private String BusinessID;
    private String DepartmentID;
    private String HouseCode;
    private String HouseName;
    private String OrderNo;
    /**
     * java.util.Date is mutable and the setter keeps the caller's object, so changing that Date
     * afterwards also changes this order's OrderDate; OutDate behaves the same way.
     */
    private Date OrderDate;
    /**
     * IsUrgent and the other Is* fields are plain ints with no range check; any int is accepted,
     * and an unset flag reads 0.
     */
    private int IsUrgent;
    private String Source;
    private String OrderType;
    private String OrderTypeName;
    private String OrderTypeClient;
    private String OrderTypeClientName;
    private String PurchaseAccount;
    private String PurchaseMobile;
    private String ToGuestID;
    private String ToGuestName;
    private String ToGuestNameShort;
    private String ToDelpartmentName;
    private String ToDelpartmentKeshi;
    private String ToDepartmentSettlement;
    private String Toname;
    private String Totel;
    private String ToMobile;
    private String Toaddress;
    private String Provinces;
    private String City;
    private String County;
    private String Town;
    /**
     * Qty, QtyPrepare and QtyOut are independent; nothing here keeps QtyOut at or below Qty, and
     * caller arithmetic on them wraps past 2147483647.
     */
    private int Qty;
    private int QtyPrepare;
    private int QtyOut;
    /**
     * Amount and AmountNoTax are null until set, and no scale or rounding is applied, so 10.5 and
     * 10.50 are kept exactly as passed.
     */
    private BigDecimal Amount;
    private BigDecimal AmountNoTax;
    private String Remark;
    private int InputType;
    private int Status;
    private int StatusPrepare;
    /**
     * Unlike OrderDate, this and the other *Date text fields are kept as raw strings, with no
     * parsing or format check, and are returned unchanged.
     */
    private String PrepareDate;
    private int IsClosed;
    private int IsPick;
    private int IsPrint;
    private int IsOut;
    private String OutUser;
    private Date OutDate;
    private int IsHandover;
    private String TransportCompany;
    private String Awbno;
    private String pcs;
    private BigDecimal OutVolume;
    private BigDecimal OutWeight;
    private String Transport;
    private String Types;
    private String Arrive;
    private String FDest;
    private String AwbnoDate;
    /**
     * Seqno is a String here but an int in OutOrderBox, so copying between them needs conversion;
     * Integer.parseInt("7") gives 7, but text with non-digits throws NumberFormatException.
     */
    private String Seqno;
    private int Delflag;
    private String CreateBy;
    private String CreateDate;
    private String UPdateBy;
    private String UpdateDate;
    /**
     * The list setters keep the caller's reference and the getters return it uncopied, so adding
     * to a returned list changes this order. details starts empty; the other three lists stay
     * null until set. Java
     * serialization of the order walks them and throws NotSerializableException if any element is
     * not serializable.
     */
    private List<OutOrderDetail> details = new ArrayList<>();
    /**
     * Null until setDetailsForBox is called, so callers must null-check it before iterating,
     * unlike details.
     */
    private List<OutOrderDetailForBox> detailsForBox;
    private String BoxNo;
    /**
     * Set directly and never counted from detailsBox; an order holding three boxes still reads 0
     * until setQtyBox(3) is called.
     */
    private int QtyBox;
    private int IsUniqueCode;


    /**
     * These two lists are filled independently of each OutOrderBox's own details list; nothing
     * here keeps them consistent.
     */
    private List<OutOrderBox> detailsBox;
    private List<OutOrderBoxDetail> detailsBoxDetail;

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }

    public int getQtyBox() {
        return QtyBox;
    }

    public void setQtyBox(int qtyBox) {
        QtyBox = qtyBox;
    }

    public List<OutOrderDetailForBox> getDetailsForBox() {
        return detailsForBox;
    }

    public void setDetailsForBox(List<OutOrderDetailForBox> detailsForBox) {
        this.detailsForBox = detailsForBox;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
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

    public int getIsUrgent() {
        return IsUrgent;
    }

    public void setIsUrgent(int isUrgent) {
        IsUrgent = isUrgent;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getOrderTypeName() {
        return OrderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        OrderTypeName = orderTypeName;
    }

    public String getOrderTypeClient() {
        return OrderTypeClient;
    }

    public void setOrderTypeClient(String orderTypeClient) {
        OrderTypeClient = orderTypeClient;
    }

    public String getOrderTypeClientName() {
        return OrderTypeClientName;
    }

    public void setOrderTypeClientName(String orderTypeClientName) {
        OrderTypeClientName = orderTypeClientName;
    }

    public String getPurchaseAccount() {
        return PurchaseAccount;
    }

    public void setPurchaseAccount(String purchaseAccount) {
        PurchaseAccount = purchaseAccount;
    }

    public String getPurchaseMobile() {
        return PurchaseMobile;
    }

    public void setPurchaseMobile(String purchaseMobile) {
        PurchaseMobile = purchaseMobile;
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

    public String getToGuestNameShort() {
        return ToGuestNameShort;
    }

    public void setToGuestNameShort(String toGuestNameShort) {
        ToGuestNameShort = toGuestNameShort;
    }

    public String getToDelpartmentName() {
        return ToDelpartmentName;
    }

    public void setToDelpartmentName(String toDelpartmentName) {
        ToDelpartmentName = toDelpartmentName;
    }

    public String getToDelpartmentKeshi() {
        return ToDelpartmentKeshi;
    }

    public void setToDelpartmentKeshi(String toDelpartmentKeshi) {
        ToDelpartmentKeshi = toDelpartmentKeshi;
    }

    public String getToDepartmentSettlement() {
        return ToDepartmentSettlement;
    }

    public void setToDepartmentSettlement(String toDepartmentSettlement) {
        ToDepartmentSettlement = toDepartmentSettlement;
    }

    public String getToname() {
        return Toname;
    }

    public void setToname(String toname) {
        Toname = toname;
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

    public String getToaddress() {
        return Toaddress;
    }

    public void setToaddress(String toaddress) {
        Toaddress = toaddress;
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

    public String getCounty() {
        return County;
    }

    public void setCounty(String county) {
        County = county;
    }

    public String getTown() {
        return Town;
    }

    public void setTown(String town) {
        Town = town;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyPrepare() {
        return QtyPrepare;
    }

    public void setQtyPrepare(int qtyPrepare) {
        QtyPrepare = qtyPrepare;
    }

    public int getQtyOut() {
        return QtyOut;
    }

    public void setQtyOut(int qtyOut) {
        QtyOut = qtyOut;
    }

    public BigDecimal getAmount() {
        return Amount;
    }

    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public BigDecimal getAmountNoTax() {
        return AmountNoTax;
    }

    public void setAmountNoTax(BigDecimal amountNoTax) {
        AmountNoTax = amountNoTax;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getInputType() {
        return InputType;
    }

    public void setInputType(int inputType) {
        InputType = inputType;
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

    public String getPrepareDate() {
        return PrepareDate;
    }

    public void setPrepareDate(String prepareDate) {
        PrepareDate = prepareDate;
    }

    public int getIsClosed() {
        return IsClosed;
    }

    public void setIsClosed(int isClosed) {
        IsClosed = isClosed;
    }

    public int getIsPick() {
        return IsPick;
    }

    public void setIsPick(int isPick) {
        IsPick = isPick;
    }

    public int getIsPrint() {
        return IsPrint;
    }

    public void setIsPrint(int isPrint) {
        IsPrint = isPrint;
    }

    public int getIsOut() {
        return IsOut;
    }

    public void setIsOut(int isOut) {
        IsOut = isOut;
    }

    public String getOutUser() {
        return OutUser;
    }

    public void setOutUser(String outUser) {
        OutUser = outUser;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on the result changes this order's
     * OutDate.
     */
    public Date getOutDate() {
        return OutDate;
    }

    public void setOutDate(Date outDate) {
        OutDate = outDate;
    }

    public int getIsHandover() {
        return IsHandover;
    }

    public void setIsHandover(int isHandover) {
        IsHandover = isHandover;
    }

    public String getTransportCompany() {
        return TransportCompany;
    }

    public void setTransportCompany(String transportCompany) {
        TransportCompany = transportCompany;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getPcs() {
        return pcs;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what writes the
     * field; pcs is text, not a number.
     */
    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public BigDecimal getOutVolume() {
        return OutVolume;
    }

    public void setOutVolume(BigDecimal outVolume) {
        OutVolume = outVolume;
    }

    public BigDecimal getOutWeight() {
        return OutWeight;
    }

    public void setOutWeight(BigDecimal outWeight) {
        OutWeight = outWeight;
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

    /**
     * The parameter has the same name as the field, so without this. the assignment would only
     * reassign the parameter and FDest would stay null. Under JavaBeans naming the property is
     * FDest, not fDest, because its first two letters are capitals.
     */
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

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getUPdateBy() {
        return UPdateBy;
    }

    /**
     * As in setFDest, the parameter shadows the field, so this. is required. The JavaBeans
     * property is named UPdateBy, while getUpdateDate yields updateDate, so mapping by property
     * name must use both spellings exactly.
     */
    public void setUPdateBy(String UPdateBy) {
        this.UPdateBy = UPdateBy;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    /**
     * Returns the list object held in the field, so adding to the result changes this order. It
     * can be null only after setDetails(null).
     */
    public List<OutOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<OutOrderDetail> details) {
        this.details = details;
    }

    public List<OutOrderBox> getDetailsBox() {
        return detailsBox;
    }

    public void setDetailsBox(List<OutOrderBox> detailsBox) {
        this.detailsBox = detailsBox;
    }

    public List<OutOrderBoxDetail> getDetailsBoxDetail() {
        return detailsBoxDetail;
    }

    public void setDetailsBoxDetail(List<OutOrderBoxDetail> detailsBoxDetail) {
        this.detailsBoxDetail = detailsBoxDetail;
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes, so a null String prints as 'null' and cannot
        // be told apart from the text null. Dates print through Date.toString in the JVM default
        // time zone. Each list prints as [a, b] using its elements' toString, so the output grows
        // with the number of lines. If the same box-detail objects sit in both detailsBoxDetail
        // and a box's details, they appear twice. Field order here differs from declaration order;
        // for example, QtyBox follows QtyOut and BoxNo comes near the end.
        return "OutOrder{" +
                "id=" + id +
                ", BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", HouseName='" + HouseName + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", OrderDate=" + OrderDate +
                ", IsUrgent=" + IsUrgent +
                ", Source='" + Source + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", OrderTypeName='" + OrderTypeName + '\'' +
                ", OrderTypeClient='" + OrderTypeClient + '\'' +
                ", OrderTypeClientName='" + OrderTypeClientName + '\'' +
                ", PurchaseAccount='" + PurchaseAccount + '\'' +
                ", PurchaseMobile='" + PurchaseMobile + '\'' +
                ", ToGuestID='" + ToGuestID + '\'' +
                ", ToGuestName='" + ToGuestName + '\'' +
                ", ToGuestNameShort='" + ToGuestNameShort + '\'' +
                ", ToDelpartmentName='" + ToDelpartmentName + '\'' +
                ", ToDelpartmentKeshi='" + ToDelpartmentKeshi + '\'' +
                ", ToDepartmentSettlement='" + ToDepartmentSettlement + '\'' +
                ", Toname='" + Toname + '\'' +
                ", Totel='" + Totel + '\'' +
                ", ToMobile='" + ToMobile + '\'' +
                ", Toaddress='" + Toaddress + '\'' +
                ", Provinces='" + Provinces + '\'' +
                ", City='" + City + '\'' +
                ", County='" + County + '\'' +
                ", Town='" + Town + '\'' +
                ", Qty=" + Qty +
                ", QtyPrepare=" + QtyPrepare +
                ", QtyOut=" + QtyOut +
                ", QtyBox=" + QtyBox +
                ", Amount=" + Amount +
                ", AmountNoTax=" + AmountNoTax +
                ", Remark='" + Remark + '\'' +
                ", IsUniqueCode=" + IsUniqueCode +
                ", InputType=" + InputType +
                ", Status=" + Status +
                ", StatusPrepare=" + StatusPrepare +
                ", PrepareDate='" + PrepareDate + '\'' +
                ", IsClosed=" + IsClosed +
                ", IsPick=" + IsPick +
                ", IsPrint=" + IsPrint +
                ", IsOut=" + IsOut +
                ", OutUser='" + OutUser + '\'' +
                ", OutDate=" + OutDate +
                ", IsHandover=" + IsHandover +
                ", TransportCompany='" + TransportCompany + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", pcs='" + pcs + '\'' +
                ", OutVolume=" + OutVolume +
                ", OutWeight=" + OutWeight +
                ", Transport='" + Transport + '\'' +
                ", Types='" + Types + '\'' +
                ", Arrive='" + Arrive + '\'' +
                ", FDest='" + FDest + '\'' +
                ", AwbnoDate='" + AwbnoDate + '\'' +
                ", Seqno='" + Seqno + '\'' +
                ", Delflag=" + Delflag +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", UPdateBy='" + UPdateBy + '\'' +
                ", UpdateDate='" + UpdateDate + '\'' +
                ", BoxNo='" + BoxNo + '\'' +
                ", details=" + details +
                ", detailsForBox=" + detailsForBox +
                ", detailsBox=" + detailsBox +
                ", detailsBoxDetail=" + detailsBoxDetail +
                '}';
    }
}
