/*
 * Carries shipment values as a flat set of fields, mostly matching Shipping but without
 * PicklineName, PicklineID, RefAwbno, Inuser, CreateBy, CreateDate, State or any detail list, and
 * adding ShippingType, CheckCarnumber and AwbnoDate. Values live in public fields, reached
 * directly or through accessors that store and return them without checks. A new instance already
 * has InputType set to "PDA", ShippingType and CheckCarnumber at 0, and every other string null.
 * There is no toString, so logging one shows only the class name and hash code.
 */
package com.evlevia.staff.specialline.model;

import java.io.Serializable;

public class ShippingAdd implements Serializable {
    /**
     * Private int key reached only through getId and setId; every other field is public.
     */
    private int id;
    public String ShippingID;
    public String DType;
    public String OrderNo;
    public String CarNumber;
    public String GetName;
    public String Name;
    /**
     * Pcs is a primitive int, so an unset count reads as 0 rather than null.
     */
    public int Pcs;
    public String Weight;
    public String Volume;
    /**
     * The charge fields and Total are separate strings; nothing here derives Total from Money and
     * the other charges.
     */
    public String Money;
    public String InsuranceMoney;
    public String DeliveryMoney;
    public String SendMoney;
    public String OtherMoney;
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
    //接收公司代码
    public String ReceiveCompanyCode;
    //子运单类型
    public int ShippingType;

    /**
     * CheckCarnumber's accessors sit above the field but act on the same value; an instance that
     * never calls the setter reports 0.
     */
    public int getCheckCarnumber() {
        return CheckCarnumber;
    }

    public void setCheckCarnumber(int checkCarnumber) {
        CheckCarnumber = checkCarnumber;
    }

    /**
     * AwbnoDate is free text; no date format is parsed or validated here.
     */
    public String AwbnoDate ;
    public int CheckCarnumber;

    public String getAwbnoDate() {
        return AwbnoDate;
    }

    public void setAwbnoDate(String awbnoDate) {
        AwbnoDate = awbnoDate;
    }

    public String Type;
    public String Remark;
    public String pic1;
    public String pic2;
    public String pic3;
    public String VehicleType;//车型
    public String Driver;//司机
    public String DPhone;//司机电话

    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    /**
     * Preset at construction, so an instance built without calling setInputType still carries
     * "PDA", unlike Shipping whose InputType starts null; setInputType(null) clears it.
     */
    public String InputType = "PDA";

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

    public String RouteID;
    public String RouteName;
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

    public String getReceiveCompanyCode() {
        return ReceiveCompanyCode;
    }

    public void setReceiveCompanyCode(String receiveCompanyCode) {
        ReceiveCompanyCode = receiveCompanyCode;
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

    /**
     * Passes the int through unchanged; no range is checked, so any int, including negatives, is
     * accepted and an untouched field reads 0.
     */
    public int getShippingType() {
        return ShippingType;
    }

    public void setShippingType(int shippingType) {
        ShippingType = shippingType;
    }
}
