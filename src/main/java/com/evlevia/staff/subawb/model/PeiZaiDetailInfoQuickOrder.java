/*
 * Holds one shipment record as string fields plus a list of GoodsInfo entries, and is marked
 * Serializable. Values go in through the no-argument constructor and setters, or through one of
 * two positional constructors, and come back out through getters, public fields or toString.
 * Counts, weights and money amounts are all kept as text, and nothing here parses, totals or
 * checks them, so any arithmetic happens in the callers.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Private fields are reachable only through their accessors, while public fields can also be read
 * and written directly. Both routes touch the same storage, and the setters only assign, with no
 * checks.
 */
public class PeiZaiDetailInfoQuickOrder implements Serializable {
    /**
     * Starts as an empty string rather than null, as do toname, totel, tomobile, toaddress,
     * SignName and Ftime, so a no-arg object prints these as '' in toString.
     */
    private String uid = "";                  //货件条码

    private String toname = "";             //收件人

    /**
     * The default "1" holds only for the no-argument constructor. Both full constructors overwrite
     * it with whatever is passed, null included.
     */
    public String pcs = "1";                     //件数

    private String totel = "";                //收件人电话

    private String tomobile = "";           //收件人固定电话

    private String toaddress = "";      //收件人公司地址

    private String SignName = ""; // 签收人

    private String Ftime = ""; // 到仓时间

    /**
     * Kept as text, with the default "0". No other state values are defined or checked in this
     * class.
     */
    public String state = "0"; // 状态

    /**
     * Held as a string like pcs and state. The "0" default is replaced by both full constructors.
     */
    public String weight = "0";// 货物重量

    public String awbno = "";// 货物号码

    /**
     * The field has the same name as its element type, and Java resolves a bare GoodsInfo in an
     * expression inside this class to this field. Static members of the type therefore need its
     * qualified name. The empty default list survives the no-arg and 41-argument constructors but
     * is replaced by the 42-argument one.
     */
    public List<GoodsInfo> GoodsInfo = new ArrayList();
    /**
     * From paytype on, no field has an initializer, so each starts as null with the no-arg
     * constructor and shows as 'null' in toString.
     */
    public String paytype;// 付费类型
    public String fee; // 运费
    public String fdest;
    public String zfdest; // 到达城市
    public String frmname; // 发货人

    /**
     * area is private, so outside code reaches it only through getArea and setArea.
     */
    private String area;  //地区

    private String zzfdest;

    public String company;

    /**
     * sawbno and payment are private, unlike the public fields around them, so they are reachable
     * only through their accessors.
     */
    private String sawbno;

    private String payment;

    public String cost;

    /**
     * The three picture fields and signpicurl are plain strings, stored and returned unchanged;
     * nothing here checks them or fetches what they refer to.
     */
    public String Jjpicurl_a;

    public String Jjpicurl_b;

    public String Zzpicurl;

    public String signpicurl; //签收单

    public String frmtel; //发货人电话

    public String fdep;

    public String guestid;

    public String passget;

    public String dang;

    public String ano;

    /**
     * The fee fields from insuranceval to otherCharge are independent strings. This class derives
     * none of them from the others and computes no total.
     */
    public String insuranceval;

    public String charge;

    public String insurancefee;

    public String packfee;

    public String groundfee;

    public String bookfee;

    public String oilFee;

    public String deliverFee;

    public String otherCharge;

    /**
     * Leaves every field at its initializer: empty strings, pcs "1", state "0", weight "0", an
     * empty goods list, and null for the rest.
     */
    public PeiZaiDetailInfoQuickOrder() {
        super();
    }

    /**
     * Every one of the 41 parameters is a String, so swapping two arguments compiles without
     * complaint. Note that awbno sits between zfdest and frmname here, not in field order. This
     * form keeps the empty goods list from the field initializer.
     */
    public PeiZaiDetailInfoQuickOrder(String uid, String toname, String pcs,
                                      String totel, String tomobile, String toaddress, String signName,
                                      String ftime, String state, String weight, String paytype,
                                      String fee, String fdest, String zfdest, String awbno, String frmname,
                                      String area, String zzfdest, String company, String sawbno,
                                      String payment, String cost, String jjpicurl_a, String jjpicurl_b, String zzpicurl, String signpicurl, String frmtel, String fdep, String guestid,
                                      String passget, String dang, String ano, String insuranceval,
                                      String charge, String insurancefee, String packfee,
                                      String groundfee, String bookfee, String oilFee, String deliverFee, String otherCharge) {
        // Field initializers have already run at this point. Each assignment below replaces a
        // default, for example pcs "1" with the argument, even when that argument is null.
        super();
        this.uid = uid;
        this.toname = toname;
        this.pcs = pcs;
        this.totel = totel;
        this.tomobile = tomobile;
        this.toaddress = toaddress;
        // SignName and Ftime are assigned without this. because their capitalised names differ
        // from the lower-case parameters.
        SignName = signName;
        Ftime = ftime;
        this.state = state;
        this.weight = weight;
        this.paytype = paytype;
        this.fee = fee;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.awbno = awbno;
        this.frmname = frmname;
        this.area = area;
        this.zzfdest = zzfdest;
        this.company = company;
        this.sawbno = sawbno;
        this.payment = payment;
        this.cost = cost;
        this.Jjpicurl_a = jjpicurl_a;
        this.Jjpicurl_b = jjpicurl_b;
        this.Zzpicurl = zzpicurl;
        this.signpicurl = signpicurl;
        this.frmtel = frmtel;
        this.fdep = fdep;
        this.guestid = guestid;
        this.passget = passget;
        this.dang = dang;
        this.ano = ano;
        this.insuranceval = insuranceval;
        this.charge = charge;
        this.insurancefee = insurancefee;
        this.packfee = packfee;
        this.groundfee = groundfee;
        this.bookfee = bookfee;
        this.oilFee = oilFee;
        this.deliverFee = deliverFee;
        this.otherCharge = otherCharge;
    }

