/*
 * Maps one row of the leave_scan table through xUtils annotations, with id as the id column and
 * eight further columns named after their fields. Unlike the other beans, it does not implement
 * Serializable. Three constructors fill different subsets of the fields alongside a no-argument
 * one. Only the nine-argument constructor sets abnormal; the others leave it at 0 unless
 * setAbnormal is called.
 */
package com.evlevia.staff.subawb.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "leave_scan")
public class LeaveScan {


    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "barcode")
    public String barcode;
    @Column(name = "awbno")
    public String awbno;
    @Column(name = "fdest")
    public String fdest;
    @Column(name = "zfdest")
    public String zfdest;
    @Column(name = "uid")
    public String uid;
    @Column(name = "flag")
    public String flag;
    /**
     * An int column, while flag and pcs are strings.
     */
    @Column(name = "abnormal")
    public int abnormal;
    @Column(name = "pcs")
    public String pcs;

    public int getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(int abnormal) {
        this.abnormal = abnormal;
    }

    /**
     * Takes awbno before barcode and leaves both id and abnormal at 0.
     */
    public LeaveScan(String awbno, String barcode, String fdest, String zfdest, String uid, String flag,String pcs) {
        this.awbno = awbno;
        this.barcode = barcode;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.uid = uid;
        this.flag = flag;
        this.pcs=pcs;
    }

    /**
     * Leaves every string null and id and abnormal at 0.
     */
    public LeaveScan()

    {

    }
    /**
     * Same order as the seven-argument form, awbno before barcode, with id placed first.
     */
    public LeaveScan(int id,String awbno,String barcode,String fdest,String zfdest,String uid,String flag,String pcs)
    {
        this.id = id;
        this.awbno = awbno;
        this.barcode = barcode;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.uid = uid;
        this.flag = flag;
        this.pcs=pcs;
    }

    /**
     * Takes barcode before awbno, the reverse of the other two constructors. Both are Strings, so
     * a swap still compiles: new LeaveScan(1, "B", "A", ...) gives barcode B here, but awbno B
     * under the eight-argument form.
     */
    public LeaveScan(int id,String barcode,String awbno,String fdest,String zfdest,String uid,String flag,int abnormal,String pcs)
    {
        this.id = id;
        this.barcode = barcode;
        this.awbno = awbno;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.uid = uid;
        this.flag = flag;
        this.abnormal=abnormal;
        this.pcs=pcs;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getZfdest() {
        return zfdest;
    }

    public void setZfdest(String zfdest) {
        this.zfdest = zfdest;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, barcode before awbno, with id and abnormal bare
        // and the strings in single quotes.
        return "LeaveScan{" +
                "id=" + id +
                ", barcode='" + barcode + '\'' +
                ", awbno='" + awbno + '\'' +
                ", fdest='" + fdest + '\'' +
                ", zfdest='" + zfdest + '\'' +
                ", uid='" + uid + '\'' +
                ", flag='" + flag + '\'' +
                ", abnormal=" + abnormal +
                ", pcs='" + pcs + '\'' +
                '}';
    }
}
