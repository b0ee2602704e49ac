/*
 * Holds the filter values for a waybill lookup: a send-time range, waybill, order and dispatch
 * numbers, department, parties, destination, driver, customs flags, state, the acting user and the
 * record source. Each field is public and mirrored by a plain getter and setter with no checks, so
 * both access paths see the same value. Every filter is a String except ShippingType, an int,
 * which cannot be empty and reads 0 when not set. Unlike ShippingAdd, InputType here has no
 * default and stays null until assigned.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so a fresh query has every String filter null.
 * As in ShippingAdd, no serialVersionUID is declared, so the serialized form changes whenever the
 * field list changes.
 */
public class ShippingQuery implements Serializable{

    /**
     * 发货开始时间
     */
    public String FrmSendTime;

    /**
     * 发货结束时间
     */
    public String ToSendTime;

    /**
     * 运单号
     */
    public String Awbno;

    /**
     * 负责部门
     */
    public String DepartmentID;

    /**
     * 运单种类
     */
    public String DType;

    /**
     * 线路类型
     */
    public int ShippingType;

    /**
     * 排车号
     */
    public String ShippingID;

    /**
     * 订单号
     */
    public String OrderNo;

    /**
     * 车牌号
     */
    public String CarNumber;

    /**
     * 发货人
     */
    public String GetName;

    /**
     * 收货人
     */
    public String Name;

    /**
     * 到货网点
     */
    public String Fdest;

    /**
     * 提货城市编码
     */
    public String Fcity;

    /**
     * 接货单位
     */
    public String ReceiveCompany;

    /**
     * 接货单位标记
     */
    public String ReceiveCompanyCode;

    /**
     * 设置POST至快递100
     */
    public String PostKD100;

    /**
     * 司机姓名
     */
    public String Driver;

    /**
     * 司机电话
     */
    public String DPhone;

    /**
     * 是否已报关
     */
    public String IsBao;

    /**
     * 报关人
     */
    public String BaoUser;

    /**
     * 运单状态
     */
    public String State;

    /**
     * 当前操作用户编码
     */
    public String Uid;

    /**
     * 单据信息来源
     */
    public String InputType;

    /**
     * Concatenates every field in declaration order and quotes the Strings. An unset filter
     * therefore prints as 'null', while ShippingType prints bare, for example ShippingType=0.
     */
    @Override
    public String toString() {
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

    /**
     * Returns 0 for a query whose line type was never set, which is the same value as an explicit
     * 0.
     */
    public int getShippingType() {
        return ShippingType;
    }

    public void setShippingType(int shippingType) {
        ShippingType = shippingType;
    }

    /**
     * FrmSendTime and ToSendTime are held as text. Nothing here parses them or checks that the
     * start time comes before the end time.
     */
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

    /**
     * this. is needed because the parameter is also named DType; without it the field would keep
     * its old value.
     */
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

    /**
     * PostKD100 is a String stored exactly as given, and no accepted values are checked or
     * normalised here.
     */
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

    /**
     * IsBao, BaoUser and State are free text in this class, so any value, including null, is
     * accepted.
     */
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

    /**
     * Uid is filled only by whoever calls this setter; the class does not derive it from anything
     * else.
     */
    public void setUid(String uid) {
        Uid = uid;
    }

    public String getInputType() {
        return InputType;
    }

    /**
     * Because there is no field initializer, getInputType returns null until this setter has been
     * called.
     */
    public void setInputType(String inputType) {
        InputType = inputType;
    }
}
