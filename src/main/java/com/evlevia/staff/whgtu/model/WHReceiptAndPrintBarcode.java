/*
 * Carries the values for one received item and its barcode label: container and order codes,
 * product code, model, box type, batch, an int count field Rein and a supplier QR code string. The
 * fields are public, so callers can read and write them directly as well as through the matching
 * getters and setters. Nothing is validated, and an unset String stays null and Rein stays 0.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;

public class WHReceiptAndPrintBarcode implements Serializable {

    /**
     * Public fields let direct access bypass the setters, which add no checks anyway.
     */
    public String ContainerCode;
    public String OrderNo;
    public String ProductCode;
    public String Model;
    public String BoxType;
    public String Batch;
    public int Rein;
    public String SupplierQRcode;


    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String BoxType) {
        this.BoxType = BoxType;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String Batch) {
        this.Batch = Batch;
    }


    public String getSupplierQRcode() {
        return SupplierQRcode;
    }

    public void setSupplierQRcode(String SupplierQRcode) {
        this.SupplierQRcode = SupplierQRcode;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    /**
     * The lowercase parameter differs from the capitalized field, so the unqualified assignment
     * targets the field.
     */
    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getRein() {
        return Rein;
    }

    public void setRein(int rein) {
        Rein = rein;
    }

    /**
     * Unlike most fields, Rein is printed without quotes because it is an int.
     */
    @Override
    public String toString() {
        return "WHReceiptAndPrintBarcode{" +
                "ContainerCode='" + ContainerCode + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", Model='" + Model + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", Batch='" + Batch + '\'' +
                ", Rein=" + Rein +
                ", SupplierQRcode='" + SupplierQRcode + '\'' +
                '}';
    }
}
