/*
 * Holds one address-book entry: guest, business, addressee, company, contact, phone, region and
 * delivery route data, plus an IsMarket value and a union id. Every field is public and also has a
 * plain getter and setter that store or return the value with no checks, so callers can use either
 * route. The class is Serializable, so instances can travel through Java serialization, for
 * example inside an Android Intent or Bundle, and toString prints every field for logging.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

/**
 * 地址簿类
 */
public class Address implements Serializable {

    public String GuestName;
    public String BusinessName;
    /**
     * The code attaches no meaning or range to this int; it is stored and returned exactly as
     * given.
     */
    public int IsMarket;
    public String BusinessID;
    public String AddresseeID;
    public String AddresseeName;//收货人
    public String GuestID;
    public String Company;
    public String CompanyShort;
    public String ContactID;//联系人ID
    public String Phone;
    public String Provinces;//省
    public String City;
    public String Area;
    public String FDest;//目的地
    /**
     * The field has the same name as the class; inside this class a name in an expression resolves
     * to the variable before the type, so Address = address in the setter writes this field.
     */
    public String Address;//地址
    public String Email;
    public String DeliveryRoute;//运输路线
    public String UnionID;

    @Override
    public String toString() {
        // The printed label starts with AddressID rather than the class name, so logs show that
        // prefix; null fields print as the text null inside the quotes.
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
     * The parameter shares the field's name, so this. is needed; a bare FDest = FDest would assign
     * the parameter to itself and leave the field unchanged.
     */
    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    public String getAddress() {
        return Address;
    }

    /**
     * Writes the field named Address, not the type, by the name resolution rule noted on the
     * field.
     */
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

    public void setUnionID(String unionID) {
        UnionID = unionID;
    }
}
