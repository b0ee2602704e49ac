/*
 * Carries one shipping box through outbound and handover. It holds the order and reference
 * numbers, the sending warehouse and business unit, the destination site and its contact, box
 * type, counts, volume and weight, handover state, and the list of package lines packed inside.
 * WHHandover.details collects these boxes, and each box keeps its contents as WHBoxDetail entries,
 * so the data forms a handover, box and detail tree. The class has no logic. Every field is public
 * and also has a getter and setter, and toString prints the whole tree below the box.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 箱
 */
public class WHBox implements Serializable {
    /**
     * Every setter in this class just assigns its argument. It does not trim, check or copy the
     * value, and since the fields are public, code can skip the setters altogether.
     */
    public String Awbno;            //运单号
    public String CustomerOrderNo;  //客户单号
    public String ClientOrderNo;    //出库单号（BODCHL-...）
    public String RefNo;            //参考单号（领料单号BTQLLD...）
    public String COrderType;       //单据类型（编码）
    public String COrderTypeName;   //单据类型（名称）
    /**
     * The To* fields describe the receiving site, and the Guest* fields further down describe a
     * site of their own. Nothing in this class copies one group into the other.
     */
    public String ToGuestID;        //出货站点编码
    public String ToGuestName;      //出货站点名称
    public String Toname;           //收货站点负责人
    public String Toaddress;        //收货站点地址
    public String Totel;            //收货站点负责人电话
    public String Provinces;        //省份
    public String City;             //市
    public String BusinessID;       //业务（编码）
    public String DepartmentID;     //业务部门（编码）
    public String HouseCode;        //配件仓库编码
    public String OrderType;        //箱类别（编码）
    public String GuestCode;        //站点编码
    public String GuestName;        //站点名称
    public String GuestAddress;     //站点地址
    public String GuestTel;         //站点负责人电话
    /**
     * This is the box's own label. Each WHBoxDetail in details has its own BoxNo, and this class
     * does not copy this value into them or check that they match.
     */
    public String BoxNo;            //箱标（箱子编码）
    public String TransferNo;       //中转批次号
    /**
     * Qty is stored as given and is not derived from details. It can differ from the list size or
     * the sum of the detail quantities unless the code that fills the box keeps them in step.
     */
    public int Qty;                 //数量
    public int Seqno;               //序号
    /**
     * Stored as a plain int, so the setter accepts any value, not only the two listed in the
     * comment. Readers should not assume other values cannot occur.
     */
    public int HandoverStatus;      //交接状态（是否已交接，0-否，1-是）
    /**
     * The same handover number, person, date and status fields also exist on WHHandover. Nothing
     * here links a box to the handover that lists it, so each copy is set on its own.
     */
    public String HandoverNo;       //交接单号
    public String HandoverPerson;   //交接人
    /**
     * Held as text, unlike CreateDate, which is a java.util.Date. This class does no parsing or
     * format check on it.
     */
    public String HandoverDate;     //交接时间
    public String HouseName;        //配件仓库名称
    public String BusinessName;     //业务名称
    public String DepartmentName;   //业务部门名称
    public String BoxTypeCode;      //箱类型（编码）
    /**
     * The three BigDecimal measures are null by default, not zero. Code that adds them up across
     * boxes must deal with null before it calls add.
     */
    public BigDecimal OutVolume;    //出库体积
    public BigDecimal OutWeight;    //出库重量
    public BigDecimal BoxWeight;    //箱重量
    /**
     * Keeps the list reference it is given. Neither setDetails nor a direct write makes a copy, so
     * later changes to the caller's list show up here and in toString. It stays null until it is
     * set.
     */
    public List<WHBoxDetail> details;  //箱详情(包）
    /**
     * A mutable Date. getCreateDate returns this same object, so changing it through the getter
     * also changes this box.
     */
    public Date CreateDate;           //创建时间


