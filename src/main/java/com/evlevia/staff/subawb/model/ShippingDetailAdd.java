/*
 * Holds one detail line of a ShippingAdd record: its code strings, waybill number, departure,
 * destination and arrival codes, and an input type preset to "PDA", with getters and setters that
 * only read or assign.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;

public class ShippingDetailAdd implements Serializable {
    private int id;             //标识
    public String Barcode;      //商品外单号
    public String uid;          //商品内单号及条形码
    public String Awbno;        //内单号
    public String FDep;         //出发部简码
    public String FDest;        //目的地简码
    public String ArriveFdest;  //目的部简码
    /**
     * Each line keeps its own copy of this default, separate from the parent record's InputType,
     * so changing one does not change the other.
     */
    public String InputType = "PDA";    //输入类型

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getFDep() {
        return FDep;
    }

    /**
     * The parameter and the field share the name FDep, so the this prefix is needed for the
     * assignment to reach the field; setFDest does the same.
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

    public String getArriveFdest() {
        return ArriveFdest;
    }

    public void setArriveFdest(String arriveFdest) {
        ArriveFdest = arriveFdest;
    }

    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }
}
