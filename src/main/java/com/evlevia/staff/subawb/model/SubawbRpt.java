/*
 * Holds one row of an air-freight backlog report: route and merchant identifiers as text, totals
 * for pieces, weight and volume, and piece counts grouped by loading and shipping state. Fields
 * are public with plain accessors and no derived values, so nothing here checks that the grouped
 * counts add up to Pcs. Weight and Volume use BigDecimal, keeping decimal values exact, while the
 * counts are ints that start at 0.
 */
package com.evlevia.staff.subawb.model;

import java.math.BigDecimal;

/**
 * 航空压仓报表
 */
public class SubawbRpt {
    /**
     * Area and the ID and name pairs for merchant and pick line are stored independently, so an ID
     * and its name can disagree; the class never looks one up from the other.
     */
    public String Area;                    //地区
    public String Awbno;                   //运单号
    public String Provinces;               //寄件城市
    public String BusinessID;              //商户ID
    public String BusinessName;            //商家名称
    public String PickLineID;              //台账线分类ID
    public String PickLineName;            //台账线分类名称
    /**
     * AwbnoDate is a String, so sorting or grouping by date relies on the text format of whatever
     * value is put here.
     */
    public String AwbnoDate;               //运单日期
    public String FDep;                    //出发机场
    public String FDest;                   //目的机场
    public String Arrive;                  //收件市
    /**
     * Pcs and the four counts after it are each set on their own; none is computed from another,
     * and all start at 0.
     */
    public int Pcs;                      //件数
    /**
     * BigDecimal keeps decimal weight and volume without binary rounding, but both start at null,
     * so calling add on an unset value throws NullPointerException.
     */
    public BigDecimal Weight;              //重量
    public BigDecimal Volume;              //体积
    public int PcsPeizNo;               //未配载数
    public int PcsPeiz;                 //已配载数
    public int PcsShipping;             //已发件数
    public int PcsOther;                //其他件数

    @Override
    public String toString() {
        // BigDecimal fields print through their own toString, which can use scientific notation,
        // so a value built from "1E+3" prints 1E+3, and an unset weight prints null; ints print as
        // plain numbers.
        return "SubawbRpt{" +
                "Area='" + Area + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", Provinces='" + Provinces + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", BusinessName='" + BusinessName + '\'' +
                ", PickLineID='" + PickLineID + '\'' +
                ", PickLineName='" + PickLineName + '\'' +
                ", AwbnoDate='" + AwbnoDate + '\'' +
                ", FDep='" + FDep + '\'' +
                ", FDest='" + FDest + '\'' +
                ", Arrive='" + Arrive + '\'' +
                ", Pcs=" + Pcs +
                ", Weight=" + Weight +
                ", Volume=" + Volume +
                ", PcsPeizNo=" + PcsPeizNo +
                ", PcsPeiz=" + PcsPeiz +
                ", PcsShipping=" + PcsShipping +
                ", PcsOther=" + PcsOther +
                '}';
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getProvinces() {
        return Provinces;
    }

    public void setProvinces(String provinces) {
        Provinces = provinces;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getPickLineID() {
        return PickLineID;
    }

    public void setPickLineID(String pickLineID) {
        PickLineID = pickLineID;
    }

    public String getPickLineName() {
        return PickLineName;
    }

    public void setPickLineName(String pickLineName) {
        PickLineName = pickLineName;
    }

    public String getAwbnoDate() {
        return AwbnoDate;
    }

    public void setAwbnoDate(String awbnoDate) {
        AwbnoDate = awbnoDate;
    }

    public String getFDep() {
        return FDep;
    }

    public void setFDep(String FDep) {
        this.FDep = FDep;
    }

    public String getFDest() {
        return FDest;
    }

    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    public String getArrive() {
        return Arrive;
    }

    public void setArrive(String arrive) {
        Arrive = arrive;
    }

    public int getPcs() {
        return Pcs;
    }

    public void setPcs(int pcs) {
        Pcs = pcs;
    }

    public BigDecimal getWeight() {
        return Weight;
    }

    public void setWeight(BigDecimal weight) {
        Weight = weight;
    }

    public BigDecimal getVolume() {
        return Volume;
    }

    public void setVolume(BigDecimal volume) {
        Volume = volume;
    }

    public int getPcsPeizNo() {
        return PcsPeizNo;
    }

    public void setPcsPeizNo(int pcsPeizNo) {
        PcsPeizNo = pcsPeizNo;
    }

    public int getPcsPeiz() {
        return PcsPeiz;
    }

    public void setPcsPeiz(int pcsPeiz) {
        PcsPeiz = pcsPeiz;
    }

    public int getPcsShipping() {
        return PcsShipping;
    }

    public void setPcsShipping(int pcsShipping) {
        PcsShipping = pcsShipping;
    }

    public int getPcsOther() {
        return PcsOther;
    }

    public void setPcsOther(int pcsOther) {
        PcsOther = pcsOther;
    }
}
