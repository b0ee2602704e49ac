/*
 * Holds the details for receiving goods and printing their barcode labels: warehouse, container,
 * order, product, model, box type, batch, received quantity, box capacity, label count and
 * supplier QR code. Each value is a public field, and the getters and setters read and write those
 * same fields directly, with no checks. It is serializable, and toString renders every field for
 * logging.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;

/**
 * @description: 收货打印model
 */
public class WHReceiptAndPrintBarcode implements Serializable {

    /**
     * The fields are public, so callers can change them without going through the setters.
     */
    public String HouseCode;//仓库
    public String ContainerCode;//箱码
    public String OrderNo;//单号
    public String ProductCode;//产品编码
    public String  Model;//型号
    public String BoxType;//箱型
    public String Batch;//批次
    /**
     * The three int counts start at zero when never set, and no setter rejects negative values.
     */
    public int Rein;//收货数量
    public int QtyInUint;//箱容量
    public int pcs;//标签数量
    public String SupplierQRcode;//供应商二维码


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

    public int getPcs() {
        return pcs;
    }

    /**
     * The parameter has the same name as the field, so it must be qualified with this; the other
     * setters differ in capitalisation and can assign without it.
     */
    public void setPcs(int pcs) {
        this.pcs = pcs;
    }

    @Override
    public String toString() {
        // Unset string fields are concatenated as the text null, so a fresh object prints
        // HouseCode='null'; int fields print unquoted, such as Rein=0.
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
