/*
 * Carries one outbound scan as public fields with matching accessors: waybill, order number,
 * barcode, piece count and out-type code. It is Serializable, so it can be passed as a single
 * object.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;

public class CargoScanOut implements Serializable {
    public String Awbno;//（运单号，轮胎为主单号）
    public String OrderNo;
    public String Barcode;
    public int Piece;
    /**
     * A bare int code with no values defined here; it reads 0 when unset.
     */
    public int OutType;
    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public int getPiece() {
        return Piece;
    }

    public void setPiece(int piece) {
        Piece = piece;
    }

    public int getOutType() {
        return OutType;
    }

    public void setOutType(int outType) {
        OutType = outType;
    }
}
