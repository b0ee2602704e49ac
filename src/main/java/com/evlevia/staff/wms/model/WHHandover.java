/*
 * Describes one handover batch: business, department and house identifiers and names, a handover
 * number, person, date and status, a quantity, freight company contact fields, a remark and the
 * list of WHBox records it covers. Each WHBox holds its own WHBoxDetail list, so a handover sits
 * at the top of a three-level tree, and toString prints down through all of it. Nothing here
 * computes Qty from the boxes or copies handover values onto them. WHBox carries its own
 * HandoverNo, HandoverPerson, HandoverDate and HandoverStatus, and this class does not keep those
 * in step.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable, a handover written with Java serialization takes its box list along. WHBox
 * and WHBoxDetail also implement Serializable, so the nested elements go with it, provided the
 * list implementation itself is serializable.
 */
public class WHHandover implements Serializable {
    public String HouseName;
    public String BusinessName;
    public String DepartmentName;
    public String BusinessID;
    public String DepartmentID;
    public String HouseCode;
    /**
     * A plain int that defaults to 0 and is not derived from details. A handover given three boxes
     * still reports 0 until setQty is called.
     */
    public int Qty;
    /**
     * Because this is an int, an unset handover and one set to status 0 look the same.
     */
    public int HandoverStatus;
    public String HandoverNo;
    public String HandoverPerson;
    /**
     * Text, like HandoverDate on WHBox, so the value can be copied between the two without
     * conversion.
     */
    public String HandoverDate;
    public String Company;//货运公司名称
    public String CompanyContact;//货运公司联系人
    public String CompanyTel;//货运公司电话
    /**
     * The only private field, reachable just through getDetails and setDetails. Both pass the list
     * reference through without copying, so adding a box to the returned list changes this
     * handover.
     */
    private List<WHBox> details;
    public String Remark;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    @Override
    public String toString() {
        // Prints Remark right after HouseCode, out of declaration order, and the details last.
        // Each WHBox prints its own detail lines, so a handover with many boxes yields one long
        // single-line string.
        return "WHHandover{" +
                "HouseName='" + HouseName + '\'' +
                ", BusinessName='" + BusinessName + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", Remark='" + Remark + '\'' +
                ", Qty=" + Qty +
                ", HandoverStatus=" + HandoverStatus +
                ", HandoverNo='" + HandoverNo + '\'' +
                ", HandoverPerson='" + HandoverPerson + '\'' +
                ", HandoverDate='" + HandoverDate + '\'' +
                ", Company='" + Company + '\'' +
                ", CompanyContact='" + CompanyContact + '\'' +
                ", CompanyTel='" + CompanyTel + '\'' +
                ", details=" + details +
                '}';
    }

    public List<WHBox> getDetails() {
        return details;
    }

    public void setDetails(List<WHBox> details) {
        this.details = details;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getCompanyContact() {
        return CompanyContact;
    }

    public void setCompanyContact(String companyContact) {
        CompanyContact = companyContact;
    }

    public String getCompanyTel() {
        return CompanyTel;
    }

    public void setCompanyTel(String companyTel) {
        CompanyTel = companyTel;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getHandoverStatus() {
        return HandoverStatus;
    }

    public void setHandoverStatus(int handoverStatus) {
        HandoverStatus = handoverStatus;
    }

    public String getHandoverNo() {
        return HandoverNo;
    }

    public void setHandoverNo(String handoverNo) {
        HandoverNo = handoverNo;
    }

    public String getHandoverPerson() {
        return HandoverPerson;
    }

    public void setHandoverPerson(String handoverPerson) {
        HandoverPerson = handoverPerson;
    }

    public String getHandoverDate() {
        return HandoverDate;
    }

    public void setHandoverDate(String handoverDate) {
        HandoverDate = handoverDate;
    }
}
