/*
 * Models one shipment record: order numbers, vehicle and driver, receiving company, several fee
 * amounts, operator and creation data, pick line and route links, and a list of detail lines. Data
 * goes in and out through public fields or the matching getters and setters, none of which
 * validate. Money, weight and volume are kept as strings, so no arithmetic happens here. The
 * details list starts empty, is handed out by reference and is printed at the end of toString.
 */
package com.evlevia.staff.move.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 其他类型发件列表
 */
public class Shipping implements Serializable {

    /**
     * This is the only private scalar field. Outside this class it is reached only through getId
     * and setId, and it starts at 0.
     */
    private int id;
    /**
     * This text key is separate from the numeric id above; setting one does not touch the other.
     */
    public String ShippingID;//     主键
    public String DType;//     发件类型
    public String OrderNo;//     运单号/送货单号
    public String CarNumber;//     车辆号
    public String GetName;//     到站名
    public String Name;//     代收人
    /**
     * The box count is a primitive int, so an unset count reads 0 rather than null, unlike the
     * String-typed Weight and Volume.
     */
    public int Pcs;//     箱数
    public String Weight;//     重量
    public String Volume;//     体积
    /**
     * Money through Total are all Strings. Nothing in this class adds the fee fields together, so
     * Total holds only what a caller assigns.
     */
    public String Money;//     货物总价
    public String InsuranceMoney;//     成本(保险费)
    public String DeliveryMoney;//     送货费
    public String SendMoney;//     始发费
    public String OtherMoney;//     其它费用
    public String Total;//     合计金额
    public String No;//     区域编号
    public String Company;//     公司名称/商户名称
    public String Tel;//     联系电话
    public String Pay;//     付款值
    /**
     * SendTime and CreateDate are plain Strings; no date parsing or format check is done here.
     */
    public String SendTime;//     发件日期
    public String OpenId;//     公众号
    public String Fdest;//     目的城市
    public String Fcity;//     收件公司所在城市
    public String ReceiveCompany;//     收件公司
    public String ReceiveCompanyCode;//     收件公司代码
    public String Type;//     件货
    public String Remark;//     备注
    /**
     * pic1 to pic3 are lower-case fields, so their getters yield the properties pic1, pic2 and
     * pic3, exactly as the fields are named.
     */
    public String pic1;//     车辆图片
    public String pic2;//     车内图片
    public String pic3;//     车尾图片
    public String VehicleType;//     车型
    public String Driver;//     司机
    public String DPhone;//     司机电话
    /**
     * This is a primitive int, so a new Shipping starts with State 0; ShippingQuery holds its
     * State filter as a String instead.
     */
    public int State; //     是否已操作
    /**
     * This field has no default here, unlike ShippingAdd, whose InputType starts as PDA.
     */
    public String InputType;//     操作类型：PC、PDA
    public String Inuser;//     操作人
    public String CreateBy;//     创建人
    public String CreateDate;//     创建时间
    public String PicklineName;//  拣货线名称
    public String PicklineID;// 拣货线ID
    public String RefAwbno; //其它单号（区域：整区送货，填写单号明细中其中一单；拣货：每次填写一个拣货根据拣货线设置自动生成一个送货单号）
    public String RouteID; //  指定线路ID
    public String RouteName; //  指定线路名称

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

    /**
     * Introspection keeps the property name DType because its first two letters are capitals; the
     * same holds for getDPhone and DPhone.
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
     * This is the getter for the GetName field. Introspection names this property getName, while
     * getName below yields the property name, so the two do not collide.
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
     * Starts as an empty ArrayList, so getDetails never returns null on a fresh instance; only
     * setDetails(null) can make it null. Because the list is serialized with its owner, each
     * ShippingDetail in it must be Serializable, or writing a Shipping fails with
     * NotSerializableException.
     */
    private List<com.evlevia.staff.subawb.model.ShippingDetail> details = new ArrayList<>();//发件单明细

    /**
     * Returns the list itself, so adding or removing through the result changes this Shipping's
     * details directly.
     */
    public List<com.evlevia.staff.subawb.model.ShippingDetail> getDetails() {
        return details;
    }

    /**
     * Stores the given reference as is, so later changes made through the caller's list show up
     * here too.
     */
    public void setDetails(List<com.evlevia.staff.subawb.model.ShippingDetail> details) {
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

    public String getRefAwbno() {
        return RefAwbno;
    }

    public void setRefAwbno(String refAwbno) {
        RefAwbno = refAwbno;
    }

    @Override
    public String toString() {
        // Concatenates the fields into one line: Strings are quoted, while ints and the list are
        // not. Null Strings print as 'null'. The details list is rendered by the list's own
        // toString, which calls toString on each ShippingDetail in order.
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
                ", RefAwbno='" + RefAwbno + '\'' +
                ", details=" + details +
                '}';
    }

    private List<ShippingScanDetail> detailsScan = new ArrayList<>();
}
