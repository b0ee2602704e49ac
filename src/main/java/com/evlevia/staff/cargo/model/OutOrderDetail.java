/*
 * Holds one line of an outgoing order as a serializable bean: an order number, product and packing
 * fields, four integer quantities and a container code, each reached through a getter/setter pair.
 * It has no logic or validation, so callers may set and read fields in any order. The int
 * quantities start at 0 and the strings at null until they are set.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;

public class OutOrderDetail implements Serializable {
   // Id	OrderNo	ProductCode	ProductName	Model	BoxType	QtyInUint	Qty	QtyScan	QtyPrepare	ContainerCode
    private int id;
    /**
     * The fields keep capitalised column-style names while the accessors use bean names, so the
     * setters assign without this.; if a parameter were renamed to the field's exact name, that
     * assignment would target the parameter itself and leave the field unchanged.
     */
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * Qty is declared before QtyInUint, but toString prints QtyInUint first, following the column
     * list above.
     */
    private int Qty;
    private int QtyInUint;
    private int QtyScan;
    private int QtyPrepare;
    private String ContainerCode;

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

    public int getQtyPrepare() {
        return QtyPrepare;
    }

    public void setQtyPrepare(int qtyPrepare) {
        QtyPrepare = qtyPrepare;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    @Override
    public String toString() {
        // Null strings print as 'null' inside quotes, so in logs a missing value looks the same as
        // the literal text null.
        return "OutOrderDetail{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", QtyPrepare=" + QtyPrepare +
                ", ContainerCode='" + ContainerCode + '\'' +
                '}';
    }
}
