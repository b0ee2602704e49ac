/*
 * Holds order, product, model, box type, batch, container and house codes together with the Rein
 * count, the QtyInUint count, a per-box barcode count pcs and a supplier QR code. Every field is
 * public and mirrored by a getter/setter pair. Nothing here computes or splits quantities; the
 * values are only held and rendered by toString.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class WHReceiptAndPrintBarcode implements Serializable {
    public String OrderNo;
    public String ProductCode;
    public String Model;
    public String BoxType;
    public String Batch;
    /**
     * Rein is an int that defaults to 0; it is stored separately from QtyInUint, and nothing here
     * relates the two.
     */
    public int Rein;
    public String ContainerCode;
    public String HouseCode;
    //入库数：是Rein打印箱码分条码，会速度很慢，传递总箱数在服务端分割
    public int QtyInUint;
    //一箱分条码数
    public int pcs;
    //是否有箱码
    public String SupplierQRcode;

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

    /**
     * Holds the code text itself as a String; it is null until set.
     */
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

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    /**
     * Returns pcs as stored; a new object reports 0, and the setter accepts any int, including
     * zero or negatives.
     */
    public int getPcs() {
        return pcs;
    }

    public void setPcs(int pcs) {
        this.pcs = pcs;
    }

    @Override
    public String toString() {
        // Lists HouseCode and ContainerCode first, unlike the field order, and quotes String
        // fields, so an unset one prints as 'null'.
        return "WHReceiptAndPrintBarcode{" +
                "HouseCode='" + HouseCode + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", Model='" + Model + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", Batch='" + Batch + '\'' +
                ", Rein=" + Rein +
                ", QtyInUint=" + QtyInUint +
                ", pcs=" + pcs +
                ", SupplierQRcode='" + SupplierQRcode + '\'' +
                '}';
    }
}
