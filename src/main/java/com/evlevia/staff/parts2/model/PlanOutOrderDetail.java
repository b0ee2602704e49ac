/*
 * Holds one line of a planned outbound order as a mutable, serializable record: a plan order
 * number, product code and name, model, box type, QtyInUint, three piece counts and a container
 * code. The accessors only read and assign fields. toString prints every field, and PlanOutOrder's
 * toString relies on it when it prints its detail list.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class PlanOutOrderDetail implements Serializable {
    private int id;
    /**
     * PlanOrderNo is a plain string, and nothing here checks that it matches the PlanOrderNo of
     * the order whose list holds this line.
     */
    private String PlanOrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    private int QtyInUint;
    /**
     * Piece, PiecePrepare and PieceScan are independent ints that start at 0. No method compares
     * them or limits one by another, and QtyInUint is not multiplied into any of them.
     */
    private int Piece;
    private int PiecePrepare;
    private int PieceScan;
    private String ContainerCode;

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

    /**
     * Strings are quoted and print as 'null' when unset, for example Model='null', while ints
     * print bare. QtyInUint appears between BoxType and Piece.
     */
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
