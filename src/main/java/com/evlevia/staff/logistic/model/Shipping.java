/*
 * Gathers one shipping record as public fields. Counts and state are ints, while money, weight and
 * volume values are all Strings. It also carries driver, creator, pick line and route fields, plus
 * a list of ShippingDetail lines. Getters and setters only read or assign fields, and nothing here
 * derives Total from the other amounts or checks that fields agree. details starts as an empty
 * ArrayList, so a fresh instance has a non-null list until setDetails replaces it. The private id
 * field is separate from ShippingID.
 */
package com.evlevia.staff.logistic.model;

import com.evlevia.staff.subawb.model.ShippingDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable. The default details list is an ArrayList, which Java can serialize, but its
 * elements must also be serializable for writing to succeed.
 */
public class Shipping  implements Serializable {
    public String DType;
    public String No;
    public String OrderNo;
    public String CarNumber;
    public String GetName;
    public String Name;
    /**
     * Pcs and State are ints, so they default to 0 and cannot be absent the way the String fields
     * can be null.
     */
    public int Pcs;
    public String Weight;
    /**
     * Amounts are kept as text exactly as set. A caller doing arithmetic must parse them and
     * handle null or non-numeric strings itself.
     */
    public String SendMoney;
    public String OtherMoney;
    public String Money;
    public String InsuranceMoney;
    public String InputType;
    public String DeliveryMoney;
    /**
     * Total is not derived here: setting SendMoney or the other amounts leaves it unchanged, so
     * callers must keep it in step.
     */
    public String Total;
    public String Company;
    public String Tel;
    public String Pay;
    public String SendTime;
    public String OpenId;
    public String Inuser;
    public int State;
    public String Fdest;
    public String Fcity;
    public String Remark;
    public String ReceiveCompany;
    public String ReceiveCompanyCode;

    /**
     * pic1 to pic3 are three separate String fields rather than a list, so a fourth picture would
     * need a new field and new accessors.
     */
    public String pic1;
    public String pic2;
    public String pic3;
    //司机
    public String Driver;
    public String DPhone;
    public String Volume;
    public String VehicleType;

    //createuser
    public String CreateBy;
    public String CreateDate;

    //pickLine
    public String PicklineID;
    public String PicklineName;
    //route
    public String RouteID;
    /**
     * RouteID and RouteName are copied values only, with no Route object referenced. Later changes
     * to a Route therefore do not reach this record.
     */
    public String RouteName;

    public String ShippingID;
    public String Type;
    /**
     * Private and lowercase, unlike the public fields, so only getId and setId reach it. It is an
     * int that defaults to 0 and is independent of ShippingID.
     */
    private int id;
    /**
     * Initialized here so that getDetails returns an empty list rather than null on a new
     * instance. getDetails hands out this same list, so adding to the returned list changes this
     * Shipping.
     */
    private List<ShippingDetail> details = new ArrayList<>();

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

    public String getDType() {
        return DType;
    }

    /**
     * this. is required because the parameter has the field's name. The same applies to setDPhone
     * and the pic setters.
     */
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
     * getGetName reads GetName, a field separate from Name, which getName reads. The two are easy
     * to confuse when editing.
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

    public List<ShippingDetail> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list reference as it is and accepts null, after which getDetails returns
     * null.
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

    /**
     * The field is spelled PicklineID with a lowercase l, while ScanDetail uses PickLineID. The
     * accessor names here follow this class's spelling.
     */
    public String getPicklineID() {
        return PicklineID;
    }

    public void setPicklineID(String picklineID) {
        PicklineID = picklineID;
    }

    public String getRouteID() {
        return RouteID;
    }

    public void setRouteID(String routeID) {
        RouteID = routeID;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }
}
