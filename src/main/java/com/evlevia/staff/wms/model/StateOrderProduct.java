/*
 * Describes one product line of an order, with codes, names, box type, quantities, status, goods
 * code and unit data, as a serializable bean. It carries the same product fields as the detail
 * line but no container code or unique-code flag. Its accessors read and write fields directly
 * with no checks.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

//盘点单, 库存冻结单 移库单
public class StateOrderProduct implements Serializable {
    /**
     * A new object reads 0 here, which cannot be told apart from a real id of 0.
     */
    private int id ;//   -- 表id
    /**
     * OrderNo and ProductCode are plain strings. The not-null note is not enforced in Java, so a
     * new object holds null in both until they are set.
     */
    private String OrderNo;   //collate Chinese_PRC_CI_AS not null /*仓检单号*/
    private String ProductCode;   //collate Chinese_PRC_CI_AS not null
    private String ProductName;   //collate Chinese_PRC_CI_AS /*产品名称*/
    private String Model;   // collate Chinese_PRC_CI_AS/*型号*/
    private String BoxType;   // collate Chinese_PRC_CI_AS /*箱型 数量*/
    /**
     * Qty and QtyScan start at 0 and are set independently; nothing here derives one from the
     * other or from QtyInUint.
     */
    private int Qty;   // int/*数量*/
    private int QtyScan;    // int /*已库内扫描数量*/
    private int Status;    //int /*状态*/
    private String GoodsCode; // 二维码(对接客户单号)
    private String Unit;// 单位
    private int QtyInUint;// 单位内数量

    @Override
    public String toString() {
        // Prints fields in declaration order under the class's own name, so its output can be told
        // apart from the CheckOrderDetail lines of detail objects.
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
}
