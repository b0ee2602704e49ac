/*
 * Holds one new consignment record as a flat, serializable set of values: waybill and document
 * keys, vehicle and driver, piece count, weight, volume, several fee amounts, destination,
 * receiving company, photo references and route. Every field except id is public. Each field also
 * has a getter and setter that read and write that same field, so direct access and accessor
 * access are interchangeable. No method computes, validates or converts anything. toString only
 * joins all fields into one readable line.
 */
package com.evlevia.staff.logistic.model;

import java.io.Serializable;

/**
 * Serializable with no custom hooks, so default Java serialization writes every non-transient
 * instance field declared below.
 */
public class ShippingAdd implements Serializable {
    /**
     * The one private field: code outside the class reaches it only through getId and setId, and
     * it reads 0 until set.
     */
    private           int    id;                  //ID
    public            String ShippingID;          //运单号 - A
    public            String DType;               //单据类型
    /**
     * A primitive int, so an unset ShippingType reads as 0 and cannot be told apart from an
     * explicit 0; the same holds for Pcs.
     */
    public            int    ShippingType;        //托运类型
    public            String OrderNo;             //单据编号
    public            String CarNumber;           //车牌号
    public            String GetName;             //提货卡编号
    public            String Name;                //货柜编号
    public            int    Pcs;                 //件数
    /**
     * Weight, Volume and all the money fields below are kept as text, so any numeric format or
     * rounding is up to the code that fills or reads them.
     */
    public            String Weight;              //重量
    public            String Volume;              //体积
    public            String Money;               //运费金额
    public            String InsuranceMoney;      //投保金额
    public            String DeliveryMoney;       //送货费
    public            String SendMoney;           //提货费
    public            String OtherMoney;          //其他费用
    /**
     * Nothing in this class adds the fee fields into Total; it keeps whatever value a caller sets,
     * even if that disagrees with their sum.
     */
    public            String Total;               //合计
    public            String No;                  //送货单
    public            String Company;             //送货商
    public            String Tel;                 //客户电话
    public            String Pay;                 //支付方式
    public            String SendTime;            //提货时间
    public            String OpenId;              //微信ID
    public            String Fdest;               //目的站
    public            String Fcity;               //目的城市
    public            String ReceiveCompany;      //收货公司
    public            String ReceiveCompanyCode;  //收货公司代码
    public            String Type;                //合作的公司名称
    public            String Remark;              //备注
    /**
     * Three independent photo slots with no comment of their own; a slot that is never set stays
     * null.
     */
    public            String pic1;
    public            String pic2;
    public            String pic3;
    public            String VehicleType;         //车辆类型
    public            String Driver;              //司机
    public            String DPhone;              //司机电话
    public            String AwbnoDate;           //到站的日期
    /**
     * The only field with an initial value: each new instance starts as "PDA", and setInputType
     * may overwrite it with anything, null included.
     */
    public            String InputType = "PDA";   //数据来源
    /**
     * PickLineID/PickLineName and RouteID/RouteName are two separate pairs that share the same
     * comment; setting one pair never changes the other.
     */
    public            String PickLineID;          //运输路线ID
    public            String PickLineName;        //运输路线名字
    public            String RouteID;          //运输路线ID
    public            String RouteName;        //运输路线名字

    @Override
    public String toString() {
        // Prints all 41 fields in declaration order, except InputType, which is moved to the end.
        // Ints appear bare and strings in single quotes, so an unset string shows as 'null'. For
        // example, a fresh instance prints id=0, ShippingID='null', ShippingType=0, Pcs=0 and ends
        // with InputType='PDA'.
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
                ", RouteID='" + RouteID + '\'' +
                ", RouteName='" + RouteName + '\'' +
                ", InputType='" + InputType + '\'' +
                '}';
    }

    public String getRouteID() {
        return RouteID;
    }

    /**
     * The parameter name differs from the field only in case, so the bare assignment reaches the
     * field; a parameter named RouteID would shadow the field and would need the this. qualifier
     * that setters such as setShippingID use.
     */
    public void setRouteID(String routeID) {
        RouteID = routeID;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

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

    /**
     * The only accessor pair for the private id; every other field can also be read and written
     * directly.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShippingID() {
        return ShippingID;
    }

    public void setShippingID(String ShippingID) {
        this.ShippingID = ShippingID;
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

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String CarNumber) {
        this.CarNumber = CarNumber;
    }

    /**
     * The bean-style accessor for the GetName field, distinct from getName below, which returns
     * the Name field.
     */
    public String getGetName() {
        return GetName;
    }

    public void setGetName(String GetName) {
        this.GetName = GetName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getPcs() {
        return Pcs;
    }

    public void setPcs(int Pcs) {
        this.Pcs = Pcs;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String Weight) {
        this.Weight = Weight;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String Volume) {
        this.Volume = Volume;
    }

    /**
     * Returns the stored text unchanged; nothing is parsed to a number here, so a caller doing
     * arithmetic has to parse it and handle blank or null values itself.
     */
    public String getMoney() {
        return Money;
    }

    public void setMoney(String Money) {
        this.Money = Money;
    }

    public String getInsuranceMoney() {
        return InsuranceMoney;
    }

    public void setInsuranceMoney(String InsuranceMoney) {
        this.InsuranceMoney = InsuranceMoney;
    }

    public String getDeliveryMoney() {
        return DeliveryMoney;
    }

    public void setDeliveryMoney(String DeliveryMoney) {
        this.DeliveryMoney = DeliveryMoney;
    }

    public String getSendMoney() {
        return SendMoney;
    }

    public void setSendMoney(String SendMoney) {
        this.SendMoney = SendMoney;
    }

    public String getOtherMoney() {
        return OtherMoney;
    }

    public void setOtherMoney(String OtherMoney) {
        this.OtherMoney = OtherMoney;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String No) {
        this.No = No;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String Company) {
        this.Company = Company;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getPay() {
        return Pay;
    }

    public void setPay(String Pay) {
        this.Pay = Pay;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String SendTime) {
        this.SendTime = SendTime;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String OpenId) {
        this.OpenId = OpenId;
    }

    public String getFdest() {
        return Fdest;
    }

    public void setFdest(String Fdest) {
        this.Fdest = Fdest;
    }

    public String getFcity() {
        return Fcity;
    }

    public void setFcity(String Fcity) {
        this.Fcity = Fcity;
    }

    public String getReceiveCompany() {
        return ReceiveCompany;
    }

    public void setReceiveCompany(String ReceiveCompany) {
        this.ReceiveCompany = ReceiveCompany;
    }

    public String getReceiveCompanyCode() {
        return ReceiveCompanyCode;
    }

    public void setReceiveCompanyCode(String ReceiveCompanyCode) {
        this.ReceiveCompanyCode = ReceiveCompanyCode;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    /**
     * The accessors for the three photo slots follow the lowercase field names, giving getPic1
     * through getPic3.
     */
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
     * Replaces the "PDA" default; passing null leaves the field null, and toString then prints
     * InputType='null'.
     */
    public void setInputType(String inputType) {
        InputType = inputType;
    }

    public int getShippingType() {
        return ShippingType;
    }

    /**
     * Stores the int as is; no range of allowed shipping types is checked here.
     */
    public void setShippingType(int shippingType) {
        ShippingType = shippingType;
    }
}
