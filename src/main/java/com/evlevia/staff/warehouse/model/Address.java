/*
 * Serializable data record holding a customer's business, addressee, contact and address fields.
 * Every field is public and also has a getter and setter, so both paths read and write the same
 * value. toString joins all nineteen fields into one line for logging.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field makes previously serialized copies unreadable.
 */
public class Address implements Serializable {

    //客户名称 GuestName    业务类型名称 BusinessName    是否市场单 IsMarket
    public String GuestName;
    public String BusinessName;
    /**
     * A plain int, so it defaults to 0 when never set, and toString prints it without quotes.
     */
    public int IsMarket;

    //业务编码 BusinessID 收货人代码 AddresseeID 收货人姓名 AddresseeName
    //客户代码 GuestID 公司简称 CompanyShort 公司名称 Company
    public String BusinessID;
    /**
     * AddresseeID and AddresseeName are stored independently; nothing here keeps them consistent
     * with each other.
     */
    public String AddresseeID;
    public String AddresseeName;
    public String GuestID;
    public String Company;
    public String CompanyShort;

    //联系人代码 ContactID 电话 Phone 省份 Provinces
    //城市 City 县 Area 服务营业部 FDest
    //地址 Address 电邮 Email 走货路线 DeliveryRoute 联运方式代码 UnionID
    public String ContactID;
    public String Phone;
    public String Provinces;
    public String City;
    public String Area;
    public String FDest;
    /**
     * Inside this class, the simple name Address in an expression means this field, not the type,
     * which is why getAddress and setAddress compile as plain field access.
     */
    public String Address;
    public String Email;
    public String DeliveryRoute;
    public String UnionID;

    @Override
    public String toString() {
        // The label reads AddressID rather than the class name; null fields print as the text
        // null, since concatenation is used.
        return "AddressID{" +
                "GuestName='" + GuestName + '\'' +
                ", BusinessName='" + BusinessName + '\'' +
                ", IsMarket=" + IsMarket +
                ", BusinessID='" + BusinessID + '\'' +
                ", AddresseeID='" + AddresseeID + '\'' +
                ", AddresseeName='" + AddresseeName + '\'' +
                ", GuestID='" + GuestID + '\'' +
                ", Company='" + Company + '\'' +
                ", CompanyShort='" + CompanyShort + '\'' +
                ", ContactID='" + ContactID + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Provinces='" + Provinces + '\'' +
                ", City='" + City + '\'' +
                ", Area='" + Area + '\'' +
                ", FDest='" + FDest + '\'' +
                ", Address='" + Address + '\'' +
                ", Email='" + Email + '\'' +
                ", DeliveryRoute='" + DeliveryRoute + '\'' +
                ", UnionID='" + UnionID + '\'' +
                '}';
    }

    public String getGuestName() {
        return GuestName;
    }

    public void setGuestName(String guestName) {
        GuestName = guestName;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public int getIsMarket() {
        return IsMarket;
    }

    public void setIsMarket(int isMarket) {
        IsMarket = isMarket;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getAddresseeID() {
        return AddresseeID;
    }

    public void setAddresseeID(String addresseeID) {
        AddresseeID = addresseeID;
    }

    public String getAddresseeName() {
        return AddresseeName;
    }

    public void setAddresseeName(String addresseeName) {
        AddresseeName = addresseeName;
    }

    public String getGuestID() {
        return GuestID;
    }

    public void setGuestID(String guestID) {
        GuestID = guestID;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getCompanyShort() {
        return CompanyShort;
    }

    public void setCompanyShort(String companyShort) {
        CompanyShort = companyShort;
    }

    public String getContactID() {
        return ContactID;
    }

    public void setContactID(String contactID) {
        ContactID = contactID;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getProvinces() {
        return Provinces;
    }

    public void setProvinces(String provinces) {
        Provinces = provinces;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getFDest() {
        return FDest;
    }

    /**
     * The this qualifier is needed because the parameter has the field's name; without it, the
     * value would be assigned to itself and the field left unchanged.
     */
    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getDeliveryRoute() {
        return DeliveryRoute;
    }

    public void setDeliveryRoute(String deliveryRoute) {
        DeliveryRoute = deliveryRoute;
    }

    public String getUnionID() {
        return UnionID;
    }

    /**
     * Like every setter here, it stores the argument as given, null included, with no checks.
     */
    public void setUnionID(String unionID) {
        UnionID = unionID;
    }
}
