/*
 * Holds one customer address record as plain data: customer and salesperson names and ids, company
 * names, contact, phone, province, city, area, street address, email, delivery route and further
 * ids. Every field is public and also has a getter and setter, so direct field access and the
 * accessors read and write the same state. Implementing Serializable lets the whole record be
 * written with Java serialization, for example into a Bundle or Intent extra.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

public class Address implements Serializable {

	public String GuestName; //客户名称
	public String BusinessName; //业务员姓名
	/**
	 * The only numeric field. It is 0 when unset, and toString prints it without quotes.
	 */
	public int IsMarket;
	public String BusinessID;
	public String AddresseeID;
	public String AddresseeName;
	public String GuestID;
	public String Company;
	public String CompanyShort;
	public String ContactID;
	public String Phone; // 电话
	public String Provinces; // 省
	public String City; //城市
	public String Area; //区域
	public String FDest;
	/**
	 * This field shares the class name. Inside expressions the name resolves to the field, because
	 * a variable obscures a type of the same name there; setAddress and getAddress therefore touch
	 * this text.
	 */
	public String Address; //地址
	public String Email;
	public String DeliveryRoute;
	public String UnionID;

    /**
     * Lists all nineteen fields in declaration order under the prefix "AddressID{", with string
     * values in single quotes. A null field prints as 'null', so a null City gives ",
     * City='null'".
     */
    @Override
    public String toString() {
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

    /**
     * Setters store the value exactly as given, with no null check or trimming.
     */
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
     * The parameter has the same name as the field and hides it, so the assignment needs this. The
     * other setters use lowercase parameters and assign the field directly.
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

    public void setUnionID(String unionID) {
        UnionID = unionID;
    }
}
