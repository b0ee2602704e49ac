/*
 * Holds per-identifier totals for a scan record: string keys and routing values with three int
 * counts. Accessors only read or write the matching public field, with no checks.
 */
package com.evlevia.staff.outsource.model;

import java.io.Serializable;

public class OutSourceScanUid implements Serializable {
    /**
     * All strings start null. Java serialization writes every field here, since none is transient.
     */
    public String SID, ShippingID, Uid, PDest, Toarea, ToareaCode,Pass;
    /**
     * The three counts start at 0 and are stored independently, so nothing here keeps QtyScan plus
     * QtyAbnormal within Qty.
     */
    public int Qty, QtyScan, QtyAbnormal;

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getShippingID() {
        return ShippingID;
    }

    public void setShippingID(String shippingID) {
        ShippingID = shippingID;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    /**
     * Introspection names this property PDest, keeping both capitals, while getToarea and
     * getToareaCode become toarea and toareaCode.
     */
    public String getPDest() {
        return PDest;
    }

    public void setPDest(String PDest) {
        this.PDest = PDest;
    }

    public String getPass() {
        return Pass;
    }

    public void setPass(String pass) {
        Pass = pass;
    }

    public String getToarea() {
        return Toarea;
    }

    public void setToarea(String toarea) {
        Toarea = toarea;
    }

    public String getToareaCode() {
        return ToareaCode;
    }

    public void setToareaCode(String toareaCode) {
        ToareaCode = toareaCode;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public int getQtyAbnormal() {
        return QtyAbnormal;
    }

    public void setQtyAbnormal(int qtyAbnormal) {
        QtyAbnormal = qtyAbnormal;
    }
}
