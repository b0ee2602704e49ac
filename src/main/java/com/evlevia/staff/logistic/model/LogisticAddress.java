/*
 * Maps one row of the xUtils table LogisticAddress to a plain object. Each annotated field is a
 * column whose name matches the field name exactly, and id is marked as the row id. Every column
 * field except id is public, so code can read or write it directly as well as through the getter
 * and setter pairs. Those pairs only read or assign the field, with no checks or conversion.
 * Implementing Serializable lets an instance be written with Java serialization, and every field
 * is a String or an int.
 */
package com.evlevia.staff.logistic.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "LogisticAddress")
public class LogisticAddress implements Serializable {
    /**
     * Marked isId, so the xUtils mapping treats this column as the row's id. It is the only
     * private field, reachable only through getId and setId, and it holds 0 until set.
     */
    @Column(isId = true, name = "id")
    private int id;
    /**
     * Each column name is given explicitly in its annotation, so renaming a Java field leaves the
     * column name unchanged. Editing a name string, however, changes which table column the field
     * maps to, so the strings must match the columns the table was created with.
     */
    @Column(name = "BusinessID")    public String BusinessID;
    @Column(name = "AddresseeID")           public String AddresseeID;
    @Column(name = "AddresseeName")           public String AddresseeName;
    @Column(name = "GuestID")        public String GuestID;
    @Column(name = "Company")        public String Company;
    @Column(name = "CompanyShort")      public String CompanyShort;
    @Column(name = "PriceTypesDefault")    public String PriceTypesDefault;
    //contact
    @Column(name = "ContactID")         public String ContactID;
    @Column(name = "Phone")             public String Phone;
    @Column(name = "FDest")         public String FDest;
    @Column(name = "TransportDefault")    public String TransportDefault;
    @Column(name = "DeliveryRoute")      public String DeliveryRoute;
    /**
     * 省份
     **/
    @Column(name = "Provinces")
    public String Provinces;
    /**
     * 地区
     **/
    @Column(name = "City")
    public String City;
    /**
     * 区县
     **/
    @Column(name = "Area")
    public String Area;
    /**
     * 地址
     **/
    @Column(name = "Address")    public String Address;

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

    public void setId(int id) {
        this.id = id;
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

    /**
     * The parameter shares the field's name, so this. is needed here. Without it the value would
     * be assigned to the parameter itself and the field would stay unchanged.
     */
    public void setAddresseeName(String AddresseeName) {
        this.AddresseeName = AddresseeName;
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
     * The parameter shadows the field here too, so this. directs the assignment to the field.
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
