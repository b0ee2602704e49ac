/*
 * Plain mutable bean of filter values for a shipping or loading lookup: twenty-two String fields
 * and one int. All fields are public and are also exposed through getter/setter pairs that read or
 * write the same fields directly, so either route has the same effect. Nothing validates or
 * defaults anything, so unset strings are null and ShippingType is 0. toString dumps every field
 * as one line of text.
 */
package com.evlevia.staff.thirdpartlogistic.model;

import java.io.Serializable;

public class ShippingQuery implements Serializable {
    /**
     * Both date bounds are free-form strings; no format is enforced and nothing checks that
     * FrmSendTime comes before ToSendTime.
     */
    public String FrmSendTime;//    开始揽件日期
    public String ToSendTime;//    结束揽件日期
    public String Awbno;//    运单号
    public String DepartmentID;//    客户ID
    public String DType;//    卸货地，部门代码
    /**
     * The only primitive field, so an unset value reads as 0 rather than null and cannot be told
     * apart from an explicit 0.
     */
    public int ShippingType;//    装车类型
    public String ShippingID;//    装车编号
    public String OrderNo;//    订单号
    public String CarNumber;//    车次
    public String GetName;//    提货人
    public String Name;//    收件人名称
    public String Fdest;//    收件人地址
    public String Fcity;//    收件城市
    public String ReceiveCompany;//    收件公司
    public String ReceiveCompanyCode;//    收件公司代码
    public String PostKD100;//    收件快递公司代码
    public String Driver;//    司机
    public String DPhone;//    司机联系方式
    /**
     * Kept as text rather than boolean, so any string is accepted and callers decide what counts
     * as yes.
     */
    public String IsBao;//    包件否
    public String BaoUser;//    包件人消息
    public String State;//    状态
    public String Uid;//    录入人
    public String InputType;//    录入类型

    /**
     * Builds the text by plain concatenation in declaration order, with strings in single quotes
     * and ShippingType bare, so a fresh object starts ShippingQuery{FrmSendTime='null',
     * ToSendTime='null' and later shows ShippingType=0.
     */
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

    /**
     * The parameter has the same name as the field, so this. is required; without it the parameter
     * would be assigned to itself and the field would stay unchanged.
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

    /**
     * Returns GetName; getName below returns the separate Name field, so the two are easy to mix
     * up.
     */
    public String getGetName() {
        return GetName;
    }

    public void setGetName(String getName) {
        GetName = getName;
    }

    /**
     * Returns Name, not GetName; the two fields are set independently.
     */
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

    /**
     * As in setDType, the shadowing parameter makes this. necessary.
     */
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
