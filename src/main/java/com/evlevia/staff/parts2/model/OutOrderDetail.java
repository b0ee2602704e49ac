/*
 * Holds one line of an outbound order as a plain serializable bean: order and product identifiers,
 * packaging descriptors, four integer quantities and a container code. Each field is read and
 * written through its own getter and setter, with no validation or cross-field checks. No
 * serialVersionUID is declared, so the serialized version id is computed from the class shape.
 * Adding, removing or retyping a field therefore stops previously serialized instances from being
 * read back.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class OutOrderDetail implements Serializable {

    private int id;
    /**
     * Fields start with a capital while the accessors are getOrderNo and so on. JavaBeans-based
     * binders see the property orderNo, but field-based ones see OrderNo, so renaming either side
     * changes which key each kind of tool matches.
     */
    private String OrderNo;
    private String ProductCode;
    private String GoodsCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * The four quantities are primitive ints that default to 0, so an unset quantity cannot be
     * told apart from a real zero. Nothing here keeps QtyScan or QtyPrepare within Qty or rejects
     * negatives.
     */
    private int QtyInUint;
    private int Qty;
    private int QtyScan;
    private int QtyPrepare;
    private String ContainerCode;
    public int getId() { return id; }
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
    public int getQty() {return Qty;}
    public void setQty(int qty) {Qty = qty;}


    public int getQtyScan() { return QtyScan; }
    public void setQtyScan(int qtyScan) { QtyScan = qtyScan;}


    public int getQtyPrepare() { return QtyPrepare; }
    public void setQtyPrepare(int qtyPrepare) { QtyPrepare = qtyPrepare;}

    public String getContainerCode() { return ContainerCode; }
    public void setContainerCode(String containerCode) { ContainerCode = containerCode;}
    public int getQtyInUint() { return QtyInUint; }
    public void setQtyInUint(int qtyInUint) { QtyInUint = qtyInUint;}
    public String getGoodsCode() { return GoodsCode; }
    public void setGoodsCode(String goodsCode) { GoodsCode = goodsCode;}

    /**
     * Concatenates every field in declaration order and prints null strings as the text null. For
     * example, a fresh instance gives id=0, OrderNo='null' and so on. Fields added to the class
     * must be added here too.
     */
    @Override
    public String toString() {
        return "OutOrderDetail{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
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
