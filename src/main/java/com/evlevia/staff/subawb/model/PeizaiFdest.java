/*
 * Holds one row of the PeizaiFdest table through xUtils annotations, where only id, fdest, number
 * and pcs are mapped columns. The other public fields are plain in-memory values that xUtils
 * neither stores nor loads. The constructors fill the three string columns, and one of them also
 * sets id; each accessor reads or writes its field directly.
 */
package com.evlevia.staff.subawb.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "PeizaiFdest")
public class PeizaiFdest {
    /**
     * Primary key of the table; the three-argument constructor leaves it at 0.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "fdest")
    public String fdest;

    @Column(name = "number")
    public String number;

    @Column(name = "pcs")
    public String pcs;

    public String Uid;

    public String FDest;
    public int Awbnocount;
    public int TotalPcs;

    public int Pcs;

    public int PeizaiPcs;

    public PeizaiFdest() {
    }

    public PeizaiFdest(int id, String fdest, String number, String pcs) {
        this.id = id;
        this.fdest = fdest;
        this.number = number;
        this.pcs = pcs;
    }


    public PeizaiFdest(String fdest, String number, String pcs) {
        this.fdest = fdest;
        this.number = number;
        this.pcs = pcs;
    }

    /**
     * Prints only the four mapped columns, so the unmapped counters never appear in this output.
     */
    @Override
    public String toString() {
        return "PeizaiFdest{" +
                "id=" + id +
                ", fdest='" + fdest + '\'' +
                ", number='" + number + '\'' +
                ", pcs='" + pcs + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFdest() {
        return fdest;
    }

    public void setFdest(String fdest) {
        this.fdest = fdest;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getFDest() {
        return FDest;
    }

    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    public int getAwbnocount() {
        return Awbnocount;
    }

    public void setAwbnocount(int awbnocount) {
        Awbnocount = awbnocount;
    }

    public int getTotalPcs() {
        return TotalPcs;
    }

    public void setTotalPcs(int totalPcs) {
        TotalPcs = totalPcs;
    }

    /**
     * This int overload writes the unmapped Pcs field, while getPcs and the String setPcs use the
     * stored pcs column, so a value set here is not returned by getPcs.
     */
    public void setPcs(int pcs) {
        Pcs = pcs;
    }

    public int getPeizaiPcs() {
        return PeizaiPcs;
    }

    public void setPeizaiPcs(int peizaiPcs) {
        PeizaiPcs = peizaiPcs;
    }
}
