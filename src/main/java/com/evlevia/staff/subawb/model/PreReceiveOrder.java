/*
 * Carries one order's data as a plain Serializable bean with no database annotations, covering
 * order identity, sender and receiver contacts, amounts, fees and routing fields. Most fields are
 * public and read directly. A few private ones, such as Gindate, Remark and PrintCount, are
 * reachable only through their accessors. Weights, volumes and fees are kept as Strings that
 * callers must parse, while counts and type codes are ints. Several sender and receiver getters
 * turn a null field into an empty string, but the raw public fields can still be null.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;

/**
 * Serializable lets a whole order, private fields included, be written and read back with Java
 * object serialization. Every field here is a String or an int, so no field type blocks that.
 */
public class PreReceiveOrder implements Serializable{
    /**
     * The identifier is kept as a String, unlike the int keys of the xUtils models, and getId
     * returns it unchanged.
     */
    public String id;
    public String OrderNo;//订单编号
    public String OrderDate;//订单日期


    /**
     * These fields are private, so they are set and read only through setGindate/getGindate and
     * setGinuser/getGinuser.
     */
    private String Gindate;//进仓日期
    private String Ginuser;//进仓用户

    public String BusinessID;//客户编号
    public String BusinessName;//客户名称
    public String SourceOrderNo;//业务单号

    /**
     * Planned dates are raw Strings; nothing in this class parses them or checks their format.
     */
    public String PlanOutDate;
    public String PlanArrivalDate;

    /**
     * An int with no default assigned, so it reads 0 on a new order until set.
     */
    public int OrderType;//订单类型
    public String IDcard;//身份证

    public String FDep;
    public String FDest;
    /**
     * Pcs and Qty are distinct int fields with their own accessors, so setting one leaves the
     * other unchanged.
     */
    public int Pcs;//件数

    /**
     * Weight, volume and money values are Strings, so a missing value is null rather than 0. Sums
     * need explicit parsing: new BigDecimal(getWeight()) throws NullPointerException on null and
     * NumberFormatException on non-numeric text.
     */
    public String FWeight;//计费重量
    public String Weight;//重量
    public String Volume;//体积
    public String Charge;//总费用
    public String Grossfee;//毛运费
    public String Transport;//运输方式

    /**
     * Sender fields. Their getters return "" instead of null, except getFrmGuestID, which returns
     * the field as it is.
     */
    public String FrmGuestID;//发货人编号
    public String FrmName;//发货单位
    public String FrmGuestName;//发件人姓名
    public String Frmaddress;//发货人地址
    public String Frmtel;//固定电话
    public String FrmMobile;//手机
    public String FrmDepartment;//部门
    public String Frmoffice;//区域

    /**
     * Receiver fields. getToGuestName, getToname, getToMobile and getTotel replace null with "",
     * while getToGuestID and getToaddress can return null.
     */
    public String ToGuestID;//收货人编号
    public String ToGuestName;//收货单位名称
    public String Toname;//收货人姓名
    public String Toaddress;//收货人地址
    public String ToMobile;//收货人手机
    public String Totel;//收货人电话

    public String Hangtag;//吊牌
    public String InsuranceVal;//保险价值
    public String InsuranceFee;//保险费
    public String PayType;//付款方式

    public String Packing;//包装
    public String State;//状态
    public String Dfee;//异常费
    /**
     * The calculation method is an int code and the price template fields are Strings; nothing
     * here links the code to PriceName or PriceType.
     */
    public int Calculation;//计算方式
    public String PriceName;//计费模板名称
    public String PriceType;//计费类型

    /**
     * AreaID, Area and Remark are private and are reached only through their accessors.
     */
    private String AreaID;//区域编号
    private String Area;//区域名称
    private String Remark;

    public int Qty;//件数

    private String WXOpenId;//微信ID

    /**
     * Starts at 0 on a new order. Nothing in this class increments it, so callers must set it
     * after printing.
     */
    private int PrintCount;//打印次数

    private String AwbnoType;//单号类型

    private String ShopCode;//门店编号

    public String CreateDate;//创建时间

    public String CreateBy;//创建人

    /**
     * Fcost and Tcost are plain Strings with no accessor logic beyond get and set.
     */
    public String Fcost;
    public String Tcost;

