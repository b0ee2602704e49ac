/*
 * Groups the values of one scan request into a Serializable bean whose fields are all private
 * except nobarcode. There is no declared constructor and no validation, and each field has one
 * getter and one setter that only read or write it. Until set, the strings, Weight and Volume are
 * null, and Pcs, automerge and nobarcode are 0.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class FactoryScanRequest implements Serializable {
    private String GuestID;
    private String ToName;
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
     * A piece count held as an int, so it reads 0 when unset rather than null.
     */
    private int Pcs;
    /**
     * 0 until setAutomerge is called; no range is enforced.
     */
    private int automerge;
    /**
     * Public, unlike the other fields, so it can be written directly as well as through
     * setNobarcode.
     */
    public int nobarcode;

    public int getAutomerge() {
        return automerge;
    }

    public void setAutomerge(int automerge) {
        this.automerge = automerge;
    }

    /**
     * BigDecimal keeps decimal amounts exact: 0.1 stays 0.1 rather than becoming the nearest
     * double. Both fields are null until set, so readers must handle null.
     */
    private BigDecimal Weight;
    private BigDecimal Volume;
    private String Fpno;
    private String Part;

    /**
     * Accessor names keep the capitalised field names: GuestID is read by getGuestID, and FDep by
     * getFDep.
     */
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

    public int getPcs() {
        return Pcs;
    }

    public void setPcs(int pcs) {
        Pcs = pcs;
    }

    /**
     * Returns the stored object itself, which is null if setWeight was never called.
     */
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

    public int getNobarcode() {
        return nobarcode;
    }

    public void setNobarcode(int nobarcode) {
        this.nobarcode = nobarcode;
    }
}
