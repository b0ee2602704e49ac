/*
 * Serializable holder for one barcode string, readable through its public field or the accessors.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;

public class Barcode implements Serializable {
    /**
     * Field shares the class name; unqualified Barcode in expressions resolves to this field.
     */
    public String Barcode;
    public Barcode() {}

    public Barcode(String barcode) {
        Barcode = barcode;
    }

    @Override
    public String toString() {
        return "Barcode{" + "Barcode='" + Barcode + '\'' + '}';
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }
}
