/*
 * Bundles the inputs for a receipt-and-print step. These are the house and container, order
 * number, product code, model, box type and batch, a Rein flag, the QtyInUint and pcs counts, and
 * a supplier QR code string. Each field is public with a matching getter and setter, none
 * validated, and toString prints all eleven.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class WHReceiptAndPrintBarcode implements Serializable {

    /**
     * HouseCode and ContainerCode are plain Strings defaulting to null, with no check that the
     * container belongs to the house.
     */
    public String HouseCode;

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }


    public String ContainerCode;

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    /**
     * 入仓单号
     */
    public String OrderNo;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    /**
     * 商品编号
     */
    public String ProductCode;

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    /**
     * 型号
     */
    public String Model;

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    /**
     * 包装方式
     */
    public String BoxType;

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    /**
     * 批号
     */
    public String Batch;

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    /**
     * 是否重印
     */
    public int Rein;

    /**
     * Rein is an int, not a boolean; it reads 0 until set, and any int is accepted.
     */
    public int getRein() {
        return Rein;
    }

    public void setRein(int rein) {
        Rein = rein;
    }

    /**
     * 最小单位产品数
     */
    public int QtyInUint;

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    /**
     * Defaults to 0, and no code here relates it to QtyInUint; the lower-case name gives the
     * accessors getPcs and setPcs.
     */
    public int pcs;//拆分件数

    public int getPcs() {
        return pcs;
    }

    public void setPcs(int pcs) {
        this.pcs = pcs;
    }


    /**
     * Spelled with a lower-case "c", unlike SupplierQRCode in WMSBarcodeHistory. The two are
     * distinct identifiers, and nothing here copies a value between them.
     */
    public String SupplierQRcode;//供应商二维码

    public String getSupplierQRcode() {
        return SupplierQRcode;
    }

    public void setSupplierQRcode(String supplierQRcode) {
        SupplierQRcode = supplierQRcode;
    }

    @Override
    public String toString() {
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
