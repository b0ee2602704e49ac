/*
 * Serializable bundle of strings (boxno, awbno, barcode, fdest, fdep, toguestid, pcs) plus a
 * private int id, filled through setters or the public fields. It holds no logic besides plain
 * accessors and a toString listing every field.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;

public class MergeAwbnoSearch implements Serializable {
    /**
     * Private, so it is reached only through getId and setId. It still takes part in serialization
     * like the public fields.
     */
    private int id;
    public String boxno;
    public String awbno;
    public String barcode;
    public String fdest;
    public String fdep;
    public String toguestid;
    /**
     * Kept as a String, so any count arithmetic needs parsing first, and a null or non-numeric
     * value fails at that point rather than here.
     */
    public String pcs;


    /**
     * The output lists fields in declaration order and includes the private id.
     */
    @Override
    public String toString() {
        return "MergeAwbnoSearch{" +
                "id=" + id +
                ", boxno='" + boxno + '\'' +
                ", awbno='" + awbno + '\'' +
                ", barcode='" + barcode + '\'' +
                ", fdest='" + fdest + '\'' +
                ", fdep='" + fdep + '\'' +
                ", toguestid='" + toguestid + '\'' +
                ", pcs='" + pcs + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBoxno() {
        return boxno;
    }

    public void setBoxno(String boxno) {
        this.boxno = boxno;
    }

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getFdest() {
        return fdest;
    }

    public void setFdest(String fdest) {
        this.fdest = fdest;
    }

    public String getFdep() {
        return fdep;
    }

    public void setFdep(String fdep) {
        this.fdep = fdep;
    }

    public String getToguestid() {
        return toguestid;
    }

    public void setToguestid(String toguestid) {
        this.toguestid = toguestid;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }
}
