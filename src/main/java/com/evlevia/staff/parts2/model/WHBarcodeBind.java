/*
 * Links one physical label barcode to the package label it was split from and keeps an optional
 * supplier QR code with it. It is a plain holder with getters, setters and a debug toString.
 */
package com.evlevia.staff.parts2.model;

/**
 * WHBarcodeBind（装箱后的实体标签，即一包分多少数量并确定下来形成的新标签编码）
 */
public class WHBarcodeBind {
    private String BarcodeSplitFrom;   //根据箱类型，对应WHPartBarcode.Barcode（包标签）
    private String Barcode;            //实体标签编码（扫码新增）
    /**
     * Starts as an empty string rather than null. A new object therefore prints SupplierQRcode='',
     * and the getter returns a non-null value unless a setter passes in null.
     */
    private String SupplierQRcode = ""; //原厂二维码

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
