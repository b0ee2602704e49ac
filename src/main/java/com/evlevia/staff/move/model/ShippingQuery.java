/*
 * Bundles optional search criteria for looking up shipments, such as ids, names, companies,
 * driver, a send-time range, a keyword and department or staff filters. Every criterion except
 * ShippingType is a String that stays null until set, so a caller can leave it out. ShippingType
 * is a primitive int and always carries a value, 0 by default. Nothing in the class checks or
 * combines the criteria.
 */
package com.evlevia.staff.move.model;

import java.io.Serializable;

/**
 * 发件查询条件
 */
public class ShippingQuery implements Serializable {

    public String ShippingID;//     主键
    public String DType;//     发件类型
    public String OrderNo;//     运单号/送货单号
    public String CarNumber;//     车辆号
    public String GetName;//     到站名
    public String Name;//     代收人
    public String Fdest;//     目的城市
    public String Fcity;//     收件公司所在城市
    public String ReceiveCompany;//     收件公司
    public String ReceiveCompanyCode;//     收件公司代码
    public String Uid;//     人员
    public String DPhone;//     司机电话
    /**
     * This is held as a String here, while Shipping stores State as an int, so a filter value such
     * as "1" and a record's State are not directly comparable without conversion.
     */
    public String State; //     是否已操作
    public String InputType;//     操作类型：PC、PDA
    /**
     * FrmSendTime and ToSendTime are independent Strings; nothing here parses them or checks that
     * the start is not after the end.
     */
    public String FrmSendTime; // 收货日期起始值
    public String ToSendTime; // 收货日期结束值
    /**
     * This is separate from OrderNo; setting one leaves the other null.
     */
    public String Awbno; // 运单号
    public String Driver;//     司机
    public String DepartmentID; //  部门
    /**
     * This field has no description. Introspection exposes it as the property postKD100 through
     * getPostKD100.
     */
    public String PostKD100;
    public String BusinessID; //  业务员
    public String IsBao; // 是否包车
    public String BaoUser; // 包车人
    /**
     * Because this is a String, it can hold null or any other text besides the two listed values.
     */
    public String DelFlag; // 0:可还原，1:不可还原
    public String Keyword; // 关键词
    /**
     * Unlike the String criteria, this cannot be null; a new query already holds 0, the first
     * value the comment lists.
     */
    public int ShippingType; // 0:大件，1:小件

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


    /**
     * Returns the primitive directly, so callers receive 0 rather than null when no type was
     * chosen.
     */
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
}
