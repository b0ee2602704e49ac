/*
 * Maps one address record onto an xUtils table named AddressInfo, with each field bound to a
 * column through its @Column annotation. The fields are public and also have getters and setters
 * that store and return values unchanged, so both access paths reach the same state. No method
 * validates, normalises or combines the parts of an address.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "AddressInfo")
public class AddressInfo implements Serializable {
    /**
     * isId = true makes this the table's id column; as a plain int it reads 0 until assigned.
     */
    @Column(
            name = "id", isId = true)
    private int id;

    /**
     * Each column name is given explicitly and matches the field name, so renaming a field leaves
     * its column untouched while editing the name attribute changes which column is read and
     * written.
     */
    @Column(name = "BusinessID")
    public String BusinessID;

    @Column(name = "AddresseeID")
    public String AddresseeID;


    @Column(name = "AddresseeName")
    public String AddresseeName;


    @Column(name = "GuestID")
    public String GuestID;


    @Column(name = "Company")
    public String Company;

    @Column(name = "CompanyShort")
    public String CompanyShort;


    @Column(name = "ContactID")
    public String ContactID;


    @Column(name = "Phone")
    public String Phone;

    /**
     * Provinces, City, Area and Address are separate columns, each stored as given; nothing joins
     * them into a single address string.
     */
    @Column(name = "Provinces")
    public String Provinces;


    @Column(name = "City")
    public String City;

    @Column(name = "Area")
    public String Area;


    @Column(name = "FDest")
    public String FDest;


    @Column(name = "Address")
    public String Address;


    @Column(name = "DeliveryRoute")
    public String DeliveryRoute;


    @Column(name = "TransportDefault")
    public String TransportDefault;


    @Column(name = "PriceTypesDefault")
    public String PriceTypesDefault;


    public String getTransportDefault() {
        return TransportDefault;
    }

    public void setTransportDefault(String transportDefault) {
        TransportDefault = transportDefault;
    }

    public String getPriceTypesDefault() {
        return PriceTypesDefault;
    }

    public void setPriceTypesDefault(String priceTypesDefault) {
        PriceTypesDefault = priceTypesDefault;
    }

    public int getId() {
        return id;
    }

    /**
     * this. is required because the parameter has the same name as the field.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    /**
     * Lowercase parameter against capitalised field, so the bare BusinessID assigns the field; the
     * other setters here use the same pattern.
     */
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
     * The parameter is named exactly like the field, so this.FDest is needed; without it the field
     * would stay unchanged.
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

    public String getDeliveryRoute() {
        return DeliveryRoute;
    }

    public void setDeliveryRoute(String deliveryRoute) {
        DeliveryRoute = deliveryRoute;
    }
}
