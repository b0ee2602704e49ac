/*
 * Holds the same piece totals as PeizaiDetailSum, but broken down by Awbno as well as Uid and
 * FDest, and with no awbno count. Values are set and read through plain accessors with no
 * computation.
 */
package com.evlevia.staff.subawb.model;

import org.xutils.db.annotation.Table;

@Table(name = "PeizaiDetailSumAwb")
public class PeizaiDetailSumAwb {

    public String Uid;
    public String Awbno;
    public String FDest;
    /**
     * The counts are ints, so an unset value reads 0. The class enforces no relation between
     * TotalPcs, Pcs and PeizaiPcs.
     */
    public int  TotalPcs; //（件数总量）
    public int Pcs; //（发货件数）
    public int PeizaiPcs; //（配载件数）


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

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public int getTotalPcs() {
        return TotalPcs;
    }

    public void setTotalPcs(int totalPcs) {
        TotalPcs = totalPcs;
    }

    public int getPcs() {
        return Pcs;
    }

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
