/*
 * Holds the filter values for a transfer-order search as plain strings: identifiers, order and
 * request numbers, house codes, input and order types, SKU, an order-date range, audit person,
 * status and delete flag. Every field is public and also has a bean-style getter and setter.
 * Callers that read fields directly and callers that go through accessors therefore see the same
 * value. Nothing is validated or converted here, and each field stays null until set.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class TransferOrderQuery implements Serializable {

    /**
     * The getters expose these two as bean properties named businessID and departmentID, because
     * bean naming lowers only the first letter of the text after get.
     */
    public String BusinessID;
    public String DepartmentID;
    public String SourceType;
    public String OrderNo;
    public String RequestNo;
    public String ClientOrderNo;
    public String HouseCode;
    /**
     * FHouseCode and THouseCode sit beside the single HouseCode. Their accessors keep the capital
     * F and T, so bean tools see properties named exactly FHouseCode and THouseCode: when the
     * first two letters are capitals, nothing is lowered.
     */
    public String FHouseCode;

    public String getFHouseCode() {
        return FHouseCode;
    }

    public void setFHouseCode(String FHouseCode) {
        this.FHouseCode = FHouseCode;
    }

    public String getTHouseCode() {
        return THouseCode;
    }

    public void setTHouseCode(String THouseCode) {
        this.THouseCode = THouseCode;
    }

    public String THouseCode;

    public String InputType;

    public String OrderType;

    public String OrderTypeClient;

    public String OrderTypeClientName;

    public String SKU;

    public String getFrmOrderDate() {
        return FrmOrderDate;
    }

    public void setFrmOrderDate(String frmOrderDate) {
        FrmOrderDate = frmOrderDate;
    }

    public String getToOrderDate() {
        return ToOrderDate;
    }

    public void setToOrderDate(String toOrderDate) {
        ToOrderDate = toOrderDate;
    }

    /**
     * Both order-date bounds are unparsed text. No date format is checked here, and neither is the
     * order of the two bounds. Whatever string is set comes back unchanged, including null or text
     * that is not a date.
     */
    public String FrmOrderDate;

    public String ToOrderDate;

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

    public String getSourceType() {
        return SourceType;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getRequestNo() {
        return RequestNo;
    }

    public void setRequestNo(String requestNo) {
        RequestNo = requestNo;
    }

    public String getClientOrderNo() {
        return ClientOrderNo;
    }

    public void setClientOrderNo(String clientOrderNo) {
        ClientOrderNo = clientOrderNo;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getOrderTypeClient() {
        return OrderTypeClient;
    }

    public void setOrderTypeClient(String orderTypeClient) {
        OrderTypeClient = orderTypeClient;
    }

    public String getOrderTypeClientName() {
        return OrderTypeClientName;
    }

    public void setOrderTypeClientName(String orderTypeClientName) {
        OrderTypeClientName = orderTypeClientName;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getAuditPerson() {
        return AuditPerson;
    }

    public void setAuditPerson(String auditPerson) {
        AuditPerson = auditPerson;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getDelflag() {
        return Delflag;
    }

    public void setDelflag(String delflag) {
        Delflag = delflag;
    }

    /**
     * Status and Delflag are strings, unlike the int HandoverStatus on the box and handover
     * models. So an unset value here is null rather than 0.
     */
    public String AuditPerson;
    public String Status;
    public String Delflag;

}
