/*
 * Represents one handover batch: the business, department and warehouse it belongs to, a handover
 * number, person, date and status, a count, a company with contact name and phone, and the WHBox
 * records it includes. The classes form a tree: a handover holds boxes, and each box holds
 * WHBoxDetail lines. toString on a handover walks all three levels. Boxes repeat HandoverNo,
 * HandoverPerson and HandoverDate, but no code copies those values between the levels.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable; writing a handover writes its box list and each box's detail list, so every list
 * object in that tree must be serializable.
 */
public class WHHandover implements Serializable {
    /**
     * 仓库名称
     */
    public String HouseName;
    /**
     * 公司名称
     */
    public String BusinessName;
    /**
     * 分部名称
     */
    public String DepartmentName;
    /**
     * 公司编码
     */
    public String BusinessID;
    /**
     * 分部编码
     */
    public String DepartmentID;
    /**
     * 仓库编码
     */
    public String HouseCode;
    /**
     * 备注
     */
    public String Remark;
    /**
     * 数量
     */
    public int Qty;
    /**
     * 交接状态
     */
    public int HandoverStatus;
    /**
     * 交接号
     */
    public String HandoverNo;
    /**
     * 交接用户
     */
    public String HandoverPerson;
    /**
     * 交接日期
     */
    public String HandoverDate;
    /**
     * 快递公司
     */
    public String Company;
    /**
     * 联系人
     */
    public String CompanyContact;
    /**
     * 联系电话
     */
    public String CompanyTel;
    /**
     * 明细列表
     */
    private List<WHBox> details;

    /**
     * Leaves details null, Qty and HandoverStatus at 0, and every string field null.
     */
    public WHHandover() {
    }

    @Override
    public String toString() {
        // details prints through List.toString, so each WHBox appears in full with its own lines;
        // a handover of 2 boxes with 3 lines each yields 2 box blocks and 6 detail blocks.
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
     * The only way to reach the box list, since the field is private; it returns the stored
     * reference, so changes made by the caller alter this handover.
     */
    public List<WHBox> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list without copying, and Qty is not updated from its size.
     */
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

    /**
     * Independent of details: setting 5 while holding 3 boxes is accepted unchanged.
     */
    public void setQty(int qty) {
        Qty = qty;
    }

    public int getHandoverStatus() {
        return HandoverStatus;
    }

    /**
     * A bare int with no named values or range check here; an unset status reads as 0.
     */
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

    /**
     * Stored as text, so no date format is enforced.
     */
    public void setHandoverDate(String handoverDate) {
        HandoverDate = handoverDate;
    }
}
