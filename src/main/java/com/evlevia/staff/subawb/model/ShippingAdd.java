/*
 * Holds one shipping record as plain data: order, vehicle, driver and receiver information, piece
 * count, weight, volume, charge amounts, picture fields, line and route identifiers, and a list of
 * ShippingDetailAdd lines. Compared with Shipping it adds ReceiveCompanyCode and the PickLine and
 * Route fields, presets InputType to "PDA" and uses ShippingDetailAdd for its lines. Every getter
 * and setter only reads or assigns its field, with no validation, and every number other than Pcs
 * and id is kept as text.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so serializing an instance also writes its details list and each ShippingDetailAdd
 * in it, which is itself Serializable; any field added here has to be serializable as well for the
 * whole object graph to serialize.
 */
public class ShippingAdd implements Serializable {
    /**
     * A private int reached only through the accessor methods; it reads 0 until setId is called.
     */
    private int id;                             //标识
    public String ShippingID;                   //标识
    public String DType;                        //送货类型
    public String OrderNo;                      //订单号
    public String CarNumber;                    //车牌
    public String GetName;                      //装卸工
    public String Name;                         //名称
    /**
     * A primitive int, so an unset count reads 0 rather than null.
     */
    public int Pcs;                             //件数
    public String Weight;                       //重量
    public String Volume;                       //体积
    public String Money;                        //货款
    public String InsuranceMoney;               //保险费
    public String DeliveryMoney;                //送货费
    public String SendMoney;                    //出车费
    public String OtherMoney;                   //其他费用
    /**
     * Kept as text alongside the separate charge fields; nothing in this class adds those fields
     * up or checks that they agree with Total.
     */
    public String Total;                        //总运费
    public String No;                           //司机工号
    public String Company;                      //司机所属公司
    public String Tel;                          //电话
    public String Pay;                          //结算方式
    public String SendTime;                     //调度时间
    public String OpenId;                       //发货人微信OpenId
    public String Fdest;                        //目的地简码
    public String Fcity;                        //目的地中文名称
    public String ReceiveCompany;               //收货公司名称
    public String ReceiveCompanyCode;           //公司代码
    public String Type;                         //是否提货
    public String Remark;                       //备注
    public String pic1;                         //件数标识
    public String pic2;                         //称重标识
    public String pic3;                         //称体积
    public String VehicleType;                  //车辆类型
    public String Driver;                       //司机微信名
    public String DPhone;                       //司机手机号
    /**
     * Preset at construction, so every new record carries "PDA" unless a caller overwrites it
     * through setInputType or the public field; null is also accepted.
     */
    public String InputType = "PDA";            //输入类型
    /**
     * These four line and route fields exist here but not in Shipping, so any code that copies
     * between the two types has to handle them separately.
     */
    public String PickLineID;                   //采集线路编号

    public String PickLineName;                 //采集线路名称
    public String RouteID;                      //派件编号
    public String RouteName;                    //派件路线名称

    /**
     * Starts empty rather than null, so detail lines can be added to a fresh object straight away
     * through getDetails.
     */
    private List<ShippingDetailAdd> details = new ArrayList<>();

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
     * The parameter has the same name as the field, so this.DType is required; a bare DType =
     * DType would assign the parameter to itself and leave the field unchanged. setDPhone and the
     * pic setters use the same form.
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

    public String getReceiveCompanyCode() {
        return ReceiveCompanyCode;
    }

    /**
     * Set separately from ReceiveCompany; nothing here keeps the code and the name in step.
     */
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

    public String getInputType() {
        return InputType;
    }

    /**
     * Overwrites the "PDA" default for this record only; each detail line keeps its own InputType,
     * so changing this one leaves them untouched.
     */
    public void setInputType(String inputType) {
        InputType = inputType;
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

    /**
     * Returns the live list, not a copy, so changes made through the result change this record.
     */
    public List<ShippingDetailAdd> getDetails() {
        return details;
    }

    /**
     * Stores the given reference as is, so the caller and this record share one list afterwards;
     * null is accepted.
     */
    public void setDetails(List<ShippingDetailAdd> details) {
        this.details = details;
    }
}
