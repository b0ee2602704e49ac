/*
 * Holds one shipping scan header: destination, vehicle and driver fields, piece, weight and volume
 * totals, and the list of ShippingScanDetail rows under it. Every field is public, and each getter
 * and setter reads or writes it directly with no checks, so field access and accessor calls are
 * interchangeable. Nothing here sums the totals from details or keeps the rows' repeated fields in
 * step with the header; whoever fills the object must do that. Serializable lets an instance be
 * carried in an Intent or Bundle, which also requires the details list and its rows to be
 * serializable.
 */
package com.evlevia.staff.specialline.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * With no explicit serialVersionUID, the runtime derives one from the class shape, so adding,
 * removing or renaming fields makes earlier serialized forms unreadable.
 */
public class ShippingScan implements Serializable {
    public long ID;
    public String ShippingID;
    public String SendTime;
    public String Fdest;
    public String Fcity;
    public String VehicleType;
    public String CarNumber;
    public String Driver;
    public String DPhone;
    /**
     * Primitive, so an unset count reads as 0, while the BigDecimal totals below stay null until
     * set.
     */
    public int TotalPcs;
    public BigDecimal TotalWeight;
    public BigDecimal TotalVolume;
    public String PickLineID;
    public String PickLineName;
    public List<ShippingScanDetail> details;


    /**
     * Null strings and null totals print as the word null; details prints through List.toString,
     * and because ShippingScanDetail overrides no toString, each row appears in the default
     * class-name-and-hash form.
     */
    @Override
    public String toString() {
        return "ShippingScan{" +
                "ID=" + ID +
                ", ShippingID='" + ShippingID + '\'' +
                ", SendTime='" + SendTime + '\'' +
                ", Fdest='" + Fdest + '\'' +
                ", Fcity='" + Fcity + '\'' +
                ", VehicleType='" + VehicleType + '\'' +
                ", CarNumber='" + CarNumber + '\'' +
                ", Driver='" + Driver + '\'' +
                ", DPhone='" + DPhone + '\'' +
                ", PickLineID='" + PickLineID + '\'' +
                ", PickLineName='" + PickLineName + '\'' +
                ", TotalPcs=" + TotalPcs +
                ", TotalWeight=" + TotalWeight +
                ", TotalVolume=" + TotalVolume +
                ", details=" + details +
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

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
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

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String vehicleType) {
        VehicleType = vehicleType;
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

    public String getDPhone() {
        return DPhone;
    }

    public void setDPhone(String DPhone) {
        this.DPhone = DPhone;
    }

    public int getTotalPcs() {
        return TotalPcs;
    }

    public void setTotalPcs(int totalPcs) {
        TotalPcs = totalPcs;
    }

    public BigDecimal getTotalWeight() {
        return TotalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        TotalWeight = totalWeight;
    }

    public BigDecimal getTotalVolume() {
        return TotalVolume;
    }

    public void setTotalVolume(BigDecimal totalVolume) {
        TotalVolume = totalVolume;
    }

    /**
     * Returns the stored list itself, so edits made through the result change this scan's details.
     */
    public List<ShippingScanDetail> getDetails() {
        return details;
    }

    /**
     * Keeps the passed reference rather than a copy; passing null leaves details null, which
     * getDetails then returns.
     */
    public void setDetails(List<ShippingScanDetail> details) {
        this.details = details;
    }
}