    /**
     * Each fee is stored separately as a String. Charge is not computed from these fields, so the
     * total and the parts can disagree unless the caller keeps them in step.
     */
    public String Packfee;//包装费
    public String Groundfee;//地面运输费
    public String Bookfee;//订舱费
    public String Oilfee;//燃油费
    public String Otherfee;//其他附加费
    public String Deliverfee;//送货费

    /**
     * Arrive is a different field from Arrival further down, and each has its own accessors.
     */
    public String Arrive;//到站

    /**
     * Awbno and Barcode are independent Strings; setting one does not fill the other.
     */
    public String Awbno;
    public String Barcode;

    public String Arrival;

    public String ToGuestNameShort;

    public String BusTitle;//客户类型

    /**
     * Getters without a null check, like this one, return the field as is and so can yield null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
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

    public String getSourceOrderNo() {
        return SourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        SourceOrderNo = sourceOrderNo;
    }

    public String getPlanOutDate() {
        return PlanOutDate;
    }

    public void setPlanOutDate(String planOutDate) {
        PlanOutDate = planOutDate;
    }

    public String getPlanArrivalDate() {
        return PlanArrivalDate;
    }

    public void setPlanArrivalDate(String planArrivalDate) {
        PlanArrivalDate = planArrivalDate;
    }

    public String getIDcard() {
        return IDcard;
    }

    public void setIDcard(String IDcard) {
        this.IDcard = IDcard;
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

    public int getPcs() {
        return Pcs;
    }

    public void setPcs(int pcs) {
        Pcs = pcs;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public String getFWeight() {
        return FWeight;
    }

    public void setFWeight(String FWeight) {
        this.FWeight = FWeight;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public String getTransport() {
        return Transport;
    }

    public void setTransport(String transport) {
        Transport = transport;
    }

    public String getFrmGuestID() {
        return FrmGuestID;
    }

    public void setFrmGuestID(String frmGuestID) {
        FrmGuestID = frmGuestID;
    }

    /**
     * Returns "" when FrmName is null. For example, a freshly created order yields "" here but
     * null from the public field FrmName.
     */
    public String getFrmName() {
        return (null == FrmName) ? "" : FrmName;
    }

    public void setFrmName(String frmName) {
        FrmName = frmName;
    }

    public String getFrmGuestName() {
        return (null == FrmGuestName) ? "" : FrmGuestName;
    }

    public void setFrmGuestName(String frmGuestName) {
        FrmGuestName = frmGuestName;
    }

    public String getFrmaddress() {
        return (null == Frmaddress) ? "" : Frmaddress;
    }

    public void setFrmaddress(String frmaddress) {
        Frmaddress = frmaddress;
    }

    public String getFrmtel() {
        return (null == Frmtel) ? "" : Frmtel;
    }

    public void setFrmtel(String frmtel) {
        Frmtel = frmtel;
    }

    public String getFrmMobile() {
        return (null == FrmMobile) ? "" : FrmMobile;
    }

    public void setFrmMobile(String frmMobile) {
        FrmMobile = frmMobile;
    }

    public String getFrmDepartment() {
        return (null == FrmDepartment) ? "" : FrmDepartment;
    }

    public void setFrmDepartment(String frmDepartment) {
        FrmDepartment = frmDepartment;
    }

    public String getFrmoffice() {
        return (null == Frmoffice) ? "" : Frmoffice;
    }

    public void setFrmoffice(String frmoffice) {
        Frmoffice = frmoffice;
    }

    public String getToGuestID() {
        return ToGuestID;
    }

    public void setToGuestID(String toGuestID) {
        ToGuestID = toGuestID;
    }

    public String getToGuestName() {
        return (null == ToGuestName) ? "" : ToGuestName;
    }

    public void setToGuestName(String toGuestName) {
        ToGuestName = toGuestName;
    }

    public String getToname() {
        return (null == Toname) ? "" : Toname;
    }

    public void setToname(String toname) {
        Toname = toname;
    }

    /**
     * Unlike getToname or getToMobile, this getter returns null when Toaddress was never set.
     */
    public String getToaddress() {
        return Toaddress;
    }

    public void setToaddress(String toaddress) {
        Toaddress = toaddress;
    }

    public String getToMobile() {
        return (null == ToMobile) ? "" : ToMobile;
    }

    public void setToMobile(String toMobile) {
        ToMobile = toMobile;
    }

    public String getTotel() {
        return (null == Totel) ? "" : Totel;
    }

    public void setTotel(String totel) {
        Totel = totel;
    }

