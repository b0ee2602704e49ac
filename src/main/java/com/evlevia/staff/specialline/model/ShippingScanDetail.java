/*
 * Holds one scanned row of a shipping scan: identifiers such as Uid, Awbno, Barcode and the two
 * box numbers, destination and vehicle fields, and the row's piece count, weight and volume.
 * ShippingScan carries a list of these, and several fields here repeat header fields of the same
 * names; neither class copies them across or checks that they agree. All fields are public, and
 * the accessors store and return values unchanged.
 */
package com.evlevia.staff.specialline.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShippingScanDetail implements Serializable {
    public long ID;

    public String ShippingID;
    public String Uid;
    public String Awbno;
    public String Barcode;
    public String Province;
    public String Fdest;
    public String Fcity;
    public String CarNumber;
    public String Driver;
    /**
     * Primitive, so a row whose count was never set contributes 0 to any sum.
     */
    public int Pcs;
    /**
     * Weight and Volume stay null until set, so code adding them across rows must handle null.
     */
    public BigDecimal Weight;
    public BigDecimal Volume;
    public String PickLineID;
    public String PickLineName;
    public String BoxNo;

    public String BoxNoMain;
    /**
     * A plain flag that defaults to false; this class only stores it and does not remove or filter
     * anything itself.
     */
    public boolean Delete;

    public String getBoxNoMain() {
        return BoxNoMain;
    }

    public void setBoxNoMain(String boxNoMain) {
        BoxNoMain = boxNoMain;
    }

    public boolean isDelete() {
        return Delete;
    }

    public void setDelete(boolean isDelete) {
        this.Delete = isDelete;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getPickLineID() {
        return PickLineID;
    }

    public void setPickLineID(String pickLineID) {
        PickLineID = pickLineID;
    }

    public String getPickLineName() {
        return PickLineName;
    }

    public void setPickLineName(String pickLineName) {
        PickLineName = pickLineName;
    }

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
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

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getFdest() {
        return Fdest;
    }

    public void setFdest(String fdest) {
        Fdest = fdest;
    }

    public String getFcity() {
        return Fcity;
    }

    public void setFcity(String fcity) {
        Fcity = fcity;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }

    public String getDriver() {
        return Driver;
    }

    public void setDriver(String driver) {
        Driver = driver;
    }

    public int getPcs() {
        return Pcs;
    }

    public void setPcs(int pcs) {
        Pcs = pcs;
    }

    public BigDecimal getWeight() {
        return Weight;
    }

    public void setWeight(BigDecimal weight) {
        Weight = weight;
    }

    public BigDecimal getVolume() {
        return Volume;
    }

    public void setVolume(BigDecimal volume) {
        Volume = volume;
    }
}
