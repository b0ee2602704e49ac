/*
 * Models a handover sheet header. It records warehouse, business and department codes with their
 * names, the handover number, person, time and status, the courier company with its contact and
 * phone, a remark, a row count and a list of WHBox entries. Together with WHBox and WHBoxDetail it
 * forms a three-level tree, so serializing or printing a handover walks every box and every detail
 * row. Only details is private; every other field is public and also has accessors. Qty and
 * HandoverStatus are stored values that no method derives from the boxes.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.util.List;

/**
 * 交接单头档
 */
public class WHHandover implements Serializable {

    /**
     * 仓库名称
     */
    public String HouseName;

    /**
     * 业务名称
     */
    public String BusinessName;

    /**
     * 部门名称
     */
    public String DepartmentName;

    /**
     * 业务代码
     */
    public String BusinessID;

    /**
     * 部门代码
     */
    public String DepartmentID;

    /**
     * 仓库代码
     */
    public String HouseCode;

    /**
     * 表体笔数
     */
    public int Qty;

    /**
     * 交接状态
     */
    public int HandoverStatus;

    /**
     * 交接单据号
     */
    public String HandoverNo;

    /**
     * 交接人
     */
    public String HandoverPerson;

    /**
     * 交接时间
     */
    public String HandoverDate;

    /**
     * 快递名称
     */
    public String Company;

    /**
     * 到件联系人
     */
    public String CompanyContact;

    /**
     * 到件联系人电话
     */
    public String CompanyTel;

    /**
     * 备注
     */
    public String Remark;

    /**
     * 明细
     */
    private List<WHBox> details;

    /**
     * The field order here differs from the declaration order: Remark is printed right after
     * HouseCode. details comes last and expands each WHBox, which in turn expands its own detail
     * rows, so the output can get long for a large handover.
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
     * Returns the stored list reference, and setDetails keeps the caller's list without copying,
     * so both sides share one list. The list is null until set, so check it before iterating.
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

    /**
     * Qty is stored as given and is not computed from the size of details. The two can differ
     * unless whoever fills the object sets both.
     */
    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    /**
     * This HandoverStatus is independent of each box's own HandoverStatus; setting one does not
     * update the other.
     */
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

    /**
     * HandoverDate is a String, so its format is whatever the caller supplies. Nothing here parses
     * or validates it.
     */
    public String getHandoverDate() {
        return HandoverDate;
    }

    public void setHandoverDate(String handoverDate) {
        HandoverDate = handoverDate;
    }
}
