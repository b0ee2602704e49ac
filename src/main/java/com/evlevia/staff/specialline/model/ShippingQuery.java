/*
 * Holds a flat set of optional values for looking up shipments: BusinessID, DepartmentID, DelFlag,
 * Keyword, a FrmSendTime and ToSendTime pair, ShippingType, plus shipment attributes such as
 * identifiers, places, receiver, driver and state, each a public field with a matching getter and
 * setter. Every value except ShippingType is a String that stays null until set, so a caller can
 * leave any of them out. Nothing here checks formats or that FrmSendTime comes before ToSendTime.
 */
package com.evlevia.staff.specialline.model;

import java.io.Serializable;

/**
 * No toString is defined, so logging a query shows only the class name and hash code, not its
 * values.
 */
public class ShippingQuery implements Serializable {

    public String BusinessID;
    public String DelFlag;
    public String Keyword;
    /**
     * ShippingType is the only primitive field: a query that never sets it carries 0, which cannot
     * be told apart from an explicit 0.
     */
    public int ShippingType;
    /**
     * FrmSendTime and ToSendTime are raw strings; their format and order are left entirely to the
     * caller.
     */
    public String FrmSendTime;
    public String ToSendTime;

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getDelFlag() {
        return DelFlag;
    }

    public void setDelFlag(String delFlag) {
        DelFlag = delFlag;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public int getShippingType() {
        return ShippingType;
    }

    public void setShippingType(int shippingType) {
        ShippingType = shippingType;
    }

    public String getFrmSendTime() {
        return FrmSendTime;
    }

    public void setFrmSendTime(String frmSendTime) {
        FrmSendTime = frmSendTime;
    }

    public String getToSendTime() {
        return ToSendTime;
    }

    public void setToSendTime(String toSendTime) {
        ToSendTime = toSendTime;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String Awbno;
    public String DepartmentID;



    /**
     * DType through ReceiveCompanyCode share their names with String fields of Shipping, so the
     * same values can be copied across one field at a time.
     */
    public String DType;
    public String ShippingID;
    public String OrderNo;
    public String CarNumber;
    public String GetName;
    public String Name;
    public String Fdest;
    public String Fcity;
    public String ReceiveCompany;
    public String ReceiveCompanyCode;
    public String PostKD100;

    public String getDType() {
        return DType;
    }

    public void setDType(String DType) {
        this.DType = DType;
    }

    public String getShippingID() {
        return ShippingID;
    }

    public void setShippingID(String shippingID) {
        ShippingID = shippingID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }

    public String getGetName() {
        return GetName;
    }

    public void setGetName(String getName) {
        GetName = getName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }



    public String getFdest() {
        return Fdest;
    }

    public void setFdest(String fdest) {
        Fdest = fdest;
    }

    public String getFcity() {
        return Fcity;
    }

    public void setFcity(String fcity) {
        Fcity = fcity;
    }

    public String getReceiveCompany() {
        return ReceiveCompany;
    }

    public void setReceiveCompany(String receiveCompany) {
        ReceiveCompany = receiveCompany;
    }

    public String getReceiveCompanyCode() {
        return ReceiveCompanyCode;
    }

    public void setReceiveCompanyCode(String receiveCompanyCode) {
        ReceiveCompanyCode = receiveCompanyCode;
    }

    public String getPostKD100() {
        return PostKD100;
    }

    public void setPostKD100(String postKD100) {
        PostKD100 = postKD100;
    }

    public String getDriver() {
        return Driver;
    }

    public void setDriver(String driver) {
        Driver = driver;
    }

    public String getDPhone() {
        return DPhone;
    }

    public void setDPhone(String DPhone) {
        this.DPhone = DPhone;
    }

    public String getIsBao() {
        return IsBao;
    }

    public void setIsBao(String isBao) {
        IsBao = isBao;
    }

    public String getBaoUser() {
        return BaoUser;
    }

    public void setBaoUser(String baoUser) {
        BaoUser = baoUser;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String Driver;
    public String DPhone;
    public String IsBao;
    public String BaoUser;
    /**
     * State is a String here but an int in Shipping, so matching the two needs an explicit
     * conversion.
     */
    public String State;

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    public String Uid ;
    /**
     * InputType has no default in this class and stays null until set, while ShippingAdd presets
     * its own InputType to "PDA".
     */
    public String InputType;
}
