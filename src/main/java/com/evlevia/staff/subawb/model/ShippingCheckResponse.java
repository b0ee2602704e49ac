/*
 * Holds the reply of a shipping barcode check as plain private fields, each with a getter and a
 * setter. Nothing here computes, converts or checks a value, so every field stays null until its
 * setter is called.
 */
package com.evlevia.staff.subawb.model;

import java.math.BigDecimal;

/**
 * The "data" member of the reply to Shipping/CheckBarcodeForShipping: the scanned label's waybill,
 * barcode, uid, departure and destination cities, and its weight and volume.
 */
public class ShippingCheckResponse {
    private String Awbno;
    private String Barcode;
    private String Uid;
    //始发城市
    private String Fcity;
    //目的站
    private String Fdest;
    //到达城市
    private String ZFdest;
    /**
     * Weight and volume are BigDecimal, so decimal values are kept exactly rather than rounded as
     * a float or double would round them.
     */
    private BigDecimal Weight;
    private BigDecimal Volume;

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

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getFcity() {
        return Fcity;
    }

    public void setFcity(String fcity) {
        Fcity = fcity;
    }

    public String getFdest() {
        return Fdest;
    }

    public void setFdest(String fdest) {
        Fdest = fdest;
    }

    public String getZFdest() {
        return ZFdest;
    }

    public void setZFdest(String ZFdest) {
        // The parameter has the same name as the field, so this. is needed here; a bare ZFdest =
        // ZFdest would only assign the parameter to itself.
        this.ZFdest = ZFdest;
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
}
