/*
 * Serializable record for one check-order line: product identity and naming, unit and box type,
 * expected and scanned quantities, status, a container code and a unique-code flag. It carries
 * every field of CheckOrderProduct plus ContainerCode and IsUniqueCode, and CheckOrder holds these
 * records in its details list.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class CheckOrderDetail implements Serializable {

    private int id;
    private String OrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String GoodsCode;
    private String Unit;
    private String BoxType;
    /**
     * The name is spelled QtyInUint, and the accessors getQtyInUint and setQtyInUint keep that
     * spelling.
     */
    private int QtyInUint;
    /**
     * Qty and QtyScan are independent ints that default to 0; nothing here bounds QtyScan by Qty.
     */
    private int Qty;
    private int QtyScan;
    private int Status;
    private String ContainerCode;
    /**
     * An int flag that is 0 when never set; the class attaches no meaning to its values.
     */
    private int IsUniqueCode;

    /**
     * The accessors appear in a different order from the fields but map one to one onto them.
     */
    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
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

    public String getContainerCode() {
        return ContainerCode;
    }

    /**
     * Stores the code as given; null prints as null in toString.
     */
    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    /**
     * Label and field order match the declarations, so a new field must be added here too for it
     * to show in logs.
     */
    @Override
    public String toString() {
        return "CheckOrderDetail{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", Status=" + Status +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", IsUniqueCode=" + IsUniqueCode +
                '}';
    }
}
