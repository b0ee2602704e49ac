/*
 * Holds one address record as a serializable value object: business and guest identity, addressee,
 * contact, company, location, delivery route and union ID. Every field is public and also has a
 * getter and setter that read or write it directly with no checks, so writing the field and
 * calling the setter have the same effect. toString prints all nineteen fields for logging.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/**
 * Instances can be written with Java serialization. Because no serialVersionUID is declared, the
 * JVM works one out from the class shape, so adding, removing or renaming a field makes data saved
 * under the old shape fail to read back.
 */
public class Address implements Serializable {
    public String GuestName;
    public String BusinessName;
    /**
     * IsMarket is the only numeric field, so a new Address has it at 0 while every String field
     * starts as null.
     */
    public int IsMarket;
    public String BusinessID;
    public String AddresseeID;
    public String AddresseeName;
    public String GuestID;
    public String Company;
    public String CompanyShort;
    public String ContactID;
    public String Phone;
    public String Provinces;
    public String City;
    public String Area;
    public String FDest;
    public String Address;
    public String Email;
    public String DeliveryRoute;
    public String UnionID;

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
     * The parameter has the same name as the field, so this. is needed here; the other setters
     * take a lower-case parameter and can assign the capitalised field directly.
     */
    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    public String getAddress() {
        return Address;
    }

    /**
     * Inside this class a bare Address in an expression means the field, not the class name, so
     * this line writes the field.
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

    @Override
    public String toString() {
        // The label reads AddressID although the class is Address. String fields are wrapped in
        // single quotes and print as 'null' when unset, while IsMarket prints bare, for example
        // IsMarket=0.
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
}