    /**
     * Takes the same 41 scalars in the same order as the constructor above, plus the goods list as
     * the last parameter.
     */
    public PeiZaiDetailInfoQuickOrder(String uid, String toname, String pcs,
                                      String totel, String tomobile, String toaddress, String signName,
                                      String ftime, String state, String weight, String paytype,
                                      String fee, String fdest, String zfdest, String awbno, String frmname,
                                      String area, String zzfdest, String company, String sawbno,
                                      String payment, String cost, String jjpicurl_a, String jjpicurl_b,
                                      String zzpicurl, String signpicurl, String frmtel, String fdep, String guestid,
                                      String passget, String dang, String ano, String insuranceval,
                                      String charge, String insurancefee, String packfee,
                                      String groundfee, String bookfee, String oilFee, String deliverFee,
                                      String otherCharge, List<GoodsInfo> goodsInfo) {
        super();
        this.uid = uid;
        this.toname = toname;
        this.pcs = pcs;
        this.totel = totel;
        this.tomobile = tomobile;
        this.toaddress = toaddress;
        SignName = signName;
        Ftime = ftime;
        this.state = state;
        this.weight = weight;
        this.paytype = paytype;
        this.fee = fee;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.awbno = awbno;
        this.frmname = frmname;
        this.area = area;
        this.zzfdest = zzfdest;
        this.company = company;
        this.sawbno = sawbno;
        this.payment = payment;
        this.cost = cost;
        this.Jjpicurl_a = jjpicurl_a;
        this.Jjpicurl_b = jjpicurl_b;
        this.Zzpicurl = zzpicurl;
        this.signpicurl = signpicurl;
        this.frmtel = frmtel;
        this.fdep = fdep;
        this.guestid = guestid;
        this.passget = passget;
        this.dang = dang;
        this.ano = ano;
        this.insuranceval = insuranceval;
        this.charge = charge;
        this.insurancefee = insurancefee;
        this.packfee = packfee;
        this.groundfee = groundfee;
        this.bookfee = bookfee;
        this.oilFee = oilFee;
        this.deliverFee = deliverFee;
        this.otherCharge = otherCharge;
        // Keeps the caller's list object itself, so later changes to that list show through
        // getGoodsInfo. A null argument leaves the field null instead of an empty list.
        GoodsInfo = goodsInfo;
    }

    @Override
    public String toString() {
        // Lists the 41 scalar fields in constructor parameter order, each in quotes, and leaves
        // out the goods list. A null prints as 'null' and an empty string as ''; a fresh no-arg
        // object begins uid='', toname='', pcs='1'.
        return "PeiZaiDetailInfoQuickOrder{" +
                "uid='" + uid + '\'' +
                ", toname='" + toname + '\'' +
                ", pcs='" + pcs + '\'' +
                ", totel='" + totel + '\'' +
                ", tomobile='" + tomobile + '\'' +
                ", toaddress='" + toaddress + '\'' +
                ", SignName='" + SignName + '\'' +
                ", Ftime='" + Ftime + '\'' +
                ", state='" + state + '\'' +
                ", weight='" + weight + '\'' +
                ", paytype='" + paytype + '\'' +
                ", fee='" + fee + '\'' +
                ", fdest='" + fdest + '\'' +
                ", zfdest='" + zfdest + '\'' +
                ", awbno='" + awbno + '\'' +
                ", frmname='" + frmname + '\'' +
                ", area='" + area + '\'' +
                ", zzfdest='" + zzfdest + '\'' +
                ", company='" + company + '\'' +
                ", sawbno='" + sawbno + '\'' +
                ", payment='" + payment + '\'' +
                ", cost='" + cost + '\'' +
                ", Jjpicurl_a='" + Jjpicurl_a + '\'' +
                ", Jjpicurl_b='" + Jjpicurl_b + '\'' +
                ", Zzpicurl='" + Zzpicurl + '\'' +
                ", signpicurl='" + signpicurl + '\'' +
                ", frmtel='" + frmtel + '\'' +
                ", fdep='" + fdep + '\'' +
                ", guestid='" + guestid + '\'' +
                ", passget='" + passget + '\'' +
                ", dang='" + dang + '\'' +
                ", ano='" + ano + '\'' +
                ", insuranceval='" + insuranceval + '\'' +
                ", charge='" + charge + '\'' +
                ", insurancefee='" + insurancefee + '\'' +
                ", packfee='" + packfee + '\'' +
                ", groundfee='" + groundfee + '\'' +
                ", bookfee='" + bookfee + '\'' +
                ", oilFee='" + oilFee + '\'' +
                ", deliverFee='" + deliverFee + '\'' +
                ", otherCharge='" + otherCharge + '\'' +
                '}';
    }

