/*
 * Collects what is needed to add one waybill that arrives from a merchant interface or third-party
 * input: routing cities, piece count, weights and volume, transport and delivery numbers,
 * recipient contact data, warehouse and area, and a few behaviour flags. It is a passive holder,
 * with every field public except id, and no method reads one field to set another. Quantities use
 * BigDecimal and start at null, the int flags start at 0, and the date uses the jxl library's
 * DateTime type. toString prints all fields for logging.
 */
package com.evlevia.staff.subawb.model;

import java.math.BigDecimal;

import jxl.write.DateTime;

/**
 * 第三方的实体类
 */
public class SubawbThirdpartAdd {
    /**
     * id is the only private field, so it is reachable only through getId and setId; as a long it
     * reads 0 until set.
     */
    private long id;
    public String Awbno;                   //运单号，小白条编码
    /**
     * OnlyPickno, nobarcode and autoShipping are ints, so a new object reports 0 for each until a
     * setter or a direct write changes it.
     */
    public int OnlyPickno;               //是否是自由取件单
    public String BusinessID;              //商户编码
    public String AgentAwbno;              //代理商单号，可对应第三方的订单号（可非系统格式）
    public String AwbnoClient;             //客户单号
    public String FDep;                    //寄件城市，航线选择时需要
    public String FDest;                   //目的城市，航线选择时需要
    public String Arrive;                  //到达城市
    /**
     * Pcs is a BigDecimal here, unlike the int counts in the other models, so a fractional or null
     * piece count can be stored, and code converting it to int must handle both.
     */
    public BigDecimal Pcs;               //件数
    /**
     * FWeight and Weight are set independently; no code here computes Weight from FWeight or
     * Volume, so whoever fills the object must supply both.
     */
    public BigDecimal FWeight;           //未加大小件的重量
    public BigDecimal Weight;            //重量，和尺寸有区别，主要区分重货和体积
    public BigDecimal Volume;            //体积
    public String Transport;               //运输方式，代表创赛或天天速运，如果存在则运单表要被占用
    public String Hangtag;                 //运输开销，多余的运输开销
    public String Remark;                  //备注
    public String InputType;               //用于标识商户接口类型，需要后期处理 Web自己录入  3 第三方输入
    public String Provinces;               //子运单省份
    /**
     * Calculation is free text; its note pairs codes such as 1, 2 and 0 with amounts like 10.00,
     * but the class does not parse or check that format.
     */
    public String Calculation;             //提成，例：1：10.00 2：0.00：1:录入运单时产生提成，2 :交件时，0:都不产生提成
    /**
     * This class only stores Fpno; it creates no records itself, whether the value is null, empty
     * or set.
     */
    public String Fpno;                    //配送方式单号，如果有则生成运单表和跟踪表的快递状态记录
    //#region 运单高级CBB查询还需要
    public String Types;                   //配送计费方式：0谁收费他付费，1 收方到付，2发方到付，3寄方收款其中一个付款
    //#endregion
    //#region 拆单时需要添加的字段。
    public String AwbnoCo;                 //合并单后的总运单号
    /**
     * The setter takes a jxl.write.DateTime, the jxl library's writable date cell type, rather
     * than a java.util.Date, and toString prints whatever that type's toString returns.
     */
    public DateTime AwbnoDate;           //带有时分秒的运单日前
    //#region 从菜鸟传过来的包裹信息
    public String Packing;                 //菜鸟传过计集包信息,多个包裹算出的包裹信息,需要更新运单表的 Packing
    /**
     * UseTime has no unit fixed in this class and starts at null.
     */
    public BigDecimal UseTime;           //用时  接口专用
    /**
     * Sender and recipient identifiers, names and phones are separate Strings, so ToGuestName and
     * Toname, or Totel and ToMobile, may each be filled, empty or different; nothing here picks
     * one over the other.
     */
    public String FrmGuestID;              //寄件人编号
    public String ToGuestID;               //到件人编号
    public String ToGuestName;             //到件人姓名
    public String Toname;                  //到件人
    public String Toaddress;               //到件人地址
    public String Totel;                   //到件人电话
    public String ToMobile;                //到件人手机
    //#endregion
    public String HouseCode;      //中转仓编码
    /**
     * AreaID and Area are an ID and name pair stored independently, so they can disagree.
     */
    public String AreaID;             //到件人所在区域ID
    public String Area;               //到件人所在区域

    //#region 从保单中修改状态
    public String BoxTypeCode;             //保单中的类型
    /**
     * The note gives a 0/1 scheme, but as an int any other value is stored too, and a new object
     * starts at 0.
     */
    public int nobarcode;  //退件不允许打印条码 0 正常 1不允许
    public int autoShipping; //是否自动发件
    //#endregion
    @Override
    public String toString() {
        // Strings print in single quotes, and numbers, BigDecimals and the DateTime print without
        // them, all in declaration order; an unset String prints as 'null' and an unset object as
        // null.
        return "SubawbThirdpartAdd{" +
                "id=" + id +
                ", Awbno='" + Awbno + '\'' +
                ", OnlyPickno=" + OnlyPickno +
                ", BusinessID='" + BusinessID + '\'' +
                ", AgentAwbno='" + AgentAwbno + '\'' +
                ", AwbnoClient='" + AwbnoClient + '\'' +
                ", FDep='" + FDep + '\'' +
                ", FDest='" + FDest + '\'' +
                ", Arrive='" + Arrive + '\'' +
                ", Pcs=" + Pcs +
                ", FWeight=" + FWeight +
                ", Weight=" + Weight +
                ", Volume=" + Volume +
                ", Transport='" + Transport + '\'' +
                ", Hangtag='" + Hangtag + '\'' +
                ", Remark='" + Remark + '\'' +
                ", InputType='" + InputType + '\'' +
                ", Provinces='" + Provinces + '\'' +
                ", Calculation='" + Calculation + '\'' +
                ", Fpno='" + Fpno + '\'' +
                ", Types='" + Types + '\'' +
                ", AwbnoCo='" + AwbnoCo + '\'' +
                ", AwbnoDate=" + AwbnoDate +
                ", Packing='" + Packing + '\'' +
                ", UseTime=" + UseTime +
                ", FrmGuestID='" + FrmGuestID + '\'' +
                ", ToGuestID='" + ToGuestID + '\'' +
                ", ToGuestName='" + ToGuestName + '\'' +
                ", Toname='" + Toname + '\'' +
                ", Toaddress='" + Toaddress + '\'' +
                ", Totel='" + Totel + '\'' +
                ", ToMobile='" + ToMobile + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", AreaID='" + AreaID + '\'' +
                ", Area='" + Area + '\'' +
                ", BoxTypeCode='" + BoxTypeCode + '\'' +
                ", nobarcode=" + nobarcode +
                ", autoShipping=" + autoShipping +
                '}';
    }

