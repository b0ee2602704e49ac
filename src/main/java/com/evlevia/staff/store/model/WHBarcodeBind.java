/*
 * Links a barcode to the barcode it was split from and to a supplier QR code, keeping all three as
 * private strings with getters, setters and a toString.
 */
package com.evlevia.staff.store.model;

public class WHBarcodeBind {
    private String BarcodeSplitFrom;
    private String Barcode;
    /**
     * Starts as an empty string rather than null, so toString prints SupplierQRcode='' until it is
     * set; passing null to the setter replaces that default.
     */
    private String SupplierQRcode="";//对应 二维码或条码 上的识别码  没有二维码的不填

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
