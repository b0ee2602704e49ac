/*
 * Holds one line of a planned outbound order, tied to its header by PlanOrderNo. It carries
 * product identity, box type, QtyInUint, three piece counts and a container code. Fields are
 * private and reached only through direct getters and setters, and toString prints them all in
 * declaration order.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;

/**
 * Being Serializable lets an instance travel inside the details list of a serialized PlanOutOrder.
 * All its fields are primitives or Strings.
 */
public class PlanOutOrderDetail implements Serializable {
    private int      id;  //		否	主键
    private String   PlanOrderNo;  //	String	否	计划出库单号
    private String   ProductCode;  //	String	否	画面显示
    private String   ProductName;  //	String	否	画面显示
    private String   Model;  //	String	否	画面显示
    private String   BoxType;  //	String	否	箱外型
    private int      QtyInUint;  //	int	否	每箱产品数量
    /**
     * Piece is stored as given, and no code here multiplies. For 5 boxes with QtyInUint 20, the
     * caller sets 100.
     */
    private int      Piece;  //	int	否	出库数量 = 箱数*QtyInUint
    /**
     * PiecePrepare and PieceScan are separate ints with no bound against Piece, and a new instance
     * starts all three at 0.
     */
    private int      PiecePrepare;  //	int	否	已使用数量
    private int      PieceScan;  //	int	否	复核数量
    private String   ContainerCode;  //	String	否	容器编码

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
        // Uses the same quoted-string, bare-number layout as the header's toString, so a line
        // printed inside the header's details reads consistently.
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
