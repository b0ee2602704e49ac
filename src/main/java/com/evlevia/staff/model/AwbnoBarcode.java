/*
 * Serializable pair of waybill number and piece barcode. It is either built empty and filled by
 * setters, or built complete by the two-argument constructor.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

/**
 * One piece label of a waybill: the waybill number and the barcode printed for the piece.
 */
public class AwbnoBarcode implements Serializable {
    private String Awbno;
    private String Barcode;

    /**
     * Leaves both fields null.
     */
    public AwbnoBarcode() {
    }

    /**
     * The arguments are stored as given, with no null or format check.
     */
    public AwbnoBarcode(String awbno, String barcode) {
        Awbno = awbno;
        Barcode = barcode;
    }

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
}
