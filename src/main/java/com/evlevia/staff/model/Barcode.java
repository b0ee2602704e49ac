/*
 * Wraps a single barcode string so it can be passed or serialized as an object.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

public class Barcode implements Serializable {
    public String Barcode;

    /**
     * Leaves Barcode null until setBarcode is called.
     */
    public Barcode() {
    }

    public Barcode(String barcode) {
        Barcode = barcode;
    }

    @Override
    public String toString() {
        return "Barcode{" +
                "Barcode='" + Barcode + '\'' +
                '}';
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }
}