    public int getAutoShipping() {
        return autoShipping;
    }

    public void setAutoShipping(int autoShipping) {
        this.autoShipping = autoShipping;
    }

    public int getNobarcode() {
        return nobarcode;
    }

    public void setNobarcode(int nobarcode) {
        this.nobarcode = nobarcode;
    }

    public String getBoxTypeCode() {
        return BoxTypeCode;
    }

    public void setBoxTypeCode(String boxTypeCode) {
        BoxTypeCode = boxTypeCode;
    }

    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public int getOnlyPickno() {
        return OnlyPickno;
    }

    public void setOnlyPickno(int onlyPickno) {
        OnlyPickno = onlyPickno;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getAgentAwbno() {
        return AgentAwbno;
    }

    public void setAgentAwbno(String agentAwbno) {
        AgentAwbno = agentAwbno;
    }

    public String getAwbnoClient() {
        return AwbnoClient;
    }

    public void setAwbnoClient(String awbnoClient) {
        AwbnoClient = awbnoClient;
    }

    public String getFDep() {
        return FDep;
    }

    public void setFDep(String FDep) {
        this.FDep = FDep;
    }

    public String getFDest() {
        return FDest;
    }

    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    public String getArrive() {
        return Arrive;
    }

    public void setArrive(String arrive) {
        Arrive = arrive;
    }

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so a caller cannot change
     * this object's count through the returned value.
     */
    public BigDecimal getPcs() {
        return Pcs;
    }

    public void setPcs(BigDecimal pcs) {
        Pcs = pcs;
    }

    public BigDecimal getFWeight() {
        return FWeight;
    }

    public void setFWeight(BigDecimal FWeight) {
        this.FWeight = FWeight;
    }

    public BigDecimal getWeight() {
        return Weight;
    }

    public void setWeight(BigDecimal weight) {
        Weight = weight;
    }

    public BigDecimal getVolume() {
        return Volume;
    }

    public void setVolume(BigDecimal volume) {
        Volume = volume;
    }

    public String getTransport() {
        return Transport;
    }

    public void setTransport(String transport) {
        Transport = transport;
    }

    public String getHangtag() {
        return Hangtag;
    }

    public void setHangtag(String hangtag) {
        Hangtag = hangtag;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    public String getProvinces() {
        return Provinces;
    }

    public void setProvinces(String provinces) {
        Provinces = provinces;
    }

    public String getCalculation() {
        return Calculation;
    }

    public void setCalculation(String calculation) {
        Calculation = calculation;
    }

    public String getFpno() {
        return Fpno;
    }

    public void setFpno(String fpno) {
        Fpno = fpno;
    }

    public String getTypes() {
        return Types;
    }

    public void setTypes(String types) {
        Types = types;
    }

    public String getAwbnoCo() {
        return AwbnoCo;
    }

    public void setAwbnoCo(String awbnoCo) {
        AwbnoCo = awbnoCo;
    }

    /**
     * Returns the held DateTime object itself, with no copy made.
     */
    public DateTime getAwbnoDate() {
        return AwbnoDate;
    }

    public void setAwbnoDate(DateTime awbnoDate) {
        AwbnoDate = awbnoDate;
    }

    public String getPacking() {
        return Packing;
    }

    public void setPacking(String packing) {
        Packing = packing;
    }

    public BigDecimal getUseTime() {
        return UseTime;
    }

    public void setUseTime(BigDecimal useTime) {
        UseTime = useTime;
    }

    public String getFrmGuestID() {
        return FrmGuestID;
    }

    public void setFrmGuestID(String frmGuestID) {
        FrmGuestID = frmGuestID;
    }

    public String getToGuestID() {
        return ToGuestID;
    }

    public void setToGuestID(String toGuestID) {
        ToGuestID = toGuestID;
    }

    public String getToGuestName() {
        return ToGuestName;
    }

    public void setToGuestName(String toGuestName) {
        ToGuestName = toGuestName;
    }

    public String getToname() {
        return Toname;
    }

    public void setToname(String toname) {
        Toname = toname;
    }

    public String getToaddress() {
        return Toaddress;
    }

    public void setToaddress(String toaddress) {
        Toaddress = toaddress;
    }

    public String getTotel() {
        return Totel;
    }

    public void setTotel(String totel) {
        Totel = totel;
    }

    public String getToMobile() {
        return ToMobile;
    }

    public void setToMobile(String toMobile) {
        ToMobile = toMobile;
    }
}
