/*
 * A serializable record for one product line of a move order request, holding text fields for the
 * product and box and integer counts. Every value is stored and returned exactly as set, with no
 * validation.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;

/**
 * One product line of a move order request: the product, its box type and units per box, and the
 * pieces requested, used and scanned.
 */
public class MoveOrderRequestDetail implements Serializable {

    private String ProductCode;
    private String ProductName;
    private String Model;
    private String BoxType;
    /**
     * Units per box, per the class comment; the field and its accessors keep the spelling
     * QtyInUint, and any code that maps this field by name has to use that same spelling.
     */
    private int QtyInUint;
    /**
     * Piece, PieceUsed and PieceScan are set independently, and this class does not keep PieceUsed
     * or PieceScan at or below Piece.
     */
    private int Piece;
    private int PieceUsed;
    private int PieceScan;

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

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    public int getPiece() {
        return Piece;
    }

    public void setPiece(int piece) {
        Piece = piece;
    }

    public int getPieceUsed() {
        return PieceUsed;
    }

    public void setPieceUsed(int pieceUsed) {
        PieceUsed = pieceUsed;
    }

    public int getPieceScan() {
        return PieceScan;
    }

    public void setPieceScan(int pieceScan) {
        PieceScan = pieceScan;
    }
}
