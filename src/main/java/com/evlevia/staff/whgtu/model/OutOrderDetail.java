/*
 * Holds one line of an outbound order as a plain mutable bean. It carries the order number that
 * links it to its header, the product identity and box type, a container code and four int counts.
 * Each getter and setter reads or writes one field directly, with no checks, and toString prints
 * all eleven fields.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;

/**
 * Java serialization of an instance writes every field, because none is transient and each field
 * is a primitive or a String.
 */
public class OutOrderDetail implements Serializable {
    private int      id;                            //	int	否	主键
    private String   OrderNo;//	String	否	出库单号
    private String   ProductCode;//	String	否	产品编码
    private String   ProductName;//	String	否	画面显示
    private String   Model;//	String	否	画面显示
    private String   BoxType;//	String	否	箱外型
    private int      QtyInUint;//	int	否	每箱产品数量
    /**
     * setQty stores whatever it is given, and nothing here derives it from QtyInUint. For 3 boxes
     * with QtyInUint 12, the caller must itself set 36.
     */
    private int      Qty;//	int	否	出库数量 = 箱数*QtyInUint
    private int      QtyScan;//	int	否	复核数量
    /**
     * Like QtyScan, this is a plain int that starts at 0 on a new instance, so an unset count and
     * a real zero look the same.
     */
    private int      QtyPrepare;
    private String   ContainerCode;//	String	否	容器编码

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
        // String fields are wrapped in quotes and numbers are left bare, so a null String prints
        // as 'null' inside the quotes rather than as an empty value.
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
