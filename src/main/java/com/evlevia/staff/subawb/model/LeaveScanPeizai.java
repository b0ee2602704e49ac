/*
 * Data holder for one row of the xUtils table leave_scan_peizai. Each annotated field maps to the
 * column named in its @Column, and xUtils fills and stores instances through those mappings. Ids,
 * names, dates and times are kept as plain strings and are never parsed here. Weight, Pcs and
 * TotalPcs use BigDecimal, while counts and states use int. Every accessor reads or writes its
 * field directly with no checks. Status is the only field without a @Column, so it lives only in
 * memory.
 */
package com.evlevia.staff.subawb.model;

import java.math.BigDecimal;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * xUtils reads and writes rows under this table name, so changing it points every query at a
 * different table.
 */
@Table(name = "leave_scan_peizai")
public class LeaveScanPeizai {

    /**
     * Primary key, private and so reached only through getId and setId. Under the annotation's
     * default autoGen, xUtils generates it on insert.
     */
    @Column(name = "id", isId = true)
    private int id;

    //配载ID
    @Column(name = "Uid")
    public String Uid;

    //离岗日期
    @Column(name = "Indate")
    public String Indate;

    //始发网点
    @Column(name = "PDep")
    public String PDep;

    //目的网点
    @Column(name = "PDest")
    public String PDest;

    //转发网点
    @Column(name = "FDep")
    public String FDep;

    //转发乡镇街道
    @Column(name = "FDest")
    public String FDest;

    //始发路程
    @Column(name = "Pass")
    public String Pass;

    //成本类型
    @Column(name = "Costtype")
    public String Costtype;

    //区域
    @Column(name = "area")
    public String area;

    //区域编码
    @Column(name = "AreaCode")
    public String AreaCode;

    //目的区域
    @Column(name = "toarea")
    public String toarea;

    //目的区域编码
    @Column(name = "ToareaCode")
    public String ToareaCode;

    //备注
    @Column(name = "Remark")
    public String Remark;

    //运输公司编号
    @Column(name = "FreightCompany")
    public String FreightCompany;

    //运输公司名称
    @Column(name = "FreightCompanyName")
    public String FreightCompanyName;

    /**
     * Stored as free text. Nothing here limits which values it may hold.
     */
    @Column(name = "DType")
    public String DType;

    //委托货柜号
    @Column(name = "OrderNo")
    public String OrderNo;

    //车牌号码
    @Column(name = "CarNumber")
    public String CarNumber;

    //柜运输时间
    @Column(name = "SendTime")
    public String SendTime;

    //柜预计到达时间
    @Column(name = "YuTime")
    public String YuTime;

    //柜运输状态
    @Column(name = "ShippingState")
    public int ShippingState;

    //重量
    @Column(name = "Weight")
    public BigDecimal Weight;

    //件数
    @Column(name = "Pcs")
    public BigDecimal Pcs;

    //总件数
    @Column(name = "TotalPcs")
    public BigDecimal TotalPcs;

    //外发运单数
    @Column(name = "Awbnocount")
    public int Awbnocount;

    //外发箱包数
    @Column(name = "Bagnocount")
    public int Bagnocount;

    //已配载件数
    @Column(name = "PeizaPcs")
    public int PeizaPcs;

    //状态
    public int Status;
    /**
     * Int flag that starts at 0 for every new instance and is persisted like the other columns.
     * Nothing here keeps it to 0 or 1.
     */
    @Column(name = "selected")
    public int  selected = 0;

    /**
     * Returns the BigDecimal as held, which is null until set or loaded, so callers doing
     * arithmetic must check for null first.
     */
    public BigDecimal getWeight() {
        return Weight;
    }

    public void setWeight(BigDecimal weight) {
        Weight = weight;
    }

    public BigDecimal getPcs() {
        return Pcs;
    }

    public void setPcs(BigDecimal pcs) {
        Pcs = pcs;
    }

    /**
     * TotalPcs and Pcs are set independently. Nothing in this class keeps Pcs at or below
     * TotalPcs.
     */
    public BigDecimal getTotalPcs() {
        return TotalPcs;
    }

    public void setTotalPcs(BigDecimal totalPcs) {
        TotalPcs = totalPcs;
    }

    /**
     * The count fields are ints that default to 0, so a value of 0 cannot tell an unset count from
     * a real zero.
     */
    public int getAwbnocount() {
        return Awbnocount;
    }

    public void setAwbnocount(int awbnocount) {
        Awbnocount = awbnocount;
    }

    public int getBagnocount() {
        return Bagnocount;
    }

    public void setBagnocount(int bagnocount) {
        Bagnocount = bagnocount;
    }

    /**
     * PeizaPcs is an int while Pcs and TotalPcs are BigDecimal, so comparing them needs a
     * conversion such as BigDecimal.valueOf(PeizaPcs).
     */
    public int getPeizaPcs() {
        return PeizaPcs;
    }

    public void setPeizaPcs(int peizaPcs) {
        PeizaPcs = peizaPcs;
    }

    /**
     * Returns 0 until xUtils or setId assigns the key.
     */
    public int getId() {
        return id;
    }

    /**
     * Status has no column, so an instance freshly loaded from the table holds 0 here whatever
     * value was set before saving.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return Uid;
    }

    /**
     * The parameter differs from the field only in case, so a plain assignment reaches the field.
     */
    public void setUid(String uid) {
        Uid = uid;
    }

    public String getIndate() {
        return Indate;
    }

    public void setIndate(String indate) {
        Indate = indate;
    }

    public String getPDep() {
        return PDep;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the value
     * would be assigned to the parameter and the field would stay unchanged.
     */
    public void setPDep(String PDep) {
        this.PDep = PDep;
    }

    public String getPDest() {
        return PDest;
    }

    public void setPDest(String PDest) {
        this.PDest = PDest;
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

    public String getPass() {
        return Pass;
    }

    public void setPass(String pass) {
        Pass = pass;
    }

    public String getCosttype() {
        return Costtype;
    }

    public void setCosttype(String costtype) {
        Costtype = costtype;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getToarea() {
        return toarea;
    }

    public void setToarea(String toarea) {
        this.toarea = toarea;
    }

    public String getToareaCode() {
        return ToareaCode;
    }

    public void setToareaCode(String toareaCode) {
        ToareaCode = toareaCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getFreightCompany() {
        return FreightCompany;
    }

    public void setFreightCompany(String freightCompany) {
        FreightCompany = freightCompany;
    }

    public String getFreightCompanyName() {
        return FreightCompanyName;
    }

    public void setFreightCompanyName(String freightCompanyName) {
        FreightCompanyName = freightCompanyName;
    }

    public String getDType() {
        return DType;
    }

    public void setDType(String DType) {
        this.DType = DType;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public String getYuTime() {
        return YuTime;
    }

    public void setYuTime(String yuTime) {
        YuTime = yuTime;
    }

    /**
     * Any int is accepted and returned unchanged. This class gives no meaning to particular
     * values.
     */
    public int getShippingState() {
        return ShippingState;
    }

    public void setShippingState(int shippingState) {
        ShippingState = shippingState;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Accepts any int, including values other than 0 and 1.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
