/*
 * Holds the fields used to enter a new shipping order. It has the same sender, receiver, fee,
 * route and vehicle data as Shipping, plus a numeric ShippingType, an AwbnoDate entry time and a
 * PickLineID and PickLineName pair. It has no detail list and no State, Inuser, CreateBy or
 * CreateDate. Every field except id is public, and every field has a getter and setter over the
 * same storage. InputType starts as PDA, so a caller that never sets it keeps that value.
 */
package com.evlevia.staff.thirdpartlogistic.model;

import java.io.Serializable;

public class ShippingAdd implements Serializable {

    /**
     * A private int key that reads 0 on a new object and changes only through setId.
     */
    private int id;//主键

    public String ShippingID;//明细单号

    public String DType;//单类型

    /**
     * ShippingType is a primitive int, so an unset type reads 0, and nothing here restricts which
     * numbers are allowed.
     */
    public int ShippingType;//'线路分类',

    public String OrderNo;//入库编号

    public String CarNumber;//车牌号

    public String GetName;//  '收货方',

    public String Name;//发货方

    /**
     * Pcs is an int that defaults to 0, while Weight, Volume and all the money fields are Strings
     * holding whatever text the caller sets.
     */
    public int Pcs;//总件数

    public String Weight;//总重量

    public String Volume;//体积

    public String Money;//单据货款

    public String InsuranceMoney;//   '保价费',

    public String DeliveryMoney;//   '接货费',

    public String SendMoney;//送货费用

    public String OtherMoney;//其他费

    /**
     * Total is stored as given; no code here sums Money, InsuranceMoney, DeliveryMoney, SendMoney
     * or OtherMoney into it.
     */
    public String Total;//  '合计费用',

    public String No;//订单编号

    public String Company;//代理签收人

    public String Tel;//联系方式

    public String Pay;//付款方式

    public String SendTime;//送货时间

    /**
     * OpenId stays null unless a caller sets it, so code that reads it must handle null.
     */
    public String OpenId;//若从公众号下单，则保存用户id

    public String Fdest;//目的地

    public String Fcity;//始发地

    public String ReceiveCompany;//'到站',

    /**
     * ReceiveCompany and ReceiveCompanyCode use the same names as in Shipping and PickLine, so
     * their values line up across the three types by name.
     */
    public String ReceiveCompanyCode;// '到站',

    public String Type;

    public String Remark;

    public String pic1;

    public String pic2;

    public String pic3;

    public String VehicleType;

    public String Driver;

    public String DPhone;

    /**
     * AwbnoDate is free text and is not parsed or checked against any date format here.
     */
    public String AwbnoDate;//     '录单时间',

    /**
     * These are spelled PickLineID and PickLineName with a capital L, while Shipping uses
     * PicklineID and PicklineName. Code that copies values by property name will not pair them
     * automatically.
     */
    public String PickLineID;//     '线路编码,',

    public String PickLineName;//    '线路名称',

    /**
     * The field initialiser runs on every construction, so each new ShippingAdd starts with
     * InputType equal to PDA. setInputType replaces that value, and setInputType(null) clears it.
     */
    public String InputType = "PDA";//'入单方式',

    /**
     * Apart from InputType, leaves fields at their defaults: 0 for id, ShippingType and Pcs, and
     * null for the other Strings.
     */
    public ShippingAdd() {
    }

    @Override
    public String toString() {
        // Prints every field, including the default InputType, so a fresh object's text ends with
        // PickLineName='null', InputType='PDA'}.
        return "ShippingAdd{" +
                "id=" + id +
                ", ShippingID='" + ShippingID + '\'' +
                ", DType='" + DType + '\'' +
                ", ShippingType=" + ShippingType +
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
                ", AwbnoDate='" + AwbnoDate + '\'' +
                ", PickLineID='" + PickLineID + '\'' +
                ", PickLineName='" + PickLineName + '\'' +
                ", InputType='" + InputType + '\'' +
                '}';
    }

    /**
     * The accessors for the three fields this type has beyond Shipping come first. Each reads or
     * overwrites its field with no checks.
     */
    public String getAwbnoDate() {
        return AwbnoDate;
    }

    public void setAwbnoDate(String awbnoDate) {
        AwbnoDate = awbnoDate;
    }

    public String getPickLineID() {
        return PickLineID;
    }

    public void setPickLineID(String pickLineID) {
        PickLineID = pickLineID;
    }

    public String getPickLineName() {
        return PickLineName;
    }

    public void setPickLineName(String pickLineName) {
        PickLineName = pickLineName;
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
     * getGetName returns GetName and getName returns Name; they are separate fields.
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
     * Returns PDA on a fresh object because of the field initialiser, unless setInputType has
     * replaced it.
     */
    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    /**
     * The getter returns the int, and the setter overwrites it without any check.
     */
    public int getShippingType() {
        return ShippingType;
    }

    public void setShippingType(int shippingType) {
        ShippingType = shippingType;
    }
}
