/*
 * Pairs a barcode with the barcode it was split from and a supplier QR code, in private fields
 * reached through getters and setters, and toString lists all three.
 */
package com.evlevia.staff.wms.model;

public class WHBarcodeBind {
    private String BarcodeSplitFrom;
    private String Barcode;
    /**
     * Starts as an empty string rather than null. toString therefore prints SupplierQRcode=''
     * until it is set, while the two barcode fields print 'null'.
     */
    private String SupplierQRcode = "";

    @Override
    public String toString() {
        return "WHBarcodeBind{" +
                "BarcodeSplitFrom='" + BarcodeSplitFrom + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", SupplierQRcode='" + SupplierQRcode + '\'' +
                '}';
    }

    public String getBarcodeSplitFrom() {
        return BarcodeSplitFrom;
    }

    public void setBarcodeSplitFrom(String barcodeSplitFrom) {
        BarcodeSplitFrom = barcodeSplitFrom;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getSupplierQRcode() {
        return SupplierQRcode;
    }

    public void setSupplierQRcode(String supplierQRcode) {
        SupplierQRcode = supplierQRcode;
    }
}
