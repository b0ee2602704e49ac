/*
 * Holds the data printed on a receipt barcode: receiver ID, full and short name, contact name,
 * address and phone, province and city, plus waybill number and date, transport mode, type,
 * arrival, destination and sequence number. Receiver and location fields are public, while id and
 * the waybill fields are private, yet each one has a getter and setter that pass values through
 * unchanged. toString prints every field in declaration order.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

/**
 * 小票barcode
 */
@SuppressWarnings("unused")
public class MinBarcode implements Serializable {

    private int id;
    /**
     * ToGuestID through City are public and can be set directly or through setters with the same
     * result; the fields from Awbno on are reachable only through accessors.
     */
    public String ToGuestID;  //收货方ID
    public String ToGuestName;  //收货方名称
    public String Toname;  //收货人姓名
    public String Toaddress;  //收货人地址
    public String Totel;  //收货人电话
    public String Provinces;  //省
    public String City;  //市
    private String Awbno;  //运单号
    private String Transport;  //运输方式
    private String Types;  //类型
    /**
     * Arrive and FDest are separate strings; nothing here links one to the other.
     */
    private String Arrive;
    private String FDest;  //送达地
    /**
     * Held as text rather than a Date, unlike the dates in InOrder, so no parsing or format check
     * happens here.
     */
    private String AwbnoDate;  //运单日期
    /**
     * Seqno is a string, so comparing two values orders them as text: "10" sorts before "9".
     */
    private String Seqno;  //顺序号
    private String ToGuestNameShort;  //收货方简称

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
     * The parameter shares the field's name, so this. is needed; without it the assignment would
     * set the parameter to itself and leave the field unchanged.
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
        // Every field is included; a null string appears as 'null'.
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
