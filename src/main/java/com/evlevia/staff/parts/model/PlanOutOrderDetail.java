/*
 * Describes one line of a plan out-order: product code, name and model, box type, a per-unit
 * quantity, the planned, prepared and scanned piece counts, and a container code. PlanOrderNo is
 * the value that ties the line back to its PlanOutOrder header, though nothing here enforces the
 * match. Accessors are plain pass-throughs, and toString lists every field.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

public class PlanOutOrderDetail implements Serializable {
    private int id;
    private String PlanOrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * The field, getter and setter are all spelled QtyInUint. Renaming any one of them alone
     * changes the bean property name seen by code that binds by name.
     */
    private int QtyInUint;
    /**
     * Piece, PiecePrepare and PieceScan are separate counters that default to 0. No method relates
     * them, so a scan count above the planned Piece is stored without complaint.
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

    @Override
    public String toString() {
        // Null string fields print as the text null, while the int counters always print a number,
        // which is 0 when never set.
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
