/*
 * Maps one row of the peizaiscan table through xUtils annotations, and every field carries a
 * @Column, so saving or querying an instance moves all of them, including the integer key id. The
 * class holds no logic. Each accessor only reads or writes its public field, so code may use
 * fields and accessors interchangeably with the same effect.
 */
package com.evlevia.staff.subawb.model;

import java.math.BigDecimal;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "peizaiscan")
public class PeizaiScan {
    /**
     * Primary key column. It is the only private field, so outside code reaches it only through
     * getId and setId.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "Uid")
    public String Uid;

    @Column(name = "Barcode")
    public String Barcode;
    @Column(name = "Awbno")
    public String Awbno;
    @Column(name = "FDest")
    public String FDest;
    @Column(name = "ZFDest")
    public String ZFDest;
    @Column(name = "ToareaCode")
    public String ToareaCode;
    @Column(name = "Toarea")
    public String Toarea;

    @Column(name = "FreightCompany")
    public String FreightCompany;

    @Column(name = "FreightCompanyName")
    public String FreightCompanyName;

    /**
     * Pcs, TotalPcs and the other int columns default to 0 on a new instance, so once a row is
     * stored, an unset count cannot be told apart from a real zero.
     */
    @Column(name = "Pcs")
    public int Pcs;
    @Column(name = "TotalPcs")
    public int TotalPcs;
    /**
     * The BigDecimal columns start as null and stay null until set, so code reading Weight,
     * FWeight or Volume must handle null before doing arithmetic on them.
     */
    @Column(name = "Weight")
    public BigDecimal Weight;
    @Column(name = "FWeight")
    public BigDecimal FWeight;
    @Column(name = "Volume")
    public BigDecimal Volume;
    /**
     * Status and CType are bare ints with no constants defined in this class, so their values mean
     * only what the code writing them assigns.
     */
    @Column(name = "Status")
    public int Status;
    @Column(name = "CType")
    public int CType;

    @Column(name = "BagNo")
    public String BagNo;

    /**
     * Awbnocount and Bagnocount are stored counters; nothing in this class derives them from Awbno
     * or BagNo, so callers must set them.
     */
    @Column(name = "Awbnocount")
    public int Awbnocount;

    @Column(name = "Bagnocount")
    public int Bagnocount;

    @Column(name = "Pass")
    public String Pass;
    @Column(name = "Costtype")
    public String Costtype;
    @Column(name = "NeedAudit")
    public int NeedAudit;

    /**
     * PeizaPcs and PeizaiPcs are two separate columns with separate accessors, so writing one
     * never changes the other.
     */
    @Column(name = "PeizaPcs")
    public int PeizaPcs;

    /**
     * These accessors sit among the field declarations ahead of the PeizaiPcs column; their
     * position has no effect on how xUtils maps the columns.
     */
    public int getPeizaPcs() {
        return PeizaPcs;
    }

    public void setPeizaPcs(int peizaPcs) {
        PeizaPcs = peizaPcs;
    }


    @Column(name = "PeizaiPcs")
    public int PeizaiPcs;

    public int getAwbnocount() {
        return Awbnocount;
    }

    public void setAwbnocount(int awbnocount) {
        Awbnocount = awbnocount;
    }

    public int getBagnocount() {
        return Bagnocount;
    }

    public void setBagnocount(int bagnocount) {
        Bagnocount = bagnocount;
    }

    public String getBagNo() {
        return BagNo;
    }

    public void setBagNo(String bagNo) {
        BagNo = bagNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getFDest() {
        return FDest;
    }

    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    public String getZFDest() {
        return ZFDest;
    }

    public void setZFDest(String ZFDest) {
        this.ZFDest = ZFDest;
    }

    public String getToareaCode() {
        return ToareaCode;
    }

    public void setToareaCode(String toareaCode) {
        ToareaCode = toareaCode;
    }

    public String getToarea() {
        return Toarea;
    }

    public void setToarea(String toarea) {
        Toarea = toarea;
    }

    public String getFreightCompany() {
        return FreightCompany;
    }

    public void setFreightCompany(String freightCompany) {
        FreightCompany = freightCompany;
    }

    public String getFreightCompanyName() {
        return FreightCompanyName;
    }

    public void setFreightCompanyName(String freightCompanyName) {
        FreightCompanyName = freightCompanyName;
    }

    public int getCType() {
        return CType;
    }

    public void setCType(int CType) {
        this.CType = CType;
    }

    public String getPass() {
        return Pass;
    }

    public void setPass(String pass) {
        Pass = pass;
    }

    public String getCosttype() {
        return Costtype;
    }

    public void setCosttype(String costtype) {
        Costtype = costtype;
    }

    public int getNeedAudit() {
        return NeedAudit;
    }

    public void setNeedAudit(int needAudit) {
        NeedAudit = needAudit;
    }

    public int getPcs() {
        return Pcs;
    }

    public void setPcs(int pcs) {
        Pcs = pcs;
    }

    public int getTotalPcs() {
        return TotalPcs;
    }

    public void setTotalPcs(int totalPcs) {
        TotalPcs = totalPcs;
    }

    /**
     * Returns null when no weight has been set, because the field starts as null.
     */
    public BigDecimal getWeight() {
        return Weight;
    }

    public void setWeight(BigDecimal weight) {
        Weight = weight;
    }

    public BigDecimal getFWeight() {
        return FWeight;
    }

    public void setFWeight(BigDecimal FWeight) {
        this.FWeight = FWeight;
    }

    public BigDecimal getVolume() {
        return Volume;
    }

    public void setVolume(BigDecimal volume) {
        Volume = volume;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Returns the PeizaiPcs column, not PeizaPcs, which has its own getter above.
     */
    public int getPeizaiPcs() {
        return PeizaiPcs;
    }

    public void setPeizaiPcs(int peizaiPcs) {
        PeizaiPcs = peizaiPcs;
    }
}
