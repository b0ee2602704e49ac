/*
 * Represents one handover of boxes from a warehouse to a logistics receiver. It holds the sending
 * business unit, department and warehouse, the handover number, person, time and status, the
 * receiving company and its contact, a remark, a count, and the list of WHBox objects handed over.
 * Each WHBox in turn lists its WHBoxDetail lines, so a handover is the root of a three-level tree.
 * There is no logic beyond the getters, the setters and a toString that prints the whole tree.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.util.List;

/**
 * description ：WHHandover
 */

public class WHHandover implements Serializable {
    /**
     * Every field except details is public, so callers can set it directly. details can be reached
     * only through getDetails and setDetails.
     */
    public String HouseName;
    public String BusinessName;         //业务名称
    public String DepartmentName;       //业务部门名称
    public String BusinessID;           //业务（编码）
    public String DepartmentID;         //业务部门（编码）
    public String HouseCode;            //发出地仓库
    public String Remark;               //备注
    /**
     * Qty is set on its own. Nothing here keeps it equal to details.size() or to the sum of the
     * boxes' Qty values.
     */
    public int Qty;                     //数量
    /**
     * The four handover fields also exist on each WHBox. This class does not copy its values down
     * to the boxes in details, so a box-level value changes only when it is set on that box.
     */
    public int HandoverStatus;          //交接状态（是否已交接，0-否，1-是）
    public String HandoverNo;           //交接单号
    public String HandoverPerson;       //交接人
    /**
     * Held as text. No date parsing or format check happens in this class.
     */
    public String HandoverDate;         //交接时间
    public String Company;              //物流名称（接收公司）
    public String CompanyContact;       //物流联系人
    public String CompanyTel;           //物流电话
    /**
     * Stays null until setDetails runs. setDetails keeps the caller's own list rather than a copy.
     */
    private List<WHBox> details;

    /**
     * Prints every field and ends with details, which expands each WHBox and, inside each box, its
     * WHBoxDetail entries. A handover with 3 boxes of 4 lines each therefore prints 3 box strings
     * that hold 12 detail strings in total.
     */
    @Override
    public String toString() {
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Returns the stored list itself, so adding or removing boxes through it changes this handover
     * and what toString prints.
     */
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
