/*
 * Holds count totals for one Uid and FDest pair: awbno count, total pieces, shipped pieces and
 * loaded pieces. It has plain accessors and no computation, and Peizai keeps a list of these in
 * detailsSum.
 */
package com.evlevia.staff.subawb.model;

import org.xutils.db.annotation.Table;

@Table(name = "PeizaiDetailSum")
public class PeizaiDetailSum {

    public String Uid;
    public String FDest;
    public int Awbnocount;  //（运单数量）
    public int TotalPcs; //（件数总量）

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
