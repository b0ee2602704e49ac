/*
 * Carries one row of inbound and outbound scan statistics for a business: who scanned in and out,
 * the dates as strings, and two counts. The fields are public and are also exposed through plain
 * getter/setter pairs, with no checks or derived values.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;

/**
 * 线上件出入库统计
 */

public class InOutStatistics implements Serializable {
    public String BusinessID;
    /**
     * Dates are plain Strings; nothing here parses or validates their format.
     */
    public String InScanDate;
    public String InScanName;
    /**
     * QtyIn and QtyScan are ints and default to 0, so an unset count cannot be told apart from a
     * real zero.
     */
    public int QtyIn;
    public String OutScanName;
    public String BusinessName;
    public  String OutScanDate;
    public int QtyScan;


    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getInScanDate() {
        return InScanDate;
    }

    public void setInScanDate(String inScanDate) {
        InScanDate = inScanDate;
    }

    public String getInScanName() {
        return InScanName;
    }

    public void setInScanName(String inScanName) {
        InScanName = inScanName;
    }

    public int getQtyIn() {
        return QtyIn;
    }

    public void setQtyIn(int qtyIn) {
        QtyIn = qtyIn;
    }

    public String getOutScanName() {
        return OutScanName;
    }

    public void setOutScanName(String outScanName) {
        OutScanName = outScanName;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getOutScanDate() {
        return OutScanDate;
    }

    public void setOutScanDate(String outScanDate) {
        OutScanDate = outScanDate;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }
}
