/*
 * Holds the addressee and waybill fields used to build a barcode record. Field visibility is
 * mixed: id and the waybill fields are private, while the seven recipient fields are public. Every
 * field also has a plain getter and setter. All values except id are Strings that are stored
 * exactly as given, and toString prints every field.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class MinBarcode implements Serializable {
    /**
     * id is a private int defaulting to 0, while the recipient fields below are public and null
     * until set.
     */
    private int id;
    /**
     * Public fields can be assigned directly. The setters add nothing beyond assignment.
     */
    public String ToGuestID;//	到件客户ID
    public String ToGuestName;//	到件客户名称
    public String Toname;//	到件客户姓名
    public String Toaddress;//	到件客户地址
    public String Totel;//	到件客户电话
    public String Provinces;//	到件客户省份 例:'北京市'、'广东省'
    public String City;//	到件客户所在城市 例:'北京市'、'广州市'
    private String Awbno;//	运单分配号（单号）
    /**
     * Transport is a String, not an int, so its codes must be compared as text, for example
     * "1".equals(getTransport()).
     */
    private String Transport;//	运输方式 0陆运 1空运
    /**
     * Types holds a single code as plain text. No check here limits it to the codes listed beside
     * it.
     */
    private String Types;//	运单类别 WPX、DOX 、EPX、WSE、DBD、BB1、FBD、LSE、WPE、JAS、DTE、CRD
    private String Arrive;//	到件口岸三字码
    private String FDest;//	目标城市三字码
    /**
     * AwbnoDate is kept as text rather than a Date, so no parsing or time-zone handling happens in
     * this class.
     */
    private String AwbnoDate;//	单号生成时间
    /**
     * Seqno is a String, so a plain string sort is lexical: "10" sorts before "9" unless it is
     * parsed to a number first.
     */
    private String Seqno;//	序号
    /**
     * Only the raw string is stored here. The domestic or international test described beside it
     * is left to whatever reads this getter.
     */
    private String ToGuestNameShort;//	判断是国内单还是国际单：T为国内单
                                    //否则是国际单（由于生成电子条码要客户简称来区分国内国际）

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getProvinces() {
        return Provinces;
    }

    public void setProvinces(String provinces) {
        Provinces = provinces;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getTransport() {
        return Transport;
    }

    public void setTransport(String transport) {
        Transport = transport;
    }

    public String getTypes() {
        return Types;
    }

    public void setTypes(String types) {
        Types = types;
    }

    public String getArrive() {
        return Arrive;
    }

    public void setArrive(String arrive) {
        Arrive = arrive;
    }

    public String getFDest() {
        return FDest;
    }

    /**
     * The parameter name FDest hides the field, so this. is needed. Without it, the field would
     * never be written.
     */
    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    public String getAwbnoDate() {
        return AwbnoDate;
    }

    public void setAwbnoDate(String awbnoDate) {
        AwbnoDate = awbnoDate;
    }

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String seqno) {
        Seqno = seqno;
    }

    public String getToGuestNameShort() {
        return ToGuestNameShort;
    }

    public void setToGuestNameShort(String toGuestNameShort) {
        ToGuestNameShort = toGuestNameShort;
    }

    @Override
    public String toString() {
        // The fields print in declaration order with id first, and null values appear as 'null'
        // inside quotes.
        return "MinBarcode{" +
                "id=" + id +
                ", ToGuestID='" + ToGuestID + '\'' +
                ", ToGuestName='" + ToGuestName + '\'' +
                ", Toname='" + Toname + '\'' +
                ", Toaddress='" + Toaddress + '\'' +
                ", Totel='" + Totel + '\'' +
                ", Provinces='" + Provinces + '\'' +
                ", City='" + City + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", Transport='" + Transport + '\'' +
                ", Types='" + Types + '\'' +
                ", Arrive='" + Arrive + '\'' +
                ", FDest='" + FDest + '\'' +
                ", AwbnoDate='" + AwbnoDate + '\'' +
                ", Seqno='" + Seqno + '\'' +
                ", ToGuestNameShort='" + ToGuestNameShort + '\'' +
                '}';
    }
}
