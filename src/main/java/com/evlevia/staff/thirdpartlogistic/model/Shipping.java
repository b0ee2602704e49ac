/*
 * Carries one shipping order. It holds vehicle and driver, sender and receiver, piece count,
 * weight and volume, several fee amounts kept as text, payment, route and station codes, three
 * picture slots, a numeric state, audit fields, and a list of ShippingDetail lines. Only id and
 * details are private, so they change only through setId and setDetails. Every other field is
 * public, and every field has a getter and setter over the same storage. Compared with
 * ShippingAdd, it has the detail list but no ShippingType, no AwbnoDate and no default InputType.
 */
package com.evlevia.staff.thirdpartlogistic.model;

import com.evlevia.staff.subawb.model.ShippingDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Shipping implements Serializable {

    /**
     * A private int key, separate from the public String ShippingID. It starts at 0 and is
     * reachable only through getId and setId, so a bean mapper sees it as the property id.
     */
    private int id;

    public String ShippingID;

    public String DType;

    public String OrderNo;

    public String CarNumber;

    public String GetName;//  '收货方',

    public String Name;

    /**
     * Pcs is a primitive int count that defaults to 0. Weight and Volume below are Strings that
     * can be null or any text, and no code here converts them to numbers.
     */
    public int Pcs;

    public String Weight;

    public String Volume;

    /**
     * Money and the fee fields down to Total are all Strings. Nothing in this class adds the fees
     * up, so Total holds only what a caller sets and can differ from the sum of the parts.
     */
    public String Money;

    public String InsuranceMoney;//   '保价费',

    public String DeliveryMoney;//   '接货费',

    public String SendMoney;

    public String OtherMoney;

    public String Total;//  '合计费用',

    public String No;

    public String Company;

    public String Tel;

    public String Pay;

    public String SendTime;//   '送货时间',

    public String OpenId;

    public String Fdest;//   '目的地',

    public String Fcity;//   '始发地',

    /**
     * These have the same names and types as the ReceiveCompany pair in PickLine. PicklineName and
     * PicklineID below carry the same route notes as PickLine's LineName and LineID.
     */
    public String ReceiveCompany;//   '到站',

    public String ReceiveCompanyCode;// '到站',

    public String PicklineName;//    '线路名称',

    public String PicklineID;//     '线路编号',

    public String Type;

    public String Remark;

    /**
     * pic1 to pic3 each hold one String, and each may be null independently of the other two.
     */
    public String pic1;

    public String pic2;

    public String pic3;

    public String VehicleType;

    public String Driver;

    public String DPhone;

    /**
     * State is a primitive int that reads 0 until it is set. This class gives no meaning to its
     * values and checks no range.
     */
    public int State;

    public String InputType;//   '输入源',

    public String Inuser;// 改卡用户

    public String CreateBy;// 创建用户

    public String CreateDate;// 创建时间

    /**
     * Starts as an empty ArrayList, so getDetails returns a usable list on a new object; it
     * becomes null only if setDetails(null) is called. Java serialization of a Shipping also
     * writes this list, so each element must itself be serializable or writeObject throws
     * NotSerializableException.
     */
    private List<ShippingDetail> details = new ArrayList<>();


    /**
     * Leaves every field at its default: 0 for id, Pcs and State, null for the Strings, and an
     * empty details list.
     */
    public Shipping() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShippingID() {
        return ShippingID;
    }

    public void setShippingID(String shippingID) {
        ShippingID = shippingID;
    }

    /**
     * With two leading capitals, JavaBeans introspection keeps the property name as DType rather
     * than lowering its first letter, and DPhone behaves the same way.
     */
    public String getDType() {
        return DType;
    }

    public void setDType(String DType) {
        this.DType = DType;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }

    /**
     * getGetName reads GetName, while getName just below reads Name; they are two different fields
     * despite the similar accessor names.
     */
    public String getGetName() {
        return GetName;
    }

    public void setGetName(String getName) {
        GetName = getName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getPcs() {
        return Pcs;
    }

    public void setPcs(int pcs) {
        Pcs = pcs;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getInsuranceMoney() {
        return InsuranceMoney;
    }

    public void setInsuranceMoney(String insuranceMoney) {
        InsuranceMoney = insuranceMoney;
    }

    public String getDeliveryMoney() {
        return DeliveryMoney;
    }

    public void setDeliveryMoney(String deliveryMoney) {
        DeliveryMoney = deliveryMoney;
    }

    public String getSendMoney() {
        return SendMoney;
    }

    public void setSendMoney(String sendMoney) {
        SendMoney = sendMoney;
    }

    public String getOtherMoney() {
        return OtherMoney;
    }

    public void setOtherMoney(String otherMoney) {
        OtherMoney = otherMoney;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String no) {
        No = no;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getPay() {
        return Pay;
    }

    public void setPay(String pay) {
        Pay = pay;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public String getFdest() {
        return Fdest;
    }

    public void setFdest(String fdest) {
        Fdest = fdest;
    }

    public String getFcity() {
        return Fcity;
    }

    public void setFcity(String fcity) {
        Fcity = fcity;
    }

    public String getReceiveCompany() {
        return ReceiveCompany;
    }

    public void setReceiveCompany(String receiveCompany) {
        ReceiveCompany = receiveCompany;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String vehicleType) {
        VehicleType = vehicleType;
    }

    public String getDriver() {
        return Driver;
    }

    public void setDriver(String driver) {
        Driver = driver;
    }

    public String getDPhone() {
        return DPhone;
    }

    public void setDPhone(String DPhone) {
        this.DPhone = DPhone;
    }

    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getInuser() {
        return Inuser;
    }

    public void setInuser(String inuser) {
        Inuser = inuser;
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


    /**
     * Returns the list this object holds, not a copy, so adding to or clearing the result changes
     * this Shipping.
     */
    public List<ShippingDetail> getDetails() {
        return details;
    }

    /**
     * Stores the caller's reference as given, so later changes the caller makes to that list show
     * up here, and passing null leaves details null.
     */
    public void setDetails(List<ShippingDetail> details) {
        this.details = details;
    }


    public String getReceiveCompanyCode() {
        return ReceiveCompanyCode;
    }

    public void setReceiveCompanyCode(String receiveCompanyCode) {
        ReceiveCompanyCode = receiveCompanyCode;
    }

    public String getPicklineName() {
        return PicklineName;
    }

    public void setPicklineName(String picklineName) {
        PicklineName = picklineName;
    }

    public String getPicklineID() {
        return PicklineID;
    }

    public void setPicklineID(String picklineID) {
        PicklineID = picklineID;
    }

    @Override
    public String toString() {
        // details is printed through the list's own toString, which calls toString on each
        // ShippingDetail, so an empty list prints as details=[].
        return "Shipping{" +
                "id=" + id +
                ", ShippingID='" + ShippingID + '\'' +
                ", DType='" + DType + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", CarNumber='" + CarNumber + '\'' +
                ", GetName='" + GetName + '\'' +
                ", Name='" + Name + '\'' +
                ", Pcs=" + Pcs +
                ", Weight='" + Weight + '\'' +
                ", Volume='" + Volume + '\'' +
                ", Money='" + Money + '\'' +
                ", InsuranceMoney='" + InsuranceMoney + '\'' +
                ", DeliveryMoney='" + DeliveryMoney + '\'' +
                ", SendMoney='" + SendMoney + '\'' +
                ", OtherMoney='" + OtherMoney + '\'' +
                ", Total='" + Total + '\'' +
                ", No='" + No + '\'' +
                ", Company='" + Company + '\'' +
                ", Tel='" + Tel + '\'' +
                ", Pay='" + Pay + '\'' +
                ", SendTime='" + SendTime + '\'' +
                ", OpenId='" + OpenId + '\'' +
                ", Fdest='" + Fdest + '\'' +
                ", Fcity='" + Fcity + '\'' +
                ", ReceiveCompany='" + ReceiveCompany + '\'' +
                ", ReceiveCompanyCode='" + ReceiveCompanyCode + '\'' +
                ", Type='" + Type + '\'' +
                ", Remark='" + Remark + '\'' +
                ", pic1='" + pic1 + '\'' +
                ", pic2='" + pic2 + '\'' +
                ", pic3='" + pic3 + '\'' +
                ", VehicleType='" + VehicleType + '\'' +
                ", Driver='" + Driver + '\'' +
                ", DPhone='" + DPhone + '\'' +
                ", State=" + State +
                ", InputType='" + InputType + '\'' +
                ", Inuser='" + Inuser + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", PicklineName='" + PicklineName + '\'' +
                ", PicklineID='" + PicklineID + '\'' +
                ", details=" + details +
                '}';
    }
}