    /**
     * The accessors below read and write fields directly, with no conversion or validation. For
     * the public fields they are a second route to the same value.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getTotel() {
        return totel;
    }

    public void setTotel(String totel) {
        this.totel = totel;
    }

    public String getTomobile() {
        return tomobile;
    }

    public void setTomobile(String tomobile) {
        this.tomobile = tomobile;
    }

    public String getToaddress() {
        return toaddress;
    }

    public void setToaddress(String toaddress) {
        this.toaddress = toaddress;
    }

    public String getSignName() {
        return SignName;
    }

    public void setSignName(String signName) {
        SignName = signName;
    }

    public String getFtime() {
        return Ftime;
    }

    public void setFtime(String ftime) {
        Ftime = ftime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFdest() {
        return fdest;
    }

    public void setFdest(String fdest) {
        this.fdest = fdest;
    }

    public String getZfdest() {
        return zfdest;
    }

    public void setZfdest(String zfdest) {
        this.zfdest = zfdest;
    }

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
    }

    public String getFrmname() {
        return frmname;
    }

    public void setFrmname(String frmname) {
        this.frmname = frmname;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getZzfdest() {
        return zzfdest;
    }

    public void setZzfdest(String zzfdest) {
        this.zzfdest = zzfdest;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getSawbno() {
        return sawbno;
    }

    public void setSawbno(String sawbno) {
        this.sawbno = sawbno;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    /**
     * The accessor names for Jjpicurl_a, Jjpicurl_b and Zzpicurl keep the underscore and spelling
     * of the fields they wrap.
     */
    public String getJjpicurl_a() {
        return Jjpicurl_a;
    }

    public void setJjpicurl_a(String jjpicurl_a) {
        Jjpicurl_a = jjpicurl_a;
    }

    public String getJjpicurl_b() {
        return Jjpicurl_b;
    }

    public void setJjpicurl_b(String jjpicurl_b) {
        Jjpicurl_b = jjpicurl_b;
    }

    public String getZzpicurl() {
        return Zzpicurl;
    }

    public void setZzpicurl(String zzpicurl) {
        Zzpicurl = zzpicurl;
    }

    public String getSignpicurl() {
        return signpicurl;
    }

    public void setSignpicurl(String signpicurl) {
        this.signpicurl = signpicurl;
    }

    public String getFrmtel() {
        return frmtel;
    }

    public void setFrmtel(String frmtel) {
        this.frmtel = frmtel;
    }

    public String getFdep() {
        return fdep;
    }

    public void setFdep(String fdep) {
        this.fdep = fdep;
    }

    public String getGuestid() {
        return guestid;
    }

    public void setGuestid(String guestid) {
        this.guestid = guestid;
    }

    public String getPassget() {
        return passget;
    }

    public void setPassget(String passget) {
        this.passget = passget;
    }

    public String getDang() {
        return dang;
    }

    public void setDang(String dang) {
        this.dang = dang;
    }

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
    }

    public String getInsuranceval() {
        return insuranceval;
    }

    public void setInsuranceval(String insuranceval) {
        this.insuranceval = insuranceval;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getInsurancefee() {
        return insurancefee;
    }

    public void setInsurancefee(String insurancefee) {
        this.insurancefee = insurancefee;
    }

    public String getPackfee() {
        return packfee;
    }

    public void setPackfee(String packfee) {
        this.packfee = packfee;
    }

    public String getGroundfee() {
        return groundfee;
    }

    public void setGroundfee(String groundfee) {
        this.groundfee = groundfee;
    }

    public String getBookfee() {
        return bookfee;
    }

    public void setBookfee(String bookfee) {
        this.bookfee = bookfee;
    }

    public String getOilFee() {
        return oilFee;
    }

    public void setOilFee(String oilFee) {
        this.oilFee = oilFee;
    }

    public String getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(String deliverFee) {
        this.deliverFee = deliverFee;
    }

    public String getOtherCharge() {
        return otherCharge;
    }

    public void setOtherCharge(String otherCharge) {
        this.otherCharge = otherCharge;
    }

    /**
     * Returns the live list, not a copy, so callers that add goods change this object. It is null
     * after setGoodsInfo(null) or after the 42-argument constructor is given null.
     */
    public List<GoodsInfo> getGoodsInfo() {
        return GoodsInfo;
    }

    /**
     * Swaps in the given list reference; the old list is no longer held and nothing is copied.
     */
    public void setGoodsInfo(List<GoodsInfo> goodsInfo) {
        GoodsInfo = goodsInfo;
    }
}
