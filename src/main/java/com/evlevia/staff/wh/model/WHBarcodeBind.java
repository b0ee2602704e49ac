/*
 * Pairs a new box barcode with the barcode it was split from (拆箱前箱码) and an optional supplier QR
 * code. It is a plain holder with accessors and a toString.
 */
package com.evlevia.staff.wh.model;

public class WHBarcodeBind {
    private String BarcodeSplitFrom; //拆箱前箱码
    private String Barcode; //新箱码
    /**
     * Starts as a non-null String, unlike the two barcode fields, so getSupplierQRcode returns a
     * String even when never set.
     */
    private String SupplierQRcode = ""; //厂商二维码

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
