/*
 * Holds one move-order line as a plain serializable bean. It has the same fields as the whgtu
 * class but is a separate type, so neither can be passed where the other is expected.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/*移库单明细*/
public class MoveOrderDetail implements Serializable {
    private String ProductCode; //零件编码
    private String Model; //型号
    private String Batch; //批次
    private int Qty; //数量
    /**
     * The moved-out and moved-in counts are not checked against Qty here, and all three start at
     * 0.
     */
    private int QtyOut; //已出库数量
    private int QtyIn; //已入库数量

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

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyOut() {
        return QtyOut;
    }

    public void setQtyOut(int qtyOut) {
        QtyOut = qtyOut;
    }

    public int getQtyIn() {
        return QtyIn;
    }

    public void setQtyIn(int qtyIn) {
        QtyIn = qtyIn;
    }
}
