/*
 * Holds the values of one scan result in a Serializable bean of thirty-one private fields, each
 * with one plain getter and setter and no other logic. Beside the request's fields it carries
 * Awbno, Barcodes, SeqNo, recipient contact strings, DeliveryRoute, BusTitle and three int type or
 * flag fields. Where the request has Pcs, it has Inputpcs and Totalpcs, and it lacks the request's
 * automerge and nobarcode. No constructor is declared, so strings and BigDecimals start null and
 * ints start at 0.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class FactoryScanResponse implements Serializable {
    private String Awbno;
    /**
     * A single String despite the plural name; this class never splits it into parts.
     */
    private String Barcodes;
    private String GuestID;
    private String ToName;
    private String ToGuestName;
    private String ToGuestNameShort;
    private String ScanBarcode;
    private String DepartmentID;
    private String DepartmentName;
    private String BusinessID;
    private String BusinessName;
    private String Transport;
    private String PriceType;
    private String FDep;
    private String FDest;
    private String ZFDest;
    /**
     * Two independent counts, both 0 until set. Nothing here keeps Inputpcs at or below Totalpcs.
     */
    private int Inputpcs;
    private int Totalpcs;
    /**
     * Null until set. BigDecimal keeps the amount exact rather than rounding it to a double.
     */
    private BigDecimal Weight;
    private BigDecimal Volume;
    private String Fpno;
    private String Part;
    /**
     * Held as a String, so leading zeros survive: 007 stays 007 rather than becoming 7.
     */
    private String SeqNo;
    /**
     * PrintSummary, Barcodetype and Pcstype are ints with no range defined here. An unset one
     * reads as 0, which cannot be told apart from an explicit 0.
     */
    private int PrintSummary;
    private int Barcodetype;
    private int Pcstype;
    private String ToAddress;
    private String ToTel;
    /**
     * ToTel and ToMobile are independent; neither falls back to the other when null.
     */
    private String ToMobile;
    private String DeliveryRoute;
    private String BusTitle;

    /**
     * Each accessor below only reads or writes its field, so a getter returns exactly what the
     * last setter stored, null included.
     */
    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getBarcodes() {
        return Barcodes;
    }

    public void setBarcodes(String barcodes) {
        Barcodes = barcodes;
    }

    public String getGuestID() {
        return GuestID;
    }

    public void setGuestID(String guestID) {
        GuestID = guestID;
    }

    public String getToName() {
        return ToName;
    }

    public void setToName(String toName) {
        ToName = toName;
    }

    public String getToGuestName() {
        return ToGuestName;
    }

    public void setToGuestName(String toGuestName) {
        ToGuestName = toGuestName;
    }

    public String getToGuestNameShort() {
        return ToGuestNameShort;
    }

    public void setToGuestNameShort(String toGuestNameShort) {
        ToGuestNameShort = toGuestNameShort;
    }

    public String getScanBarcode() {
        return ScanBarcode;
    }

    public void setScanBarcode(String scanBarcode) {
        ScanBarcode = scanBarcode;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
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

    public String getTransport() {
        return Transport;
    }

    public void setTransport(String transport) {
        Transport = transport;
    }

    public String getPriceType() {
        return PriceType;
    }

    public void setPriceType(String priceType) {
        PriceType = priceType;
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

    public String getZFDest() {
        return ZFDest;
    }

    public void setZFDest(String ZFDest) {
        this.ZFDest = ZFDest;
    }

    /**
     * Returns 0 when never set, the same as for a genuine count of zero.
     */
    public int getInputpcs() {
        return Inputpcs;
    }

    public void setInputpcs(int inputpcs) {
        Inputpcs = inputpcs;
    }

    public int getTotalpcs() {
        return Totalpcs;
    }

    public void setTotalpcs(int totalpcs) {
        Totalpcs = totalpcs;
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

    public String getFpno() {
        return Fpno;
    }

    public void setFpno(String fpno) {
        Fpno = fpno;
    }

    public String getPart() {
        return Part;
    }

    public void setPart(String part) {
        Part = part;
    }

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String seqNo) {
        SeqNo = seqNo;
    }

    /**
     * Returns whatever int was stored; this class gives no meaning to particular values.
     */
    public int getPrintSummary() {
        return PrintSummary;
    }

    public void setPrintSummary(int printSummary) {
        PrintSummary = printSummary;
    }

    public int getBarcodetype() {
        return Barcodetype;
    }

    public void setBarcodetype(int barcodetype) {
        Barcodetype = barcodetype;
    }

    public int getPcstype() {
        return Pcstype;
    }

    public void setPcstype(int pcstype) {
        Pcstype = pcstype;
    }

    public String getToAddress() {
        return ToAddress;
    }

    public void setToAddress(String toAddress) {
        ToAddress = toAddress;
    }

    public String getToTel() {
        return ToTel;
    }

    public void setToTel(String toTel) {
        ToTel = toTel;
    }

    public String getToMobile() {
        return ToMobile;
    }

    public void setToMobile(String toMobile) {
        ToMobile = toMobile;
    }

    public String getDeliveryRoute() {
        return DeliveryRoute;
    }

    public void setDeliveryRoute(String deliveryRoute) {
        DeliveryRoute = deliveryRoute;
    }

    public String getBusTitle() {
        return BusTitle;
    }

    public void setBusTitle(String busTitle) {
        BusTitle = busTitle;
    }
}
