/*
 * Holds the values for receiving one product into a container: house and container codes, order
 * number, product code, model, box type, batch, supplier QR code and three counts. Every field is
 * public and also has a getter and setter that only assign or return it. toString prints all
 * fields in declaration order.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

public class WHReceiptAndPrintBarcode implements Serializable {
    //库房编码
    public String HouseCode;
    //容器Code
    public String ContainerCode;
    //入库单号
    public String OrderNo;
    //物料编码
    public String ProductCode;
    //物料型号
    public String Model;
    //外箱型号
    public String BoxType;
    //批次号
    public String Batch;
    //入库箱数
    public int Rein;
    //每个箱数装载数
    public int QtyInUint;
    //不足一箱的总数
    public int pcs;
    //供应商条码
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

    /**
     * Rein, QtyInUint and pcs are kept as three separate ints that default to 0. Nothing here
     * multiplies or adds them, or checks that pcs stays below QtyInUint.
     */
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

    public void setPcs(int pcs) {
        this.pcs = pcs;
    }

    @Override
    public String toString() {
        // String fields print in single quotes, and a null one prints as the word null, so an
        // unset OrderNo shows as OrderNo='null'. The three counts print unquoted.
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
