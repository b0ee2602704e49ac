/*
 * Mutable set of string filters, covering waybill, barcode, box number, split status and a
 * creation-date range. Callers set the fields and read them back. Unlike the sibling model classes
 * it is not Serializable, and every value, dates included, stays an unparsed string.
 */
package com.evlevia.staff.subawb.model;

public class MergeBoxQuery {
    public String Awbno;
    public String Barcode;
    public String BoxNo;
    public String SplitStatus;
    /**
     * Both range ends are plain strings. Nothing here checks their format or that FrmCreateDate
     * comes before ToCreateDate.
     */
    public String FrmCreateDate;
    public String ToCreateDate;

    /**
     * The output prints SplitStatus before BoxNo, which differs from the order of the field
     * declarations.
     */
    @Override
    public String toString() {
        return "MergeBoxQuery{" +
                "Awbno='" + Awbno + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", SplitStatus='" + SplitStatus + '\'' +
                ", BoxNo='" + BoxNo + '\'' +
                ", FrmCreateDate='" + FrmCreateDate + '\'' +
                ", ToCreateDate='" + ToCreateDate + '\'' +
                '}';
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

    public String getSplitStatus() {
        return SplitStatus;
    }

    public void setSplitStatus(String splitStatus) {
        SplitStatus = splitStatus;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getFrmCreateDate() {
        return FrmCreateDate;
    }

    public void setFrmCreateDate(String frmCreateDate) {
        FrmCreateDate = frmCreateDate;
    }

    public String getToCreateDate() {
        return ToCreateDate;
    }

    public void setToCreateDate(String toCreateDate) {
        ToCreateDate = toCreateDate;
    }
}
