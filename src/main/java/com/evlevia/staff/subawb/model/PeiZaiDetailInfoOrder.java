/*
 * Serializable detail record for one order, using only string fields. It covers recipient name,
 * phone and address, signer and time, state, weight, pay type, fee, destinations, waybill numbers,
 * company, cost and several picture URL strings. Some fields are public and others private, but
 * every one has a getter and setter. The long constructor and toString both cover all of them. No
 * value is parsed or validated, so counts, weights and money stay as the text supplied.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;

public class PeiZaiDetailInfoOrder implements Serializable {

    /**
     * Private fields such as this one can be reached only through their accessors or the
     * constructor, while public fields like pcs can also be written directly.
     */
    private String toname;
    public String pcs;
    private String totel;
    private String tomobile;
    private String toaddress;
    private String SignName;
    private String Ftime;
    /**
     * State is kept as free text. Nothing here restricts its values.
     */
    public String state;
    public String weight;
    public String paytype;
    public String fee;
    public String fdest;
    public String zfdest;
    public String awbno;
    public String  frmname;
    private String area;
    private String zzfdest;
    public String company;
    private String sawbno;
    private String payment;
    public String cost;
    /**
     * The picture URL fields are public strings copied as given, with no check that they hold
     * well-formed URLs.
     */
    public String Jjpicurl_a;
    public String Jjpicurl_b;
    public String Zzpicurl;
    public String signpicurl;



    /**
     * The explicit super() call does the same as the implicit one, leaving every field null.
     */
    public PeiZaiDetailInfoOrder() {
        super();

    }

    /**
     * All twenty-five arguments are Strings in positional order, so passing two in swapped order,
     * for example weight and fee, compiles and misplaces both values without any error.
     */
    public PeiZaiDetailInfoOrder(String toname, String pcs, String totel, String tomobile, String toaddress, String signName, String ftime, String state, String weight, String paytype, String fee, String fdest, String zfdest, String awbno, String frmname, String area, String zzfdest, String company, String sawbno, String payment, String cost, String jjpicurl_a, String jjpicurl_b, String zzpicurl, String signpicurl) {
        this.toname = toname;
        this.pcs = pcs;
        this.totel = totel;
        this.tomobile = tomobile;
        this.toaddress = toaddress;
        // SignName and Ftime are assigned without this. because the parameters signName and ftime
        // differ from the field names in case. The same holds for the three picture fields below.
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
        Jjpicurl_a = jjpicurl_a;
        Jjpicurl_b = jjpicurl_b;
        Zzpicurl = zzpicurl;
        this.signpicurl = signpicurl;
    }

    /**
     * The output includes private fields such as totel, tomobile and toaddress, so logging it
     * writes the recipient's phone and address text.
     */
    @Override
    public String toString() {
        return "PeiZaiDetailInfoOrder{" +
                "toname='" + toname + '\'' +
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
                '}';
    }

    /**
     * Returns null until set through this setter or the constructor.
     */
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

    /**
     * The getter is named getSignName although the field is SignName. Both refer to the same
     * stored value.
     */
    public String getSignName() {
        return SignName;
    }

    public void setSignName(String signName) {
        SignName = signName;
    }

    /**
     * Ftime is returned as the raw string, with no parsing into a date or time.
     */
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

    /**
     * Pay type is free text, and nothing here maps it to fixed values.
     */
    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    /**
     * The fee stays a String, so callers summing fees must parse it and handle null or malformed
     * text.
     */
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

    /**
     * zzfdest is private, unlike fdest and zfdest, so it can only be read through this getter.
     */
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

    /**
     * sawbno is stored separately from awbno, and nothing here links or compares the two.
     */
    public String getSawbno() {
        return sawbno;
    }

    public void setSawbno(String sawbno) {
        this.sawbno = sawbno;
    }

    /**
     * Payment sits beside fee and cost as one more independent string, with no check that the
     * three agree.
     */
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
     * The getter name keeps the underscore of the field Jjpicurl_a.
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

    /**
     * As with every setter in this class, a null argument is stored as given and later printed as
     * 'null' by toString.
     */
    public void setSignpicurl(String signpicurl) {
        this.signpicurl = signpicurl;
    }
}
