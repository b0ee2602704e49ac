/*
 * Holds one arrival line that ties a delivery number to a box number, with the scan-out and
 * scan-in people and dates, three counts, a remark and a status. ID is public while the other
 * fields are private, and every accessor just reads or writes one field.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;

/**
 * 到件信息
 */

public class RecallDeliveryDetail implements Serializable {
    /**
     * ID is public as well as having accessors, so it can be changed without going through setID.
     */
    public long ID;
    private String DeliveryNo;
    private String BoxNo;
    private String ScanOutPerson;
    /**
     * Scan dates are stored as unparsed Strings.
     */
    private String ScanOutDate;
    private String ScanInPerson;
    private String ScanInDate;
    /**
     * As far as this class goes, QtyIn, Qty and QtyInBox are unrelated ints: none is computed
     * from, or checked against, another.
     */
    private int QtyIn;
    private int Qty;
    private int QtyInBox;
    private String Remark;
    private int Status;

    public long getID() {
        return ID;
    }

    /**
     * The parameter shadows the field, hence this.ID.
     */
    public void setID(long ID) {
        this.ID = ID;
    }

    public String getDeliveryNo() {
        return DeliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        DeliveryNo = deliveryNo;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getScanOutPerson() {
        return ScanOutPerson;
    }

    public void setScanOutPerson(String scanOutPerson) {
        ScanOutPerson = scanOutPerson;
    }

    public String getScanOutDate() {
        return ScanOutDate;
    }

    public void setScanOutDate(String scanOutDate) {
        ScanOutDate = scanOutDate;
    }

    public String getScanInPerson() {
        return ScanInPerson;
    }

    public void setScanInPerson(String scanInPerson) {
        ScanInPerson = scanInPerson;
    }

    public String getScanInDate() {
        return ScanInDate;
    }

    public void setScanInDate(String scanInDate) {
        ScanInDate = scanInDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyIn() {
        return QtyIn;
    }

    public void setQtyIn(int qtyIn) {
        QtyIn = qtyIn;
    }

    public int getQtyInBox() {
        return QtyInBox;
    }

    public void setQtyInBox(int qtyInBox) {
        QtyInBox = qtyInBox;
    }
}
