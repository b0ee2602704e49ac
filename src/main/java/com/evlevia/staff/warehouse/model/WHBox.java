/*
 * Holds one packed box as a plain serializable record: identifiers for the business, department
 * and warehouse, the sending customer and the recipient, handover fields, BigDecimal volume and
 * weights, and a list of WHBoxDetail lines. Every field is public and also has a getter and setter
 * that read or write that same field with no checks. Code can use either the field or the accessor
 * and will see the same state. toString prints every field, and the detail list inside it prints
 * each WHBoxDetail through that class's own toString.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Serializable, so writing a box also writes its details list and every element in it; the list
 * object passed to setDetails must itself be serializable for that to succeed.
 */
public class WHBox implements Serializable {
    /**
     * Plain text with no format check; WHBoxQuery and WHHandover have a field of the same name,
     * but nothing here links their values.
     */
    public String BusinessID;
    /**
     * 分部代码
     */
    public String DepartmentID;
    /**
     * 仓库代码
     */
    public String HouseCode;
    /**
     * Free text kept separately from COrderType further down; nothing in this class keeps the two
     * in step.
     */
    public String OrderType;
    /**
     * 客户代码
     */
    public String GuestCode;
    /**
     * 客户名称
     */
    public String GuestName;
    /**
     * 客户地址
     */
    public String GuestAddress;
    /**
     * Held as a String, so leading zeros or separators stay exactly as given.
     */
    public String GuestTel;
    /**
     * 箱编号
     */
    public String BoxNo;
    /**
     * 转寄单号
     */
    public String TransferNo;
    /**
     * 数量
     */
    public int Qty;
    /**
     * 配号
     */
    public int Seqno;
    /**
     * 交班状态
     */
    public int HandoverStatus;
    /**
     * 交班单号
     */
    public String HandoverNo;
    /**
     * 当班人员
     */
    public String HandoverPerson;
    /**
     * 当班日期
     */
    public String HandoverDate;
    /**
     * 仓库名称
     */
    public String HouseName;
    /**
     * 箱子型号
     */
    public String BoxTypeCode;
    /**
     * 出库体积
     */
    public BigDecimal OutVolume;
    /**
     * 出库重量
     */
    public BigDecimal OutWeight;
    /**
     * 箱子重量
     */
    public BigDecimal BoxWeight;
    /**
     * 公司名称
     */
    public String BusinessName;
    /**
     * 分部名称
     */
    public String DepartmentName;
    /**
     * 明细
     */
    public List<WHBoxDetail> details;
    /**
     * 箱子创建日期
     */
    public Date CreateDate;
    /**
     * This and ClientOrderNo are also present on each WHBoxDetail, but no code copies them between
     * the box and its lines or checks that they match.
     */
    public String CustomerOrderNo;
    public String ClientOrderNo;
    public String RefNo;//一个表单号码
    public String COrderType;//订单类型
    public String COrderTypeName;//订单类型名称
    public String ToGuestID;//收件人 电商客户编号
    public String ToGuestName;//收件人 电商客户名称
    public String Toname;//收件人 收货人
    public String Toaddress;//收件人 收货人地址
    public String Totel;//收件人 收货人电话
    public String Provinces;//收件人 省
    public String City;//收件人 市

    /**
     * Leaves every reference field null and Qty, Seqno and HandoverStatus at 0, so toString on a
     * fresh box shows Qty=0 and OutVolume=null.
     */
    public WHBox() {
    }

    @Override
    public String toString() {
        // Built by plain concatenation, so an unset string shows as 'null' in quotes, the same as
        // the literal text null. CreateDate is quoted too, in Date.toString form, and comes last
        // even though it is declared before CustomerOrderNo. The details list prints through
        // List.toString, so a box with 3 lines shows three WHBoxDetail{...} blocks inside square
        // brackets.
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
                ", CreateDate='" + CreateDate + '\'' +
                '}';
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

    /**
     * If these accessors are read through java.beans introspection, getCOrderType maps to property
     * name COrderType because its first two letters are capitals, whereas getToname below maps to
     * toname.
     */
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

    /**
     * Returns the stored count as set; it is not recomputed from details, so it can disagree with
     * the number or sum of detail lines.
     */
    public int getQty() {
        return Qty;
    }

    /**
     * Accepts any int, including 0 and negatives; a caller that changes details must update this
     * itself if the two should agree.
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

    /**
     * A bare int with no named values or range check here; 0 is also what a box shows when its
     * status was never set.
     */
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

    /**
     * Kept as text, unlike the Date in CreateDate, so no parsing or format check happens when it
     * is set.
     */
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

    /**
     * Stored without any scale or rounding. BigDecimal.equals counts scale, so 1.0 and 1.00 are
     * unequal under equals even though compareTo returns 0 for them.
     */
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

    /**
     * Independent of OutWeight; no code here adds, subtracts or derives one from the other.
     */
    public void setBoxWeight(BigDecimal boxWeight) {
        BoxWeight = boxWeight;
    }

    /**
     * Returns the stored Date object itself, and Date is mutable, so a caller that changes it
     * changes this box's value.
     */
    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    /**
     * Returns the same list reference that was set, so additions or removals made by the caller
     * change this box; it stays null until setDetails is called.
     */
    public List<WHBoxDetail> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list without copying; null is accepted, and toString then prints
     * details=null.
     */
    public void setDetails(List<WHBoxDetail> details) {
        this.details = details;
    }
}
