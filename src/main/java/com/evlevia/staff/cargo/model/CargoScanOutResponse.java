/*
 * Extends CargoInterfaceEntity with three per-waybill values for a scanned item, so a response
 * carries the full cargo record plus its waybill barcode, piece total and highest sequence number.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;

public class CargoScanOutResponse extends CargoInterfaceEntity implements Serializable {
    public String AwbnoBarcode;//（内部自定义编号）
    public int AwbnoPcs;//（当前运单号中一共有多少件）
    public int AwbnoMaxSeqno;//（当前运单号中最大件的序列号）

    public String getAwbnoBarcode() {
        return AwbnoBarcode;
    }

    public void setAwbnoBarcode(String awbnoBarcode) {
        AwbnoBarcode = awbnoBarcode;
    }

    public int getAwbnoPcs() {
        return AwbnoPcs;
    }

    public void setAwbnoPcs(int awbnoPcs) {
        AwbnoPcs = awbnoPcs;
    }

    public int getAwbnoMaxSeqno() {
        return AwbnoMaxSeqno;
    }

    public void setAwbnoMaxSeqno(int awbnoMaxSeqno) {
        AwbnoMaxSeqno = awbnoMaxSeqno;
    }
}
