/*
 * Carries the filter values for looking up consignments: a send-time range, waybill and document
 * keys, vehicle, driver, destination, receiver, and several flag and status fields. All are public
 * fields with matching getters and setters. Nothing here checks, defaults or combines the values.
 * toString lists every field in declaration order.
 */
package com.evlevia.staff.logistic.model;

import java.io.Serializable;

/**
 * Serializable through the default mechanism, so every public field below is written with the
 * object.
 */
public class ShippingQuery implements Serializable {
    /**
     * Both ends of the date range are plain strings; nothing here parses them or checks that
     * FrmSendTime comes before ToSendTime.
     */
    public String FrmSendTime;         //日期从
    public String ToSendTime;          //日期到
    /**
     * Awbno and ShippingID are separate filters held side by side; setting one does not fill the
     * other.
     */
    public String Awbno;               //运单号
    public String DepartmentID;         //查询部门中的数据
    public String DType;               //单据类型
    /**
     * The only primitive filter: it cannot be null, so an unset query carries ShippingType 0, and
     * a reader cannot tell that apart from a request for type 0.
     */
    public int ShippingType;        //托运类型
    public String ShippingID;          //托运单号
    public String OrderNo;             //单据编号
    public String CarNumber;           //车牌号
    public String GetName;             //提货卡编号
    public String Name;                //货柜编号
    public String Fdest;               //目的站
    public String Fcity;               //目的城市
    public String ReceiveCompany;      //收货公司
    public String ReceiveCompanyCode;  //收货公司代码
    public String PostKD100;            //推送快递100
    public String Driver;              //司机
    public String DPhone;              //司机电话
    public String IsBao;              //是否保货
    public String BaoUser;
    public String State;                //状态
    public String Uid;   //单据人
    /**
     * Unlike in ShippingAdd, no default is given here, so InputType stays null until set.
     */
    public String InputType;         //数据来源

    @Override
    public String toString() {
        // Lists all 23 fields in declaration order, with ShippingType bare and the rest in single
        // quotes; unset strings print as 'null', for example FrmSendTime='null'.
        return "ShippingQuery{" +
                "FrmSendTime='" + FrmSendTime + '\'' +
                ", ToSendTime='" + ToSendTime + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", DType='" + DType + '\'' +
                ", ShippingType=" + ShippingType +
                ", ShippingID='" + ShippingID + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", CarNumber='" + CarNumber + '\'' +
                ", GetName='" + GetName + '\'' +
                ", Name='" + Name + '\'' +
                ", Fdest='" + Fdest + '\'' +
                ", Fcity='" + Fcity + '\'' +
                ", ReceiveCompany='" + ReceiveCompany + '\'' +
                ", ReceiveCompanyCode='" + ReceiveCompanyCode + '\'' +
                ", PostKD100='" + PostKD100 + '\'' +
                ", Driver='" + Driver + '\'' +
                ", DPhone='" + DPhone + '\'' +
                ", IsBao='" + IsBao + '\'' +
                ", BaoUser='" + BaoUser + '\'' +
                ", State='" + State + '\'' +
                ", Uid='" + Uid + '\'' +
                ", InputType='" + InputType + '\'' +
                '}';
    }

    public int getShippingType() {
        return ShippingType;
    }

    /**
     * Assigns the int directly with no range check.
     */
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

    /**
     * The parameter getName is only the lowercased field name GetName, not a method call.
     */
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

    /**
     * IsBao is text rather than a boolean, so how a yes or no is encoded is up to the caller.
     */
    public String getIsBao() {
        return IsBao;
    }

    public void setIsBao(String isBao) {
        IsBao = isBao;
    }

    public String getBaoUser() {
        return BaoUser;
    }

    /**
     * BaoUser has no comment of its own; this pair only stores and returns it.
     */
    public void setBaoUser(String baoUser) {
        BaoUser = baoUser;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    /**
     * Uid is kept as text, not as a number.
     */
    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getInputType() {
        return InputType;
    }

    /**
     * Stores the value as given; null is allowed and prints as InputType='null'.
     */
    public void setInputType(String inputType) {
        InputType = inputType;
    }
}
