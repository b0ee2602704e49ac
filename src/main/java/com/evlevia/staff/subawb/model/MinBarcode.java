/*
 * Serializable record for one barcode entry. Its strings hold department, business, waybill, box
 * and customer references, and its ints hold a sequence number and a merge flag. Every accessor
 * reads or writes its field directly, so nulls and any int values pass through unchanged. Unlike
 * its siblings it defines no toString, so printing an instance shows only the default Object form.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;

public class MinBarcode implements Serializable {
    /**
     * Private and reached only through getId and setId. It still takes part in serialization.
     */
    private int id;
    public String DepartmentID;
    public String BusinessID;
    public String Awbno;
    public String Barcode;
    /**
     * Int that defaults to 0, so an unset sequence number looks the same as 0.
     */
    public int Seqno;
    public String BoxNo;
    public String BoxNoMain;
    public String FactoryBarcode;
    public String GuestCode;
    /**
     * Int flag that defaults to 0. Nothing here limits it to particular values.
     */
    public int IsMerge;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public int getSeqno() {
        return Seqno;
    }

    public void setSeqno(int seqno) {
        Seqno = seqno;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getBoxNoMain() {
        return BoxNoMain;
    }

    public void setBoxNoMain(String boxNoMain) {
        BoxNoMain = boxNoMain;
    }

    public String getFactoryBarcode() {
        return FactoryBarcode;
    }

    public void setFactoryBarcode(String factoryBarcode) {
        FactoryBarcode = factoryBarcode;
    }

    public String getGuestCode() {
        return GuestCode;
    }

    public void setGuestCode(String guestCode) {
        GuestCode = guestCode;
    }

    public int getIsMerge() {
        return IsMerge;
    }

    public void setIsMerge(int isMerge) {
        IsMerge = isMerge;
    }
}
