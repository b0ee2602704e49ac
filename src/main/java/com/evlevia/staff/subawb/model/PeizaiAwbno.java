/*
 * Maps one row of the xUtils table peizaicommit, holding awbno, number and pcs as strings under an
 * int id key. There are three constructors: one with no arguments, one for a full row including
 * id, and one that leaves id at its default.
 */
package com.evlevia.staff.subawb.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "peizaicommit")
public class PeizaiAwbno {
    @Column(isId=true,name = "id")
    private int id;
    @Column(name = "awbno")
    public String awbno;
    @Column(name = "number")
    public String number;

    @Column(name = "pcs")
    public String pcs;

    /**
     * Leaves the three strings null and id at 0.
     */
    public PeizaiAwbno() {
        super();
    }

    /**
     * Sets id explicitly, which the three-argument form below leaves at 0.
     */
    public PeizaiAwbno(int id, String awbno, String number, String pcs) {
        this.id = id;
        this.awbno = awbno;
        this.number = number;
        this.pcs = pcs;
    }

    /**
     * Fills only the three string fields; id keeps the int default 0.
     */
    public PeizaiAwbno(String awbno, String number, String pcs) {
        this.awbno = awbno;
        this.number = number;
        this.pcs = pcs;
    }

    @Override
    public String toString() {
        return "PeizaiFdest{" +
                "id=" + id +
                ", awbno='" + awbno + '\'' +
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

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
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
}
