/*
 * Describes one packed box: business, department and house identifiers, guest and To-side contact
 * details, box and order reference numbers, counts, handover state, volume and weight figures, and
 * the WHBoxDetail lines packed in it. A WHHandover groups boxes through its own list of WHBox, so
 * data nests from handover to box to box line. toString follows the same chain, because printing
 * the details list prints each line. Every field is public, and all except ID also have bean
 * accessors. The class stores values only and derives none of them from the others.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class WHBox implements Serializable {
    public String BusinessID;
    public String DepartmentID;
    public String HouseCode;
    public String OrderType;
    public String GuestCode;
    public String GuestName;
    public String GuestAddress;
    public String GuestTel;
    public String BoxNo;
    public String Awbno;
    public String TransferNo;
    /**
     * Qty, Seqno and HandoverStatus are primitive ints, so a new box reports 0 for each, and an
     * unset value cannot be told apart from a real zero. The object-typed numbers (ID and the
     * three BigDecimals) start as null instead.
     */
    public int Qty;
    public int Seqno;
    public int HandoverStatus;
    public String HandoverNo;
    public String HandoverPerson;
    /**
     * ID is a boxed Long with no getter or setter in this class. Bean-based tools therefore see no
     * ID property, and code reaches it only through the public field. It is null until assigned.
     */
    public Long ID;
    /**
     * HandoverDate is kept as text, while CreateDate further down is a java.util.Date. Nothing in
     * this class converts one into the other.
     */
    public String HandoverDate;
    public String HouseName;
    public String BoxTypeCode;
    /**
     * The volume and both weights are BigDecimal and null until set. Their units are not fixed
     * here. When toString runs, a value with a negative scale, such as one built from "1E+3",
     * prints as 1E+3 rather than 1000.
     */
    public BigDecimal OutVolume;
    public BigDecimal OutWeight;
    public BigDecimal BoxWeight;
    public String BusinessName;
    public String DepartmentName;
    /**
     * Holds the box's WHBoxDetail lines. The setter keeps the caller's list reference and the
     * getter returns that same list, so a change made through either side shows in the other. It
     * is null until set.
     */
    public List<WHBoxDetail> details;

    /**
     * These order numbers also appear on each WHBoxDetail, which carries its own CustomerOrderNo,
     * ClientOrderNo and RefNo. Nothing here keeps the box values and the line values in step.
     */
    public String CustomerOrderNo;
    public String ClientOrderNo;
    public String RefNo;
    public String COrderType;
    public String COrderTypeName;

    /**
     * The To-prefixed fields are a separate set of id, name, address and phone strings from the
     * Guest-prefixed ones above. The class never fills one set from the other.
     */
    public String ToGuestID;
    public String ToGuestName;
    public String Toname;
    public String Toaddress;
    public String Totel;

    public String Provinces;
    public String City;
    /**
     * A mutable Date object. The getter and setter pass the object itself, so calling setTime on
     * the returned value changes this box's CreateDate.
     */
    public Date CreateDate;

    @Override
    public String toString() {
        // Joins every field except ID into one line. String values are wrapped in single quotes,
        // while numbers, the date and the list are not, and null fields print as null. For a
        // standard list, a box with two lines prints details=[WHBoxDetail{...}, WHBoxDetail{...}],
        // and an unset list prints details=null.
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

    /**
     * Accepts any int, including negatives. No check ties Qty to the sum of the Qty values on the
     * detail lines.
     */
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

    public List<WHBoxDetail> getDetails() {
        return details;
    }

    /**
     * Stores the reference as given. Passing null later makes getDetails return null, so callers
     * iterating the lines must check for it.
     */
    public void setDetails(List<WHBoxDetail> details) {
        this.details = details;
    }
}
