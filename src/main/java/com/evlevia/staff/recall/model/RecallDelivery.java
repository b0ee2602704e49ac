/*
 * A serializable record of one 出车单 for cages and pallets going out: its number, date, warehouse,
 * driver, car, two counts, a status code and its detail lines. It only stores what is set and
 * returns it, with no checks and no derived values.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 出车单（笼托出库）
 */

public class RecallDelivery implements Serializable {
    private String DeliveryNo;
    private String DeliveryDate;
    private String HouseName;
    private String DriverName;
    private String CarNumber;
    /**
     * Qty and QtyIn are separate plain ints that are set independently, and nothing here ties one
     * to the other.
     */
    private int Qty;
    private int QtyIn;
    private int Status;
    /**
     * Starts as an empty list, so getDetails never returns null unless setDetails is given null;
     * setDetails keeps the caller's list itself rather than copying it, so changes made through
     * either reference are seen by both.
     */
    private List<RecallDeliveryDetail> Details = new ArrayList<RecallDeliveryDetail>();

    public String getDeliveryNo() {
        return DeliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        DeliveryNo = deliveryNo;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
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

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public List<RecallDeliveryDetail> getDetails() {
        return Details;
    }

    public void setDetails(List<RecallDeliveryDetail> details) {
        Details = details;
    }
}
