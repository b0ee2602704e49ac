/*
 * Holds one shipping record as plain data: order and vehicle details, piece count, weight, volume,
 * several charge amounts, driver and receiver information, three picture fields and a list of
 * ShippingDetail lines. Every field except id and details is public, and every getter and setter
 * only reads or assigns, with no checks or conversion. Amounts, weight and volume are Strings, so
 * their number format is set by whoever writes and reads them. ShippingAdd carries the same fields
 * plus line and route fields and its own detail type.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so serializing a Shipping also serializes its details list and every
 * ShippingDetail in it; an element type that is not Serializable makes this fail with
 * NotSerializableException.
 */
public class Shipping implements Serializable {
    /**
     * Private and primitive, so it reads 0 until setId is called; the other scalar fields are
     * public and can also be set directly.
     */
    private int id;
    public String ShippingID;
    public String DType;
    public String OrderNo;
    public String CarNumber;
    public String GetName;
    public String Name;
    /**
     * The only numeric count besides id, reading 0 when unset, while Weight, Volume and the money
     * fields below are text and stay null until set.
     */
    public int Pcs;
    public String Weight;
    public String Volume;
    public String Money;
    public String InsuranceMoney;
    public String DeliveryMoney;
    public String SendMoney;
    public String OtherMoney;
    /**
     * Total is stored on its own; nothing in this class derives it from the other charge fields.
     */
    public String Total;
    public String No;
    public String Company;
    public String Tel;
    public String Pay;
    public String SendTime;
    public String OpenId;
    public String Fdest;
    public String Fcity;
    public String ReceiveCompany;
    public String Type;//是否提货
    public String Remark;
    public String pic1;
    public String pic2;
    public String pic3;
    public String VehicleType;//车辆类型
    public String Driver;
    public String DPhone;
    public String InputType;//输入类型

    /**
     * Starts as an empty ArrayList, so getDetails returns a usable list on a new object; it can
     * only become null through setDetails(null).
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
     * The parameter shares the field's name, so this.DType is needed; without it the assignment
     * would reach only the parameter. setDPhone and the pic setters use the same form.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing lines through the result
     * changes this Shipping.
     */
    public List<ShippingDetail> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here as well.
     */
    public void setDetails(List<ShippingDetail> details) {
        this.details = details;
    }
}
