/*
 * Holds one line of an outbound plan order as a mutable bean: product identity, box type,
 * container code and three int counts, with a getter and setter for each field and a toString for
 * logs. Nothing is computed or checked here. Every value is what the caller or a deserializer last
 * set, so unset ints read 0 and unset strings read null.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the serialization runtime
 * derives one from the class shape, and adding, removing or renaming a field changes it.
 */
public class PlanOutOrderDetail implements Serializable {

    private int id;

    /**
     * planout_order id
     */
    private String PlanOrderNo;

    /**
     * 产品代码
     */
    private String ProductCode;

    /**
     * 产品名称
     */
    private String ProductName;

    /**
     * 产品型号
     */
    private String Model;

    /**
     * 装箱数量
     */
    private String BoxType;

    /**
     *数量（只读）
     * 接口返回值
     */
    private int QtyInUint;

    /**
     * 出库计划数量
     */
    private int Piece;

    /**
     * 拣货数量
     */
    private int PiecePrepare;

    /**
     * 拨货数量
     */
    private int PieceScan;

    /**
     * 对应的容器编码
     */

    private String ContainerCode;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Fields start with a capital letter while the accessors follow bean naming, so a
     * property-based tool sees planOrderNo whereas a field-based one sees PlanOrderNo.
     */
    public String getPlanOrderNo() {
        return PlanOrderNo;
    }

    public void setPlanOrderNo(String planOrderNo) {
        PlanOrderNo = planOrderNo;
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


    /**
     * Piece, PiecePrepare and PieceScan are set independently; this class relates none of them to
     * the others, so any comparison of planned, prepared and scanned counts happens in the caller.
     */
    public int getPiece() {
        return Piece;
    }

    public void setPiece(int piece) {
        Piece = piece;
    }

    public int getPiecePrepare() {
        return PiecePrepare;
    }

    public void setPiecePrepare(int piecePrepare) {
        PiecePrepare = piecePrepare;
    }

    public int getPieceScan() {
        return PieceScan;
    }

    public void setPieceScan(int pieceScan) {
        PieceScan = pieceScan;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }


    /**
     * Returns the stored value as is; this class never derives it from Piece or any other count.
     */
    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    @Override
    public String toString() {
        return "PlanOutOrderDetail{" +
                "id=" + id +
                ", PlanOrderNo='" + PlanOrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", Piece=" + Piece +
                ", PiecePrepare=" + PiecePrepare +
                ", PieceScan=" + PieceScan +
                ", ContainerCode='" + ContainerCode + '\'' +
                '}';
    }
}
