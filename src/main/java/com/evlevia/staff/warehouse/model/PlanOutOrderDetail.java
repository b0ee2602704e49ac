/*
 * Holds one product line of a planned outbound order as private fields with plain getters and
 * setters, and has a PlanOrderNo field of its own. The three piece counts are independent ints,
 * and no method here keeps PiecePrepare or PieceScan within Piece. toString prints every field in
 * a fixed order that moves QtyInUint up beside BoxType, and PlanOutOrder.toString reuses that text
 * for each element of its details list.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class PlanOutOrderDetail implements Serializable{

    /**
     * id :
     * PlanOrderNo :
     * ProductCode :
     * ProductName :
     * Model :
     * BoxType :
     * QtyInUint :
     * Piece :
     * PiecePrepare :
     * PieceScan :
     */

    private int id;
    private String PlanOrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * Piece, PiecePrepare and PieceScan default to 0 and accept any int. For example, Piece 5 with
     * PieceScan 7 is stored unchanged.
     */
    private int Piece;
    private int PiecePrepare;
    private int PieceScan;
    /**
     * ContainerCode is null until set and then prints as 'null' in quotes. QtyInUint, a primitive,
     * reads 0 when unset.
     */
    private String ContainerCode;
    private int QtyInUint;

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
        // Uses string concatenation, so primitives print bare and Strings are quoted. Nested
        // inside a PlanOutOrder, this text appears once per detail line.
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
