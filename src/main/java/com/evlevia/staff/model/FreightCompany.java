/*
 * Serializable freight company record: a numeric id, the company number as text, the name, a
 * contact person and a phone number, with a getter and setter for each.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

/**
 * A freight company from the company list: its number, name and contact.
 */
public class FreightCompany implements Serializable {
    /**
     * ID starts at 0 and the strings at null. CompanyNumber is text, so leading zeros are kept.
     */
    private int ID;
    private String CompanyNumber;
    private String CompanyName;
    /**
     * Contacts and Phone are free text with no format check.
     */
    private String Contacts;
    private String Phone;

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getCompanyNumber() {
        return CompanyNumber;
    }

    public void setCompanyNumber(String companyNumber) {
        CompanyNumber = companyNumber;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getContacts() {
        return Contacts;
    }

    public void setContacts(String contacts) {
        Contacts = contacts;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
