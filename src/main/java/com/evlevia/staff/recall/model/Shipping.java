/*
 * Represents one shipment record: reference numbers, sender and receiver text, vehicle and driver
 * details, charge amounts, picture references, route and pick-line identifiers, and a list of
 * detail lines typed by the subawb package's ShippingDetail. Values are set and read one field at
 * a time, with nothing derived or checked. Most fields are public and also wrapped by get/set
 * pairs over that same field. Only id and details are private, so those two can be reached only
 * through their accessors.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of a Shipping also writes the details list and its elements. It succeeds only
 * when every ShippingDetail in the list is itself serializable.
 */
public class Shipping implements Serializable{

    public String ShippingID;
    public String DType;
    public String OrderNo;
    public String CarNumber;
    public String GetName;
    public String Name;
    /**
     * Pcs and State are the only int fields besides id. They read 0 until set, and an unset value
     * cannot be told apart from an explicit zero.
     */
    public int Pcs;
    public String Weight;
    public String Volume;
    /**
     * Money through Total are kept as strings, and no sum is computed here. Total holds whatever
     * was stored and need not equal the other charges added together; any arithmetic needs parsing
     * first.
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
    /**
     * SendTime and CreateDate are text with no enforced format. Sorting them as strings orders
     * them by time only if every producer writes the same fixed-width layout.
     */
    public String SendTime;
    public String OpenId;
    public String Fdest;
    public String Fcity;
    public String ReceiveCompany;
    public String Type;
    public String Remark;
    /**
     * The three picture slots are separate strings rather than a list. Adding another picture
     * therefore means adding another field and accessor pair.
     */
    public String pic1;
    public String pic2;
    public String pic3;
    public String VehicleType;
    public String Driver;
    public String DPhone;
    public String InputType;
    public int State;
    public String Inuser;
    public String CreateBy;
    public String CreateDate;
    /**
     * Starts as an empty ArrayList, so getDetails on a freshly built object returns a list that is
     * ready for adding. Only setDetails(null) can make it null.
     */
    private List<com.evlevia.staff.subawb.model.ShippingDetail> details = new ArrayList<>();
    public String ReceiveCompanyCode;
    public String PicklineName;
    public String PicklineID;
    public String RouteID;
    public String RouteName;

    /**
     * Private int kept separate from the ShippingID string. Nothing here ties the two together,
     * and it reads 0 until setId is called.
     */
    private int id;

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

    /**
     * With two leading capitals the JavaBeans property name stays DType (likewise DPhone). GetName
     * differs: its getter getGetName yields the property getName.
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

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String CarNumber) {
        this.CarNumber = CarNumber;
    }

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

    public void setVehicleType(String VehicleType) {
        this.VehicleType = VehicleType;
    }

    public String getDriver() {
        return Driver;
    }

    public void setDriver(String Driver) {
        this.Driver = Driver;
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

    public void setInputType(String InputType) {
        this.InputType = InputType;
    }

    public int getState() {
        return State;
    }

    /**
     * Stores any int as given; no set of allowed state values is checked here.
     */
    public void setState(int State) {
        this.State = State;
    }

    public String getInuser() {
        return Inuser;
    }

    public void setInuser(String Inuser) {
        this.Inuser = Inuser;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String CreateBy) {
        this.CreateBy = CreateBy;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the result changes
     * this object's details directly.
     */
    public List<com.evlevia.staff.subawb.model.ShippingDetail> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up here. Passing null leaves getDetails returning null.
     */
    public void setDetails(List<com.evlevia.staff.subawb.model.ShippingDetail> details) {
        this.details = details;
    }

    public String getReceiveCompanyCode() {
        return ReceiveCompanyCode;
    }

    public void setReceiveCompanyCode(String ReceiveCompanyCode) {
        this.ReceiveCompanyCode = ReceiveCompanyCode;
    }

    public String getPicklineName() {
        return PicklineName;
    }

    public void setPicklineName(String PicklineName) {
        this.PicklineName = PicklineName;
    }

    public String getPicklineID() {
        return PicklineID;
    }

    public void setPicklineID(String PicklineID) {
        this.PicklineID = PicklineID;
    }

    public String getRouteID() {
        return RouteID;
    }

    public void setRouteID(String RouteID) {
        this.RouteID = RouteID;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String RouteName) {
        this.RouteName = RouteName;
    }
}
