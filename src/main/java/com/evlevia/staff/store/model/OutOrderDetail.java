/*
 * Holds one line of an outbound order: order number, product code, name and model, box type, the
 * QtyInUint count, ordered, scanned and prepared quantities, and a container code. Members are
 * plain accessors plus a toString that lists every field. The quantities are independent ints with
 * no checks, so nothing here relates scanned or prepared to the ordered quantity.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;

public class OutOrderDetail implements Serializable {

    private int id;
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * All four int quantities start at 0 on a new line and accept any int, negatives included.
     */
    private int QtyInUint;
    private int Qty;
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
        Qty= qty;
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
        // String fields are wrapped in single quotes and numbers are not, and a null string prints
        // as 'null'; for example id 3 with OrderNo "A1" and no product code gives
        // OutOrderDetail{id=3, OrderNo='A1', ProductCode='null', ... .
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
