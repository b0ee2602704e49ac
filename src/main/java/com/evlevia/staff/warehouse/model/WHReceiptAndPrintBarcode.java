/*
 * Bundles what is needed to receive goods into a container and print labels for them: location,
 * order, product, packing figures and a label count. It holds values only, with accessors and a
 * toString. The int fields read 0 until set.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class WHReceiptAndPrintBarcode implements Serializable {

    //仓库编码
    public String HouseCode;
    //存储容器编码
    public String ContainerCode;
    //采购订单号
    public String OrderNo;
    //物料编号
    public String ProductCode;
    //型号
    public String Model;

    /**
     * BoxType is free text; nothing here ties it to the packing quantity.
     */
    public String BoxType;
    //批次
    public String Batch;
    //装箱量
    public int Rein;
    //供应商标签二维码
    public String SupplierQRcode;
    //单位内数量
    public int QtyInUint;
    //需要打印的标签数量
    public int pcs;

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
     * Rein is not checked against QtyInUint or pcs; each int is stored as given, including 0 or
     * negatives.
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

    /**
     * pcs is lower-case, unlike the other fields, so the bean property name matches the field name
     * exactly.
     */
    public int getPcs() {
        return pcs;
    }

    public void setPcs(int pcs) {
        this.pcs = pcs;
    }

    @Override
    public String toString() {
        // SupplierQRcode is printed last rather than in declaration order; String fields are
        // quoted, so a null one shows as 'null'.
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
