/*
 * Gathers what is known about one shipment in one object: identifiers, piece count, weight and
 * volume, several money amounts, sender and receiver data, vehicle and driver, route and pick
 * line, three photo references, entry metadata and a list of detail rows. Almost everything sits
 * in public fields that the getters and setters read and write directly, so code that bypasses the
 * accessors sees the same state; only id, details and detailsScan are private. Amounts, measures
 * and dates are plain strings that no method here parses, computes or checks. toString dumps most
 * fields for logging.
 */
package com.evlevia.staff.specialline.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one and breaks
 * reading older serialized copies; serializing a shipment whose details or detailsScan hold
 * entries also needs those entry types to be serializable, or writing fails.
 */
public class Shipping implements Serializable {


    /**
     * Private int key reached only through getId and setId, unlike the public long ID fields of
     * the other model classes in this package.
     */
    private int id;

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
     * RouteID and RouteName are not part of toString, so they never show up in a logged dump.
     */
    public String RouteID;
    public String RouteName;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String ShippingID;
    public String DType;
    public String OrderNo;
    public String CarNumber;
    public String GetName;
    public String Name;
    /**
     * Pcs is a primitive int defaulting to 0 and is not tied to the size of details; setting one
     * does not change the other.
     */
    public int Pcs;
    /**
     * Weight and Volume are free text, so any unit or number format is whatever the caller stored;
     * nothing here parses them.
     */
    public String Weight;
    public String Volume;
    /**
     * Money, InsuranceMoney, DeliveryMoney, SendMoney, OtherMoney and Total are independent
     * strings: Total is not derived from the others here, so changing one charge leaves Total as
     * it was.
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
    public String Type;
    public String Remark;
    public String pic1;
    public String pic2;
    public String pic3;
    public String VehicleType;//车型
    public String Driver;//司机
    public String DPhone;//司机电话
    /**
     * State is an int here but a String in ShippingQuery, so moving a value between the two needs
     * an explicit conversion by the caller.
     */
    public int State;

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

    /**
     * Starts as null in this class, whereas ShippingAdd presets the same field to "PDA".
     */
    public String InputType;//录入方式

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

    public String Inuser;//系统录入人员
    public String CreateBy;//创建者
    /**
     * CreateDate is plain text rather than a date type, so no ordering or format rule applies to
     * it here.
     */
    public String CreateDate;//创建时间

    /**
     * Returns the live list, not a copy, so a caller that adds or removes entries changes this
     * shipment directly.
     */
    public List<com.evlevia.staff.subawb.model.ShippingDetail> getDetails() {
        return details;
    }

    /**
     * Stores the given reference as is; passing null replaces the empty default, after which
     * getDetails returns null and toString prints details=null.
     */
    public void setDetails(List<com.evlevia.staff.subawb.model.ShippingDetail> details) {
        this.details = details;
    }

    /**
     * Starts as an empty ArrayList so a fresh shipment reports zero details instead of null; the
     * element type lives in the subawb model package and is therefore written fully qualified.
     */
    private List<com.evlevia.staff.subawb.model.ShippingDetail> details=new ArrayList<>();

    public String getReceiveCompanyCode() {
        return ReceiveCompanyCode;
    }

    public void setReceiveCompanyCode(String receiveCompanyCode) {
        ReceiveCompanyCode = receiveCompanyCode;
    }

    //调拨线路名称
    public String PicklineName;
    //调拨线路ID
    public String PicklineID;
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

    public String RefAwbno;//参考运单号
    //扫描子运单
    private List<ShippingScanDetail> detailsScan=new ArrayList<>();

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

    @Override
    public String toString() {
        // Strings appear in single quotes and the ints id, Pcs and State appear bare; the details
        // list prints in ArrayList's bracketed, comma-separated form, each entry rendered by its
        // own toString, and an empty list prints as [].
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
}
