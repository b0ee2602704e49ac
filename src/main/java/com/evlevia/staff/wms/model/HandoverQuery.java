/*
 * Filter values for looking up handover records: business and department identifiers, warehouse
 * code, status, handover number, the person handing over, and a from/to date pair, all as strings.
 * The fields are public and also reachable through accessors. toString prints every field, which
 * makes a whole query visible in one log line.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class HandoverQuery implements Serializable {

    public String BusinessID;//业务流水号;
    public String DepartmentID;// 部门;
    public String HouseCode;//仓库编号
    public String HandoverStatus;//交接状态
    public String HandoverNo;// 交接编号
    public String HandoverPerson;//交接人
    /**
     * The date bounds are plain strings with no format or order check, so an inverted or malformed
     * range passes through unchanged.
     */
    public String FrmHandoverDate;//开始时间
    public String ToHandoverDate;//结束时间
    /**
     * Only calls Object's constructor, so every filter starts as null.
     */
    public HandoverQuery() {
          super();
    }

    /**
     * Each value is wrapped in single quotes. A null field prints as 'null', exactly like a field
     * holding the text null, so the output cannot tell the two apart.
     */
    @Override
    public String toString() {
        return "HandoverQuery{" +
                "BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", HandoverStatus='" + HandoverStatus + '\'' +
                ", HandoverNo='" + HandoverNo + '\'' +
                ", HandoverPerson='" + HandoverPerson + '\'' +
                ", FrmHandoverDate='" + FrmHandoverDate + '\'' +
                ", ToHandoverDate='" + ToHandoverDate + '\'' +
                '}';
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

    public String getHandoverStatus() {
        return HandoverStatus;
    }

    public void setHandoverStatus(String handoverStatus) {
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

    public String getFrmHandoverDate() {
        return FrmHandoverDate;
    }

    public void setFrmHandoverDate(String frmHandoverDate) {
        FrmHandoverDate = frmHandoverDate;
    }

    public String getToHandoverDate() {
        return ToHandoverDate;
    }

    public void setToHandoverDate(String toHandoverDate) {
        ToHandoverDate = toHandoverDate;
    }
}
