/*
 * Holds one record of receiver and shipment text fields plus an int id, read and written through
 * getters and setters and printed by a toString that lists every field. It has no logic of its
 * own; values are stored and returned exactly as set.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class MinBarcode implements Serializable {

    /**
     * The id is a primitive int, so a new object reports 0 rather than null until setId is called.
     */
    private int id;
    /**
     * The seven fields from here to City are public as well as having accessors, so other code can
     * change them directly without calling the setter; the remaining fields can be reached only
     * through their methods.
     */
    public String ToGuestID;
    public String ToGuestName;
    public String Toname;
    public String Toaddress;
    public String Totel;
    public String Provinces;
    public String City;
    private String Awbno;
    private String Transport;
    private String Types;
    private String Arrive;
    /**
     * Because the field and the setter parameter are both FDest, the setter needs this.FDest;
     * under the JavaBeans rule the property keeps the name FDest, since its first two letters are
     * capitals.
     */
    private String FDest;
    /**
     * Kept as text, not a date type, so its format is whatever the caller sets, and nothing here
     * parses it.
     */
    private String AwbnoDate;
    private String Seqno;
    private String ToGuestNameShort;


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

    /**
     * Prints id bare and every String field in single quotes, in declaration order, so a null
     * field shows as 'null'.
     */
    @Override
    public String toString() {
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