    /**
     * Prints every field, though not in declaration order. details prints through List.toString,
     * which calls WHBoxDetail.toString on each entry, so the output grows with the number of
     * packed lines, and a null list prints as details=null.
     */
    @Override
    public String toString() {
        return "WHBox{" +
                "BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", GuestCode='" + GuestCode + '\'' +
                ", GuestName='" + GuestName + '\'' +
                ", GuestAddress='" + GuestAddress + '\'' +
                ", GuestTel='" + GuestTel + '\'' +
                ", BoxNo='" + BoxNo + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", TransferNo='" + TransferNo + '\'' +
                ", Qty=" + Qty +
                ", Seqno=" + Seqno +
                ", HandoverStatus=" + HandoverStatus +
                ", HandoverNo='" + HandoverNo + '\'' +
                ", HandoverPerson='" + HandoverPerson + '\'' +
                ", HandoverDate='" + HandoverDate + '\'' +
                ", HouseName='" + HouseName + '\'' +
                ", BoxTypeCode='" + BoxTypeCode + '\'' +
                ", OutVolume=" + OutVolume +
                ", OutWeight=" + OutWeight +
                ", BoxWeight=" + BoxWeight +
                ", BusinessName='" + BusinessName + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", details=" + details +
                ", CustomerOrderNo='" + CustomerOrderNo + '\'' +
                ", ClientOrderNo='" + ClientOrderNo + '\'' +
                ", RefNo='" + RefNo + '\'' +
                ", COrderType='" + COrderType + '\'' +
                ", COrderTypeName='" + COrderTypeName + '\'' +
                ", ToGuestID='" + ToGuestID + '\'' +
                ", ToGuestName='" + ToGuestName + '\'' +
                ", Toname='" + Toname + '\'' +
                ", Toaddress='" + Toaddress + '\'' +
                ", Totel='" + Totel + '\'' +
                ", Provinces='" + Provinces + '\'' +
                ", City='" + City + '\'' +
                ", CreateDate=" + CreateDate +
                '}';
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getCustomerOrderNo() {
        return CustomerOrderNo;
    }

    public void setCustomerOrderNo(String customerOrderNo) {
        CustomerOrderNo = customerOrderNo;
    }

    public String getClientOrderNo() {
        return ClientOrderNo;
    }

    public void setClientOrderNo(String clientOrderNo) {
        ClientOrderNo = clientOrderNo;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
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

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getGuestCode() {
        return GuestCode;
    }

    public void setGuestCode(String guestCode) {
        GuestCode = guestCode;
    }

    public String getGuestName() {
        return GuestName;
    }

    public void setGuestName(String guestName) {
        GuestName = guestName;
    }

    public String getGuestAddress() {
        return GuestAddress;
    }

    public void setGuestAddress(String guestAddress) {
        GuestAddress = guestAddress;
    }

    public String getGuestTel() {
        return GuestTel;
    }

    public void setGuestTel(String guestTel) {
        GuestTel = guestTel;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getTransferNo() {
        return TransferNo;
    }

    public void setTransferNo(String transferNo) {
        TransferNo = transferNo;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getSeqno() {
        return Seqno;
    }

    public void setSeqno(int seqno) {
        Seqno = seqno;
    }

    public int getHandoverStatus() {
        return HandoverStatus;
    }

    public void setHandoverStatus(int handoverStatus) {
        HandoverStatus = handoverStatus;
    }

    public String getHandoverNo() {
        return HandoverNo;
    }

    public void setHandoverNo(String handoverNo) {
        HandoverNo = handoverNo;
    }

    public String getHandoverPerson() {
        return HandoverPerson;
    }

    public void setHandoverPerson(String handoverPerson) {
        HandoverPerson = handoverPerson;
    }

    public String getHandoverDate() {
        return HandoverDate;
    }

    public void setHandoverDate(String handoverDate) {
        HandoverDate = handoverDate;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getBoxTypeCode() {
        return BoxTypeCode;
    }

    public void setBoxTypeCode(String boxTypeCode) {
        BoxTypeCode = boxTypeCode;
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

    public BigDecimal getBoxWeight() {
        return BoxWeight;
    }

    public void setBoxWeight(BigDecimal boxWeight) {
        BoxWeight = boxWeight;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from it changes this box's
     * contents.
     */
    public List<WHBoxDetail> getDetails() {
        return details;
    }

    public void setDetails(List<WHBoxDetail> details) {
        this.details = details;
    }
}
