/*
 * One line of a loading batch, as held in ShippingScan.details: waybill and barcode identifiers,
 * destination fields, vehicle and driver, and per-line Pcs, Weight and Volume. It carries its own
 * ShippingID and pick-line fields, and nothing in these classes checks them against the enclosing
 * ShippingScan. All fields are public and are also reached through accessors that read and write
 * them directly.
 */
package com.evlevia.staff.thirdpartlogistic.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShippingScanDetail implements Serializable {
    public long ID;//	装车明细ID
    public String ShippingID;//	装车编号
    public String Uid;
    public String Awbno;//	运单号
    public String Barcode;//	条码号
    public String Province;//	省份
    public String Fdest;//	城市
    public String Fcity;//	收件城市
    public String CarNumber;//	车辆
    public String Driver;//	司机
    /**
     * Pcs defaults to 0, while Weight and Volume stay null until set, so summing them across
     * details needs a null check before BigDecimal.add.
     */
    public int Pcs;//	件数
    public BigDecimal Weight;//	重量
    public BigDecimal Volume;//	体积
    /**
     * Same pick-line pair as on ShippingScan, but held in this line's own fields.
     */
    public String PickLineID;//    快递揽件路线ID
    public String PickLineName;//    快递揽件路线

    /**
     * Prints fields in declaration order, strings single-quoted and numbers bare, so a null Weight
     * shows as Weight=null. This is the text that appears per element inside
     * ShippingScan.toString's details list.
     */
    public String toString() {
        return "ShippingScanDetail{" +
                "ID=" + ID +
                ", ShippingID='" + ShippingID + '\'' +
                ", Uid='" + Uid + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", Province='" + Province + '\'' +
                ", Fdest='" + Fdest + '\'' +
                ", Fcity='" + Fcity + '\'' +
                ", CarNumber='" + CarNumber + '\'' +
                ", Driver='" + Driver + '\'' +
                ", Pcs=" + Pcs +
                ", Weight=" + Weight +
                ", Volume=" + Volume +
                ", PickLineID='" + PickLineID + '\'' +
                ", PickLineName='" + PickLineName + '\'' +
                '}';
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

    /**
     * The parameter shadows the field, so this. is needed.
     */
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
