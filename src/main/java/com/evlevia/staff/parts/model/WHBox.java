/*
 * Models one packing box. It records the business, department and warehouse it belongs to, the
 * customer and recipient details, the waybill and transfer numbers, the box type with outer volume
 * and weights, the handover state, and a list of WHBoxDetail rows for its contents. A WHHandover
 * holds a list of these boxes, so the data nests as handover, then boxes, then detail rows. Every
 * field is public and also has a getter and setter. No method validates or derives a value, so
 * Qty, HandoverStatus and the weights hold whatever was last set.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Serializable, so writing a box also writes its details list and each WHBoxDetail in it, as long
 * as the list implementation itself can be serialized.
 */
public class WHBox implements Serializable {

    /**
     * 业务编号
     */
    public String BusinessID;

    /**
     * 机构代码
     */
    public String DepartmentID;

    /**
     * 所在仓库
     */
    public String HouseCode;

    /**
     * 包装单类型(标准、加急、返厂、CrossDock)
     */
    public String OrderType;

    /**
     * 客户编号
     */
    public String GuestCode;

    /**
     * 客户姓名
     */
    public String GuestName;

    /**
     * 客户地址
     */
    public String GuestAddress;

    /**
     * 客户电话
     */
    public String GuestTel;

    /**
     * 包装箱号
     */
    public String BoxNo;

    /**
     * 运单编号
     */
    public String Awbno;

    /**
     * 转单号
     */
    public String TransferNo;

    /**
     * 货品数量
     */
    public int Qty;

    /**
     * 包装箱的流水号
     */
    public int Seqno;

    /**
     * 交接状态（0：未交接；1：已交接）
     */
    public int HandoverStatus;

    /**
     * 交接单据号
     */
    public String HandoverNo;

    /**
     * 交接人
     */
    public String HandoverPerson;

    /**
     * 交接时间
     */
    public String HandoverDate;

    /**
     * 仓库名称
     */
    public String HouseName;

    /**
     * 包装箱类型
     */
    public String BoxTypeCode;

    /**
     * 外箱体积
     */
    public BigDecimal OutVolume;

    /**
     * 外箱重量
     */
    public BigDecimal OutWeight;

    /**
     * 包装箱自重
     */
    public BigDecimal BoxWeight;

    /**
     * 业务代码名称
     */
    public String BusinessName;

    /**
     * 机构简称
     */
    public String DepartmentName;

    /**
     * 明细包装箱
     */
    public List<WHBoxDetail> details;

    /**
     * 客户订单号
     */
    public String CustomerOrderNo;

    /**
     * 客户包装箱号
     */
    public String ClientOrderNo;

    /**
     * 参考号
     */
    public String RefNo;

    /**
     * 包装类型
     */
    public String COrderType;

    /**
     * 包装类型名称
     */
    public String COrderTypeName;

    /**
     * 客户编号
     */
    public String ToGuestID;

    /**
     * 客户名称
     */
    public String ToGuestName;

    /**
     * 收件人
     */
    public String Toname;

    /**
     * 收件地址
     */
    public String Toaddress;

    /**
     * 收件电话
     */
    public String Totel;

    /**
     * 省份
     */
    public String Provinces;

    /**
     * 城市
     */
    public String City;

    /**
     * This is the only Date field. HandoverDate is kept as a String instead, so the two times are
     * not stored in the same form and cannot be compared directly.
     */
    public Date CreateDate;

    /**
     * Prints all 38 fields. details goes through the list's own toString, which for standard JDK
     * lists calls WHBoxDetail.toString on each row. Output therefore grows with the number of
     * rows; an empty list prints details=[] and a null one prints details=null. CreateDate prints
     * through Date.toString.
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

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field. Without it, the parameter would be assigned to itself and the
     * field would stay unchanged.
     */
    public void setCOrderType(String COrderType) {
        this.COrderType = COrderType;
    }

    public String getCOrderTypeName() {
        return COrderTypeName;
    }

    /**
     * Same name shadowing as in setCOrderType: this. is required for the field to change.
     */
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

    /**
     * BusinessID, DepartmentID and HouseCode are stored as given. Nothing checks them against the
     * matching name fields, BusinessName, DepartmentName and HouseName.
     */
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
     * Qty is its own stored count. It is not summed from the Qty of the detail rows, and nothing
     * here keeps the two in step.
     */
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

    /**
     * The field comment gives 0 for not handed over and 1 for handed over, but the setter accepts
     * any int. This status is also separate from the HandoverStatus of any WHHandover that holds
     * the box.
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

    /**
     * The three BigDecimal measures are null until set, so any arithmetic on them has to check for
     * null first.
     */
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

    /**
     * Returns the stored Date object itself. Changing it through the returned reference changes
     * this box as well.
     */
    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    /**
     * Returns the list reference held by the box, and setDetails stores the caller's list as is.
     * Adding to either side therefore changes the same list. The field is null until set.
     */
    public List<WHBoxDetail> getDetails() {
        return details;
    }

    public void setDetails(List<WHBoxDetail> details) {
        this.details = details;
    }
}
