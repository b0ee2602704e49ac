/*
 * Describes one product line of a shipping plan: the product, how it is boxed, how many pieces are
 * planned, and how many have been prepared and scanned. It is a plain bean with private fields and
 * matching accessors, and toString lists every field.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;

/**
 * The line carries PlanOrderNo itself, so it can be matched to its plan by number. This class does
 * not check that the number agrees with the PlanOutOrder whose details list holds it.
 */
public class PlanOutOrderDetail implements Serializable {
    private int id;  //自动编号
    private String PlanOrderNo;  //发运单号
    private String ProductCode;  //产品代码
    private String ProductName;  //产品名称
    private String Model;  //型号
    private String BoxType;  //装箱方式
    /**
     * No method here combines this value with Piece. A unit total, such as 4 pieces of 10 per unit
     * giving 40, has to be worked out by the caller.
     */
    private int QtyInUint;  //每单位数量
    /**
     * Piece, PiecePrepare and PieceScan are independent ints that start at 0. No rule here keeps
     * the prepared or scanned counts at or below Piece.
     */
    private int Piece;  //件数
    private int PiecePrepare;  //配货数量
    private int PieceScan;  //扫描数量
    private String ContainerCode;  //箱码

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
