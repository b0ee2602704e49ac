/*
 * A serializable record of one car with its id, plate number, driver and driver's phone, with
 * getters and setters over its fields.
 */
package com.evlevia.staff.specialline.model;

import java.io.Serializable;

/**
 * A car the server lists for shipping: its id, plate number, driver and driver's phone.
 */
public class ShippingCar implements Serializable {

    /**
     * The fields are public and also have accessors, so callers may use either; the setters for ID
     * and DPhone need this. because their parameters share the field names.
     */
    public String ID;
    public String CarNumber;
    public String Driver;
    public String DPhone;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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
}
