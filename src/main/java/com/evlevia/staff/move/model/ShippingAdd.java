/*
 * Gathers the input for creating a new shipment. It carries mostly the same fields as Shipping,
 * plus a waybill date, a car-number check switch and a shipment size type, but without Shipping's
 * status, operator, creation, pick line, reference waybill and detail data. Values pass through
 * public fields or unchecked getters and setters. The only initialized field is InputType, which
 * starts as PDA. The class declares no toString, so printing an instance gives Object's default
 * type-and-hash text.
 */
package com.evlevia.staff.move.model;

import java.io.Serializable;

/**
 * 新增
 */

public class ShippingAdd implements Serializable{

    /**
     * This field is private, reached through getId and setId, and 0 until set.
     */
    private int id;
    /**
     * This getter is declared above its field; methods may use fields declared later in the class,
     * so the order has no effect.
     */
    public int getCheckCarnumber() {
        return CheckCarnumber;
    }

    public void setCheckCarnumber(int checkCarnumber) {
        CheckCarnumber = checkCarnumber;
    }

    /**
     * This is a primitive int, so a new instance starts at 0. Nothing here limits it to 0 or 1, so
     * any other int is stored as given.
     */
    public int CheckCarnumber; // 0:不校验车牌号，1:校验车牌号
    public String ShippingID;//  主键
    public String DType;//  发件类型
    public String OrderNo;//  运单号/送货单号
    public String CarNumber;//  车辆号
    public String GetName;//  到站名
    public String Name;//  代收人
    /**
     * Like SendTime, this is a String, and nothing here parses it or checks that it is a date.
     */
    public String AwbnoDate;// 运单日期
    /**
     * The box count is a primitive int and reads 0 when unset, whereas Weight and Volume stay null
     * until assigned.
     */
    public int Pcs;//  箱数
    public String Weight;//  重量
    public String Volume;//  体积
    /**
     * As in Shipping, the fee fields and Total are separate Strings; nothing here derives Total
     * from the others.
     */
    public String Money;//  货物总价
    public String InsuranceMoney;//  成本(保险费)
    public String DeliveryMoney;//  送货费
    public String SendMoney;//  始发费
    public String OtherMoney;//  其它费用
    public String Total;//  合计金额
    public String No;//  区域编号
    public String Company;//  公司名称/商户名称
    public String Tel;//  联系电话
    public String Pay;//  付款值
    public String SendTime;//  发件日期
    public String OpenId;//  公众号
    public String Fdest;//  目的城市
    public String Fcity;//  收件公司所在城市
    public String ReceiveCompany;//  收件公司
    public String ReceiveCompanyCode;//  收件公司代码
    public String Type;//  件货
    public String Remark;//  备注
    public String pic1;//  车辆图片
    public String pic2;//  车内图片
    public String pic3;//  车尾图片
    public String VehicleType;//  车型
    public String Driver;//  司机
    public String DPhone;//  司机电话
    /**
     * The field initializer sets this on every construction, so an instance reports PDA unless
     * setInputType or a direct write replaces it, including with null.
     */
    public String InputType = "PDA";//  操作类型：PC、PDA
    public String RouteID; //  指定线路ID
    public String RouteName; //  指定线路名称
    /**
     * This defaults to 0 on a new instance, so a caller that never sets it gets the first value
     * the comment lists.
     */
    public int ShippingType; //  0:大件，1:小件

    public int getShippingType() {
        return ShippingType;
    }

    public void setShippingType(int shippingType) {
        ShippingType = shippingType;
    }

    public String getAwbnoDate() {
        return AwbnoDate;
    }

    public void setAwbnoDate(String awbnoDate) {
        AwbnoDate = awbnoDate;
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
     * The setter uses this.DType because the parameter has the field's exact name and would
     * otherwise shadow it.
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
     * Introspection names this property getName, while getName below yields the property name, so
     * the two do not collide.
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
     * This returns PDA on a fresh instance because of the field initializer, not because this
     * method supplies a default.
     */
    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }




}