    public String getHangtag() {
        return Hangtag;
    }

    public void setHangtag(String hangtag) {
        Hangtag = hangtag;
    }

    public String getInsuranceVal() {
        return InsuranceVal;
    }

    public void setInsuranceVal(String insuranceVal) {
        InsuranceVal = insuranceVal;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getPacking() {
        return Packing;
    }

    public void setPacking(String packing) {
        Packing = packing;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getDfee() {
        return Dfee;
    }

    public void setDfee(String dfee) {
        Dfee = dfee;
    }

    public String getInsuranceFee() {
        return InsuranceFee;
    }

    public void setInsuranceFee(String insuranceFee) {
        InsuranceFee = insuranceFee;
    }

    /**
     * Returns the stored String as is; no total is computed from the individual fee fields.
     */
    public String getCharge() {
        return Charge;
    }

    public void setCharge(String charge) {
        Charge = charge;
    }

    public String getGrossfee() {
        return Grossfee;
    }

    public void setGrossfee(String grossfee) {
        Grossfee = grossfee;
    }

    public int getCalculation() {
        return Calculation;
    }

    public void setCalculation(int calculation) {
        Calculation = calculation;
    }

    public String getPriceName() {
        return PriceName;
    }

    public void setPriceName(String priceName) {
        PriceName = priceName;
    }

    public String getPriceType() {
        return PriceType;
    }

    public void setPriceType(String priceType) {
        PriceType = priceType;
    }

    /**
     * The only way to read the private Gindate field from outside the class.
     */
    public String getGindate() {
        return Gindate;
    }

    public void setGindate(String gindate) {
        Gindate = gindate;
    }

    public String getGinuser() {
        return Ginuser;
    }

    public void setGinuser(String ginuser) {
        Ginuser = ginuser;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * WXOpenId is private, so this getter and its setter are the only access points.
     */
    public String getWXOpenId() {
        return WXOpenId;
    }

    public void setWXOpenId(String WXOpenId) {
        this.WXOpenId = WXOpenId;
    }

    public String getAwbnoType() {
        return AwbnoType;
    }

    public void setAwbnoType(String awbnoType) {
        AwbnoType = awbnoType;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String shopCode) {
        ShopCode = shopCode;
    }

    /**
     * Returns 0 until setPrintCount is called, since the field is an int with no initial value.
     */
    public int getPrintCount() {
        return PrintCount;
    }

    public void setPrintCount(int printCount) {
        PrintCount = printCount;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getFcost() {
        return Fcost;
    }

    public void setFcost(String fcost) {
        Fcost = fcost;
    }

    public String getTcost() {
        return Tcost;
    }

    public void setTcost(String tcost) {
        Tcost = tcost;
    }

    public String getPackfee() {
        return Packfee;
    }

    public void setPackfee(String packfee) {
        Packfee = packfee;
    }

    public String getGroundfee() {
        return Groundfee;
    }

    public void setGroundfee(String groundfee) {
        Groundfee = groundfee;
    }

    public String getBookfee() {
        return Bookfee;
    }

    public void setBookfee(String bookfee) {
        Bookfee = bookfee;
    }

    public String getOilfee() {
        return Oilfee;
    }

    public void setOilfee(String oilfee) {
        Oilfee = oilfee;
    }

    public String getOtherfee() {
        return Otherfee;
    }

    public void setOtherfee(String otherfee) {
        Otherfee = otherfee;
    }

    public String getDeliverfee() {
        return Deliverfee;
    }

    public void setDeliverfee(String deliverfee) {
        Deliverfee = deliverfee;
    }

    /**
     * Reads Arrive, not Arrival; the two are kept separately.
     */
    public String getArrive() {
        return Arrive;
    }

    public void setArrive(String arrive) {
        Arrive = arrive;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    /**
     * Reads Arrival, which is distinct from Arrive above.
     */
    public String getArrival() {
        return Arrival;
    }

    public void setArrival(String arrival) {
        Arrival = arrival;
    }

    public String getToGuestNameShort() {
        return ToGuestNameShort;
    }

    public void setToGuestNameShort(String toGuestNameShort) {
        ToGuestNameShort = toGuestNameShort;
    }

    /**
     * BusTitle is a public String with no default, so this getter returns null until it is set.
     */
    public String getBusTitle() {
        return BusTitle;
    }

    public void setBusTitle(String busTitle) {
        BusTitle = busTitle;
    }
}
