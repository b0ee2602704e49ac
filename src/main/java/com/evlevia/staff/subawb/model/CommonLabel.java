/*
 * Holds the data for one label as a Serializable bean: an int id plus nineteen fields, of which
 * eighteen are strings and one, selected, is an int. Values come in through one of the two
 * all-field constructors, or through the public fields and their setters. They go out through the
 * getters, the fields or toString. Only id carries an xUtils Column annotation, which marks it as
 * the id column. Of the nineteen, only selected, merge, ctype and other have initialisers; every
 * other string starts as null.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;

public class CommonLabel implements Serializable {
    /**
     * Keeps the field initialisers, so selected reads 0 and merge, ctype and other are empty
     * strings rather than null until a caller writes them.
     */
    public CommonLabel() {
    }

    /**
     * Copies every argument into its field unchanged and checks nothing. Passing null for merge,
     * ctype or other replaces their empty-string defaults with null, and toString then prints
     * merge='null'.
     */
    public CommonLabel(int id, String guestid, String fdest, String toname, String toaddress, String totel, String fdep, String zfdest, String pass, String costtype, String awbno, String barcode, String pc, String dang, String vpc, String scanbarcode, int selected, String merge, String ctype, String other) {
        this.id = id;
        this.guestid = guestid;
        this.fdest = fdest;
        this.toname = toname;
        this.toaddress = toaddress;
        this.totel = totel;
        this.fdep = fdep;
        this.zfdest = zfdest;
        this.pass = pass;
        this.costtype = costtype;
        this.awbno = awbno;
        this.barcode = barcode;
        this.pc = pc;
        this.dang = dang;
        this.vpc = vpc;
        this.scanbarcode = scanbarcode;
        this.selected = selected;
        this.merge = merge;
        this.ctype = ctype;
        this.other = other;
    }

    /**
     * Takes the same arguments in the same order as the full constructor, minus the leading id.
     * The id therefore stays 0 until setId is called.
     */
    public CommonLabel( String guestid, String fdest, String toname, String toaddress, String totel, String fdep, String zfdest, String pass, String costtype, String awbno, String barcode, String pc, String dang, String vpc, String scanbarcode, int selected, String merge, String ctype, String other) {
        this.guestid = guestid;
        this.fdest = fdest;
        this.toname = toname;
        this.toaddress = toaddress;
        this.totel = totel;
        this.fdep = fdep;
        this.zfdest = zfdest;
        this.pass = pass;
        this.costtype = costtype;
        this.awbno = awbno;
        this.barcode = barcode;
        this.pc = pc;
        this.dang = dang;
        this.vpc = vpc;
        this.scanbarcode = scanbarcode;
        this.selected = selected;
        this.merge = merge;
        this.ctype = ctype;
        this.other = other;
    }

    @Override
    public String toString() {
        // Lists all twenty fields, with id and selected bare and the strings in single quotes. A
        // null string prints as 'null', which looks the same as the literal text null.
        return "CommonLabel{" +
                "id=" + id +
                ", guestid='" + guestid + '\'' +
                ", fdest='" + fdest + '\'' +
                ", toname='" + toname + '\'' +
                ", toaddress='" + toaddress + '\'' +
                ", totel='" + totel + '\'' +
                ", fdep='" + fdep + '\'' +
                ", zfdest='" + zfdest + '\'' +
                ", pass='" + pass + '\'' +
                ", costtype='" + costtype + '\'' +
                ", awbno='" + awbno + '\'' +
                ", barcode='" + barcode + '\'' +
                ", pc='" + pc + '\'' +
                ", dang='" + dang + '\'' +
                ", vpc='" + vpc + '\'' +
                ", scanbarcode='" + scanbarcode + '\'' +
                ", selected=" + selected +
                ", merge='" + merge + '\'' +
                ", ctype='" + ctype + '\'' +
                ", other='" + other + '\'' +
                '}';
    }

    /**
     * Private, unlike every other field here, so outside the class it is reached only through
     * getId and setId.
     */
    @Column(name = "id", isId = true)
    private int id;
    public String guestid;
    public String fdest;
    public String toname;
    public String toaddress;
    public String totel;
    public String fdep;
    public String zfdest;
    public String pass;
    public String costtype;
    public String awbno;
    public String barcode;
    public String pc;
    public String dang;
    public String vpc;
    public String scanbarcode;
    /**
     * Starts at 0. Neither the constructors nor setSelected limit it to any range.
     */
    public int selected=0;
    /**
     * Together with ctype and other, starts as an empty string, so a bean made with the
     * no-argument constructor holds no null here until null is written.
     */
    public String merge="";
    public String ctype="";
    public String other="";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Each getter and setter below only reads or writes its public field. Writing the field
     * directly has the same effect as calling the setter.
     */
    public String getGuestid() {
        return guestid;
    }

    public void setGuestid(String guestid) {
        this.guestid = guestid;
    }

    public String getFdest() {
        return fdest;
    }

    public void setFdest(String fdest) {
        this.fdest = fdest;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getToaddress() {
        return toaddress;
    }

    public void setToaddress(String toaddress) {
        this.toaddress = toaddress;
    }

    public String getTotel() {
        return totel;
    }

    public void setTotel(String totel) {
        this.totel = totel;
    }

    public String getFdep() {
        return fdep;
    }

    public void setFdep(String fdep) {
        this.fdep = fdep;
    }

    public String getZfdest() {
        return zfdest;
    }

    public void setZfdest(String zfdest) {
        this.zfdest = zfdest;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getCosttype() {
        return costtype;
    }

    public void setCosttype(String costtype) {
        this.costtype = costtype;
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

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getDang() {
        return dang;
    }

    public void setDang(String dang) {
        this.dang = dang;
    }

    public String getVpc() {
        return vpc;
    }

    public void setVpc(String vpc) {
        this.vpc = vpc;
    }

    public String getScanbarcode() {
        return scanbarcode;
    }

    public void setScanbarcode(String scanbarcode) {
        this.scanbarcode = scanbarcode;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getMerge() {
        return merge;
    }

    public void setMerge(String merge) {
        this.merge = merge;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getOther() {
        return other;
    }

    /**
     * Accepts null, which then replaces the empty-string default.
     */
    public void setOther(String other) {
        this.other = other;
    }
}
