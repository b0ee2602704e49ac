/*
 * Serializable record that links a barcode to its awbno, fdest, boxno and pid strings, plus an int
 * id. It has no behaviour beyond field access and a toString that prints every field.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;

public class MergeAwbno implements Serializable {

    private int id;
    public String barcode;
    public String awbno;
    public String fdest;
    public String boxno;
    public String pid;

    public MergeAwbno() {

    }

    /**
     * The parameter named mbarcode is what gets stored in boxno. For example, the fifth argument
     * "X" yields getBoxno() returning "X".
     */
    public MergeAwbno(int id, String barcode, String awbno, String fdest, String mbarcode, String pid) {
        this.id = id;
        this.barcode = barcode;
        this.awbno = awbno;
        this.fdest = fdest;
        this.boxno = mbarcode;
        this.pid = pid;
    }

    /**
     * Every field, including the private id, appears in the output. Null strings print as 'null'
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "MergeAwbno{" +
                "id=" + id +
                ", barcode='" + barcode + '\'' +
                ", awbno='" + awbno + '\'' +
                ", fdest='" + fdest + '\'' +
                ", boxno='" + boxno + '\'' +
                ", pid='" + pid + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
    }

    public String getFdest() {
        return fdest;
    }

    public void setFdest(String fdest) {
        this.fdest = fdest;
    }

    public String getBoxno() {
        return boxno;
    }

    /**
     * Writes boxno. The parameter name mbarcode differs from the field name, but the value lands
     * in boxno all the same.
     */
    public void setBoxno(String mbarcode) {
        this.boxno = mbarcode;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
