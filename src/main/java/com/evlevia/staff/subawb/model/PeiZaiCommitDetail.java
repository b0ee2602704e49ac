/*
 * Serializable record of string fields for one detail line: barcodes, piece count, weight,
 * destinations, state, fee, customer id and dang. It can be built empty and filled by setters, or
 * built in one step through the ten-argument constructor. Numbers such as pcs, weight and fee stay
 * text, so nothing here checks that they parse.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;

public class PeiZaiCommitDetail implements Serializable {

    public String barcode;
    public String cbarcode;
    /**
     * Numeric-looking values such as pcs, weight and fee are Strings. Any arithmetic must parse
     * them and handle null or malformed text.
     */
    public String pcs;
    public String weight;
    public String fdest;
    public String zfdest;
    public String state;
    public String fee;
    public String guestid;
    public String dang;

    public PeiZaiCommitDetail() {
    }

    /**
     * Arguments are positional and all String. Swapping two, for example pcs and weight, compiles
     * cleanly and silently stores each value in the wrong field.
     */
    public PeiZaiCommitDetail(String barcode, String cbarcode, String pcs, String weight, String fdest, String zfdest, String state, String fee, String guestid, String dang) {
        this.barcode = barcode;
        this.cbarcode = cbarcode;
        this.pcs = pcs;
        this.weight = weight;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.state = state;
        this.fee = fee;
        this.guestid = guestid;
        this.dang = dang;
    }

    /**
     * The output prints all ten fields, quoting each one, so a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "PeiZaiCommitDetail{" +
                "barcode='" + barcode + '\'' +
                ", cbarcode='" + cbarcode + '\'' +
                ", pcs='" + pcs + '\'' +
                ", weight='" + weight + '\'' +
                ", fdest='" + fdest + '\'' +
                ", zfdest='" + zfdest + '\'' +
                ", state='" + state + '\'' +
                ", fee='" + fee + '\'' +
                ", guestid='" + guestid + '\'' +
                ", dang='" + dang + '\'' +
                '}';
    }

    /**
     * The fee accessors sit first but behave like the rest, returning or storing the string as
     * given.
     */
    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getCbarcode() {
        return cbarcode;
    }

    public void setCbarcode(String cbarcode) {
        this.cbarcode = cbarcode;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getGuestid() {
        return guestid;
    }

    public void setGuestid(String guestid) {
        this.guestid = guestid;
    }

    public String getDang() {
        return dang;
    }

    public void setDang(String dang) {
        this.dang = dang;
    }
}
