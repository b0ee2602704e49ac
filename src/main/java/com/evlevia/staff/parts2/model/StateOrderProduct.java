/*
 * Holds one product row of a state order, linked to its header by OrderNo. It carries the product
 * code and name, model, box type, units per box, unit, goods code, planned and scanned quantity
 * and a status. It has the same fields as StateOrderDetail except ContainerCode and IsUniqueCode,
 * and it exposes them only through unchecked getters and setters plus a toString for logging.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class StateOrderProduct implements Serializable {
    /**
     * id and the other int fields read 0 on a new instance until they are set.
     */
    private int    id;
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * Qty and QtyScan are separate ints; no method here compares them or stops QtyScan from going
     * above Qty.
     */
    private int    Qty;
    private int    QtyScan;
    private int    Status;
    private String GoodsCode;
    private String Unit;
    /**
     * QtyInUint is an int here but a String in SplitBoxRecord, so copying units per box between
     * the two needs a conversion.
     */
    private int QtyInUint;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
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

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, with int fields bare and String fields quoted,
        // e.g. Qty=5, QtyScan=3, Unit='null' for a row with no unit set.
        return "StateOrderProduct{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", Status=" + Status +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", QtyInUint=" + QtyInUint +
                '}';
    }
}
