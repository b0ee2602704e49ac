/*
 * Holds one box of an outbound order: its identifiers and type, quantity and sequence number,
 * volume and weights, handover state, several totals and an optional list of box-detail lines.
 * Every accessor is a plain read or overwrite of a field with no validation or computation.
 * toString prints all fields and then the nested details through each element's own toString.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * With no serialVersionUID declared, the computed one changes whenever the fields change, so
 * previously serialized boxes stop deserializing. equals and hashCode are not overridden, so
 * comparisons are by identity.
 */
public class OutOrderBox implements Serializable {
    private int  id;
    private String OrderNo;
    private String Awbno;
    private String BoxNo;
    private String BoxTypeName;
    private String BoxTypeCode;
    private int Qty;
    /**
     * An int here, unlike the String Seqno in OutOrder, and it stays 0 until set.
     */
    private int Seqno;
    private BigDecimal OutVolume;
    private BigDecimal OutWeight;
    /**
     * BoxWeight, OutWeight and OutVolume are separate, null-until-set values; nothing derives one
     * from another, and no scale is enforced.
     */
    private BigDecimal BoxWeight;
    /**
     * IsMixed and HandoverStatus are plain ints with no range check, and both read 0 when unset.
     */
    private int IsMixed;
    private int HandoverStatus;
    private String HandoverNo;
    private String HandoverPerson;
    /**
     * Kept as raw text and returned unchanged, with no date parsing.
     */
    private String HandoverDate;
    private String Remark;
    /**
     * The Total* fields are never summed from details; with two detail lines of quantity 3 and 4,
     * TotalQty still reads 0 until setTotalQty(7) is called.
     */
    private int TotalQty;
    private int TotalQtyPrepare;
    private int TotalQtyOut;
    private int TotalQtyBox;
    /**
     * Null until setDetails is called, unlike OutOrder.details, which starts empty. The setter
     * keeps the caller's list and the getter returns it without copying.
     */
    private List<OutOrderBoxDetail> details;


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

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getBoxTypeName() {
        return BoxTypeName;
    }

    public void setBoxTypeName(String boxTypeName) {
        BoxTypeName = boxTypeName;
    }

    public String getBoxTypeCode() {
        return BoxTypeCode;
    }

    public void setBoxTypeCode(String boxTypeCode) {
        BoxTypeCode = boxTypeCode;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getSeqno() {
        return Seqno;
    }

    public void setSeqno(int seqno) {
        Seqno = seqno;
    }

    public BigDecimal getOutVolume() {
        return OutVolume;
    }

    public void setOutVolume(BigDecimal outVolume) {
        OutVolume = outVolume;
    }

    public BigDecimal getOutWeight() {
        return OutWeight;
    }

    public void setOutWeight(BigDecimal outWeight) {
        OutWeight = outWeight;
    }

    public BigDecimal getBoxWeight() {
        return BoxWeight;
    }

    public void setBoxWeight(BigDecimal boxWeight) {
        BoxWeight = boxWeight;
    }

    public int getIsMixed() {
        return IsMixed;
    }

    public void setIsMixed(int isMixed) {
        IsMixed = isMixed;
    }

    public int getHandoverStatus() {
        return HandoverStatus;
    }

    public void setHandoverStatus(int handoverStatus) {
        HandoverStatus = handoverStatus;
    }

    public String getHandoverNo() {
        return HandoverNo;
    }

    public void setHandoverNo(String handoverNo) {
        HandoverNo = handoverNo;
    }

    public String getHandoverPerson() {
        return HandoverPerson;
    }

    public void setHandoverPerson(String handoverPerson) {
        HandoverPerson = handoverPerson;
    }

    public String getHandoverDate() {
        return HandoverDate;
    }

    public void setHandoverDate(String handoverDate) {
        HandoverDate = handoverDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(int totalQty) {
        TotalQty = totalQty;
    }

    public int getTotalQtyPrepare() {
        return TotalQtyPrepare;
    }

    public void setTotalQtyPrepare(int totalQtyPrepare) {
        TotalQtyPrepare = totalQtyPrepare;
    }

    public int getTotalQtyOut() {
        return TotalQtyOut;
    }

    public void setTotalQtyOut(int totalQtyOut) {
        TotalQtyOut = totalQtyOut;
    }

    public int getTotalQtyBox() {
        return TotalQtyBox;
    }

    public void setTotalQtyBox(int totalQtyBox) {
        TotalQtyBox = totalQtyBox;
    }

    public List<OutOrderBoxDetail> getDetails() {
        return details;
    }

    public void setDetails(List<OutOrderBoxDetail> details) {
        this.details = details;
    }

    @Override
    public String toString() {
        // A null details list prints as details=null, while an empty one prints as details=[].
        return "OutOrderBox{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", BoxNo='" + BoxNo + '\'' +
                ", BoxTypeName='" + BoxTypeName + '\'' +
                ", BoxTypeCode='" + BoxTypeCode + '\'' +
                ", Qty=" + Qty +
                ", Seqno=" + Seqno +
                ", OutVolume=" + OutVolume +
                ", OutWeight=" + OutWeight +
                ", BoxWeight=" + BoxWeight +
                ", IsMixed=" + IsMixed +
                ", HandoverStatus=" + HandoverStatus +
                ", HandoverNo='" + HandoverNo + '\'' +
                ", HandoverPerson='" + HandoverPerson + '\'' +
                ", HandoverDate='" + HandoverDate + '\'' +
                ", Remark='" + Remark + '\'' +
                ", TotalQty=" + TotalQty +
                ", TotalQtyPrepare=" + TotalQtyPrepare +
                ", TotalQtyOut=" + TotalQtyOut +
                ", TotalQtyBox=" + TotalQtyBox +
                ", details=" + details +
                '}';
    }


}
