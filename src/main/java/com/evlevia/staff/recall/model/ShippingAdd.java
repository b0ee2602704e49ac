/*
 * Holds one waybill entry as a flat Serializable bean: shipper and receiver names, piece count,
 * weight, volume and each fee, plus vehicle and driver, pickup line and trunk route, three picture
 * values and the record's source. Every field except id is public, so callers can read and write a
 * field directly or through its getter and setter. Both paths reach the same field, and nothing is
 * checked or derived on the way. Only InputType starts with a value, the literal "PDA", so a
 * record built without setting it still reports that source.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one gives null Strings, int fields of 0
 * and InputType "PDA". No serialVersionUID is declared, so Java serialization derives one from the
 * class shape. Adding, removing or retyping a field changes that value, and instances stored or
 * sent in the older shape then fail to deserialize.
 */
public class ShippingAdd implements Serializable {

    /**
     * ID
     */
    private int id;
    /**
     * Unlike its neighbours this field has no doc comment. Because it is public, it can be written
     * directly as well as through setShippingID, and toString prints it quoted just after id.
     */
    public String ShippingID;

    /**
     * 运单种类
     */
    public String DType;

    /**
     * 线路类型
     */
    public int ShippingType;

    /**
     * 订单号
     */
    public String OrderNo;

    /**
     * 车牌号
     */
    public String CarNumber;

    /**
     * 发货人
     */
    public String GetName;

    /**
     * 收货人
     */
    public String Name;

    /**
     * 件数
     */
    public int Pcs;

    /**
     * 重量
     */
    public String Weight;

    /**
     * 体积
     */
    public String Volume;

    /**
     * 运费
     */
    public String Money;

    /**
     * 保价费
     */
    public String InsuranceMoney;

    /**
     * 代收货款
     */
    public String DeliveryMoney;

    /**
     * 送货费
     */
    public String SendMoney;

    /**
     * 其它费用
     */
    public String OtherMoney;

    /**
     * 总运费
     */
    public String Total;

    /**
     * 开单人
     */
    public String No;

    /**
     * 公司
     */
    public String Company;

    /**
     * 电话
     */
    public String Tel;

    /**
     * 付款方式
     */
    public String Pay;

    /**
     * 发货时间
     */
    public String SendTime;

    /**
     * openid
     */
    public String OpenId;

    /**
     * 到达网点
     */
    public String Fdest;

    /**
     * 到达城市
     */
    public String Fcity;

    /**
     * 接货单位
     */
    public String ReceiveCompany;

    /**
     * 接货单位标记
     */
    public String ReceiveCompanyCode;

    /**
     * 类型
     */
    public String Type;

    /**
     * 备注
     */
    public String Remark;

    /**
     * 图片1
     */
    public String pic1;

    /**
     * 图片2
     */
    public String pic2;

    /**
     * 图片3
     */
    public String pic3;

    /**
     * 车型
     */
    public String VehicleType;

    /**
     * 司机姓名
     */
    public String Driver;

    /**
     * 司机电话
     */
    public String DPhone;

    /**
     * 批量打印--提货单号
     */
    public String AwbnoDate;

    /**
     * 提货线路编码
     */
    public String PickLineID;

    /**
     * 提货线路名称
     */
    public String PickLineName;

    /**
     * 干线路线ID
     */
    public String RouteID;

    /**
     * 干线路线名称
     */
    public String RouteName;

    /**
     * 单据信息来源
     */
    public String InputType="PDA";



    /**
     * Builds the text by plain concatenation, so a null String field prints as 'null' inside
     * quotes and looks the same as a field holding the word null. The int fields id, ShippingType
     * and Pcs print unquoted, for example Pcs=0 when the count was never set.
     */
    @Override
    public String toString() {
        // Fields appear in declaration order, from id through InputType. A newly added field must
        // be appended here by hand, or it will not show up in logged output.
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

    /**
     * RouteID and RouteName, like PickLineID and PickLineName, are independent strings. Nothing
     * links an ID to its name, so setting one never updates the other.
     */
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
     * AwbnoDate is a String, like every time-like value in this class, so its format is whatever
     * the caller supplies and nothing here parses it.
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

    /**
     * id is the only private field, so this getter and setId are the only way outside code can
     * reach it. It reads 0 until set.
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

    public void setShippingID(String shippingID) {
        ShippingID = shippingID;
    }

    public String getDType() {
        return DType;
    }

    /**
     * The parameter has the same name as the field, so this. is required. A bare DType = DType
     * would assign the parameter to itself and leave the field unchanged.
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
     * Returns the GetName field, not Name. getName below returns Name, so take care to pick the
     * right accessor when mapping this bean by property name.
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

    /**
     * Pcs is the only quantity held as an int, while Weight and Volume are Strings. An unset piece
     * count therefore reads 0, whereas unset weight and volume read null.
     */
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

    /**
     * Total is stored exactly as given. Nothing here adds up Money, InsuranceMoney, DeliveryMoney,
     * SendMoney and OtherMoney, so a caller that changes any fee must set Total itself to keep
     * them consistent.
     */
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

    /**
     * The three picture setters use this. because each parameter shares its field's name. The
     * three values are independent, so setting pic2 leaves pic1 and pic3 as they were.
     */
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

    /**
     * As in setDType, this. is needed here because the parameter is also named DPhone.
     */
    public void setDPhone(String DPhone) {
        this.DPhone = DPhone;
    }

    /**
     * Returns "PDA" when setInputType was never called, because of the field initializer. Calling
     * setInputType(null) replaces that default with null.
     */
    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    /**
     * ShippingType is an int, so 0 is both its default and a value that can be set. A reader of
     * this bean cannot tell an unset line type from one explicitly set to 0.
     */
    public int getShippingType() {
        return ShippingType;
    }

    public void setShippingType(int shippingType) {
        ShippingType = shippingType;
    }
}
