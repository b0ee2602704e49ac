/*
 * Holds one line of an outbound order. It carries the product identity, the box type, and four
 * separate counts for ordered quantity, units per box, prepared quantity and scanned quantity,
 * plus the container the goods were prepared into. Each count is a plain int that is read and
 * written through its own accessor.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;

public class OutOrderDetail implements Serializable {

    /**
     * The id defaults to 0 for a line that has not been given one.
     */
    private int id;
    private String OrderNo;//单号
    private String ProductCode ;//产品编码
    private String ProductName ;//产品名称
    private String Model;//规格型号
    private String BoxType;//箱型
    /**
     * The four counts are independent ints that default to 0; the class stores each one as given
     * and derives none of them from another.
     */
    private int Qty;//数量                 产品数量
    private int QtyInUint;//单位数量          单箱数量
    private int QtyPrepare;//备货数量
    private int QtyScan;//扫描数量
    /**
     * ContainerCode holds the preparation container for this line only and reads null until it is
     * set.
     */
    private String ContainerCode ;//备货容器编号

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
        // Prints QtyInUint before Qty and QtyScan before QtyPrepare, which differs from the
        // declaration order, so read logged values by their labels.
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
