/*
 * Links a barcode label to the label it was split from and to a supplier QR code label, as three
 * plain strings. Among these models it is the only class that does not implement Serializable.
 */
package com.evlevia.staff.parts.model;

public class WHBarcodeBind {
    /**
     * 拆分前标签
     */
    private String BarcodeSplitFrom;

    /**
     * 拆分后标签
     */
    private String Barcode;

    /**
     * 经销商标签
     */
    private String SupplierQRcode;

    /**
     * Starts SupplierQRcode as an empty string rather than null. A fresh object therefore prints
     * SupplierQRcode='', while BarcodeSplitFrom and Barcode still print as 'null'.
     */
    public WHBarcodeBind() {
        this.SupplierQRcode = "";
    }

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
