/*
 * Holds eight values for one item: order number, product code, Model, box type, batch, Rein,
 * supplier QR code and location code. They are public fields with matching getters and setters,
 * plus a toString that prints them all.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;

public class WHReceiptAndPrintBarcode  implements Serializable {
    public String OrderNo;
    public String ProductCode;
    public String Model;
    public String BoxType;
    public String Batch;
    /**
     * Rein is the only int field, so an unset object holds 0 here while the seven String fields
     * hold null.
     */
    public int Rein;
    public String SupplierQRcode;
    public String ContainerCode;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getSupplierQRcode() {
        return SupplierQRcode;
    }

    public void setSupplierQRcode(String supplierQRcode) {
        SupplierQRcode = supplierQRcode;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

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
     * Prints ContainerCode first, ahead of declaration order, then the rest in the order they are
     * declared. Rein is printed without quotes because it is an int.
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
