/*
 * Holds the filter values for a recall-order search: single-value filters, a free keyword, an
 * important-parts switch, and four from/to pairs for create, check, delivery and pickup times. All
 * values are text except the Boolean switch. Nothing here parses, validates or combines them; each
 * is set on its own and read back unchanged.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;

public class RecallShopQuery implements Serializable {

    /**
     OrderNo	单号/客户单号	string
     BusinessID	客户id		string	
     BusinessName	客户名称		string	
     Code	召回编码		string	
     RecallDate	召回日期		string	
     OrderType		string	
     StateImportScan	是否重要零件扫描(1是,0否,-1全部)		string	
     CheckStatus	审核状态(0待审核,1已审核,2已拒绝,-1全部)		string	
     */

    public String OrderNo;
    public String BusinessID;
    public String BusinessName;
    public String Code;
    public String RecallDate;
    public String OrderType;
    /**
     * StateImportScan and CheckStatus hold the codes listed above as strings. The -1 value must
     * therefore be compared as text, for example "-1".equals(value), not as a number.
     */
    public String StateImportScan;
    public String CheckStatus;
    public String Keyword;//关键字 查召回编码拿到召回单
    /**
     * Because this is a boxed Boolean it has three states: null when never set, true or false.
     * Unboxing it directly into a boolean throws NullPointerException when it is null.
     */
    public Boolean OnlyIsImportant;
    /**
     * Each Frm/To pair is two independent strings. Either side may be null, and nothing checks
     * that the start comes before the end.
     */
    public String FrmCreateDate;
    public String ToCreateDate;
    public String FrmCheckDate;
    public String ToCheckDate;
    public String FrmDeliveryTime;
    public String ToDeliveryTime;
    public String FrmPickupDate;
    public String ToPickupDate;

    public Boolean getOnlyIsImportant() {
        return OnlyIsImportant;
    }

    public String getKeyword() {
        return Keyword;
    }

    /**
     * The parameter starts lower-case, so it does not shadow the capitalised field and the plain
     * assignment reaches the field. Renaming the parameter to match the field would turn this line
     * into a self-assignment unless this. is added.
     */
    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setOnlyIsImportant(Boolean onlyIsImportant) {
        OnlyIsImportant = onlyIsImportant;
    }

    public String getFrmCreateDate() {
        return FrmCreateDate;
    }

    public void setFrmCreateDate(String frmCreateDate) {
        FrmCreateDate = frmCreateDate;
    }

    public String getToCreateDate() {
        return ToCreateDate;
    }

    public void setToCreateDate(String toCreateDate) {
        ToCreateDate = toCreateDate;
    }

    public String getFrmCheckDate() {
        return FrmCheckDate;
    }

    public void setFrmCheckDate(String frmCheckDate) {
        FrmCheckDate = frmCheckDate;
    }

    public String getToCheckDate() {
        return ToCheckDate;
    }

    public void setToCheckDate(String toCheckDate) {
        ToCheckDate = toCheckDate;
    }

    public String getFrmDeliveryTime() {
        return FrmDeliveryTime;
    }

    public void setFrmDeliveryTime(String frmDeliveryTime) {
        FrmDeliveryTime = frmDeliveryTime;
    }

    public String getToDeliveryTime() {
        return ToDeliveryTime;
    }

    public void setToDeliveryTime(String toDeliveryTime) {
        ToDeliveryTime = toDeliveryTime;
    }

    public String getFrmPickupDate() {
        return FrmPickupDate;
    }

    public void setFrmPickupDate(String frmPickupDate) {
        FrmPickupDate = frmPickupDate;
    }

    public String getToPickupDate() {
        return ToPickupDate;
    }

    public void setToPickupDate(String toPickupDate) {
        ToPickupDate = toPickupDate;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getRecallDate() {
        return RecallDate;
    }

    public void setRecallDate(String recallDate) {
        RecallDate = recallDate;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getStateImportScan() {
        return StateImportScan;
    }

    public void setStateImportScan(String stateImportScan) {
        StateImportScan = stateImportScan;
    }

    public String getCheckStatus() {
        return CheckStatus;
    }

    public void setCheckStatus(String checkStatus) {
        CheckStatus = checkStatus;
    }
}
