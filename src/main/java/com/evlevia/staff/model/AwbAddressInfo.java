/*
 * Holds the sender, receiver, route and weight data of one Awbno as public fields with matching
 * getters and setters. Accessors store and return values unchanged, so callers may also read and
 * write the fields directly. The class has no toString override, so printing an instance yields
 * Object's default class-name-and-hash form rather than its contents. Nothing here validates,
 * converts or derives any of the values.
 */
package com.evlevia.staff.model;

import java.io.Serializable;
import java.math.BigDecimal;

import org.xutils.db.annotation.Table;

@Table(name = "AwbAddressInfo")
public class AwbAddressInfo implements Serializable {

    public String Awbno;
    /**
     * Held as a String, not a number, so it is stored and returned exactly as text.
     */
    public String Pcs;
    public String AgentAwbno;
    /**
     * All three weights are BigDecimal, null until set; their values are kept exactly as given and
     * never compared or combined here.
     */
    public BigDecimal FWeight;//实重
    public BigDecimal Weight;//计费重量
    public BigDecimal Volume;//体积重量

    /**
     * FDep, FDest and Arrive are free strings with no format check.
     */
    public String FDep;
    public String FDest;
    public String Arrive;

    public String IDcard;
    /**
     * Sender and receiver fields are independent strings; setting one side never fills or alters
     * the other.
     */
    public String FrmGuestID;//运单客户ID
    public String FrmGuestName;//运单客户名称
    public String Frmoffice;//运单发件名称（也是寄方公司）
    public String FrmnAme;//运单发件人
    public String Frmaddress;
    public String Frmtel;
    /**
     * FrmMobile and Frmtel are separate fields; neither falls back to the other when null.
     */
    public String FrmMobile;

    public String ToGuestID;
    public String ToGuestNameShort;
    public String ToGuestName;//运单到方公司概称
    public String Toname;//运单收件人
    public String ToDelpartmentName;//运单到方部门
    public String ToDelpartmentKeshi;
    public String DeliveryRoute;
    public String Toaddress;//运单到货地址
    public String Totel;
    public String ToMobile;
    /**
     * Stored separately from Toaddress; nothing here keeps the two consistent.
     */
    public String Provinces;

    public BigDecimal getFWeight() {
        return FWeight;
    }

    /**
     * Parameter and field share the name FWeight, so this. is required for the assignment to reach
     * the field.
     */
    public void setFWeight(BigDecimal FWeight) {
        this.FWeight = FWeight;
    }

    public BigDecimal getWeight() {
        return Weight;
    }

    /**
     * Here the parameter is lowercase, so the bare Weight already names the field.
     */
    public void setWeight(BigDecimal weight) {
        Weight = weight;
    }

    public BigDecimal getVolume() {
        return Volume;
    }

    public void setVolume(BigDecimal volume) {
        Volume = volume;
    }

    public String getAwbno() {
        return Awbno;
    }

    /**
     * Any string, null included, is accepted as the Awbno; no format is checked.
     */
    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getPcs() {
        return Pcs;
    }

    public void setPcs(String pcs) {
        Pcs = pcs;
    }

    public String getAgentAwbno() {
        return AgentAwbno;
    }

    public void setAgentAwbno(String agentAwbno) {
        AgentAwbno = agentAwbno;
    }

    public String getFDep() {
        return FDep;
    }

    /**
     * Same-name parameter again, hence this.FDep.
     */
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

    public String getIDcard() {
        return IDcard;
    }

    /**
     * this.IDcard is needed because the parameter is spelled exactly like the field.
     */
    public void setIDcard(String IDcard) {
        this.IDcard = IDcard;
    }

    public String getFrmGuestID() {
        return FrmGuestID;
    }

    public void setFrmGuestID(String frmGuestID) {
        FrmGuestID = frmGuestID;
    }

    public String getFrmGuestName() {
        return FrmGuestName;
    }

    public void setFrmGuestName(String frmGuestName) {
        FrmGuestName = frmGuestName;
    }

    public String getFrmoffice() {
        return Frmoffice;
    }

    public void setFrmoffice(String frmoffice) {
        Frmoffice = frmoffice;
    }

    public String getFrmnAme() {
        return FrmnAme;
    }

    public void setFrmnAme(String frmnAme) {
        // The setter keeps the field's mixed-case spelling FrmnAme, so bean tools that derive
        // property names from accessor names see frmnAme.
        FrmnAme = frmnAme;
    }

    public String getFrmaddress() {
        return Frmaddress;
    }

    public void setFrmaddress(String frmaddress) {
        Frmaddress = frmaddress;
    }

    public String getFrmtel() {
        return Frmtel;
    }

    public void setFrmtel(String frmtel) {
        Frmtel = frmtel;
    }

    public String getFrmMobile() {
        return FrmMobile;
    }

    public void setFrmMobile(String frmMobile) {
        FrmMobile = frmMobile;
    }

    public String getToGuestID() {
        return ToGuestID;
    }

    public void setToGuestID(String toGuestID) {
        ToGuestID = toGuestID;
    }

    public String getToGuestNameShort() {
        return ToGuestNameShort;
    }

    public void setToGuestNameShort(String toGuestNameShort) {
        ToGuestNameShort = toGuestNameShort;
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

    public String getToDelpartmentName() {
        return ToDelpartmentName;
    }

    public void setToDelpartmentName(String toDelpartmentName) {
        ToDelpartmentName = toDelpartmentName;
    }

    public String getToDelpartmentKeshi() {
        return ToDelpartmentKeshi;
    }

    public void setToDelpartmentKeshi(String toDelpartmentKeshi) {
        ToDelpartmentKeshi = toDelpartmentKeshi;
    }

    public String getDeliveryRoute() {
        return DeliveryRoute;
    }

    public void setDeliveryRoute(String deliveryRoute) {
        DeliveryRoute = deliveryRoute;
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

    public String getProvinces() {
        return Provinces;
    }

    public void setProvinces(String provinces) {
        Provinces = provinces;
    }
}
