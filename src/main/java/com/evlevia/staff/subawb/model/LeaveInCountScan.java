/*
 * Holds seven string values for one scanned item; they are filled by the constructor, the public
 * fields or the setters, and printed by toString.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;

public class LeaveInCountScan implements Serializable {
    public LeaveInCountScan() {
    }

    /**
     * Takes pcs as a String like the others, so "3" is stored as text and never parsed.
     */
    public LeaveInCountScan(String barcode, String awbno, String pass, String pcs, String fdep, String fdest, String area) {
        this.barcode = barcode;
        this.awbno = awbno;
        this.pass = pass;
        this.pcs = pcs;
        this.fdep = fdep;
        this.fdest = fdest;
        this.area = area;
    }

    @Override
    public String toString() {
        // Output has a space after the brace, for example LeaveInCountScan{ barcode='A1',
        // awbno=..., with null strings shown as 'null'.
        return "LeaveInCountScan{" +
                " barcode='" + barcode + '\'' +
                ", awbno='" + awbno + '\'' +
                ", pass='" + pass + '\'' +
                ", pcs='" + pcs + '\'' +
                ", fdep='" + fdep + '\'' +
                ", fdest='" + fdest + '\'' +
                ", area='" + area + '\'' +
                '}';
    }

    public String barcode;
    public String awbno;
    public String pass;
    public String pcs;
    public String fdep;
    public String fdest;
    public String area;

    /**
     * Accessors use a lower-case letter after get and set, as in getbarcode and setbarcode, unlike
     * the other beans, so callers must use these exact names.
     */
    public String getbarcode() {
        return barcode;
    }

    public void setbarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getawbno() {
        return awbno;
    }

    public void setawbno(String awbno) {
        this.awbno = awbno;
    }

    public String getpass() {
        return pass;
    }

    public void setpass(String pass) {
        this.pass = pass;
    }

    public String getpcs() {
        return pcs;
    }

    public void setpcs(String pcs) {
        this.pcs = pcs;
    }

    public String getfdep() {
        return fdep;
    }

    public void setfdep(String fdep) {
        this.fdep = fdep;
    }

    public String getfdest() {
        return fdest;
    }

    public void setfdest(String fdest) {
        this.fdest = fdest;
    }

    public String getarea() {
        return area;
    }

    public void setarea(String area) {
        this.area = area;
    }
}
