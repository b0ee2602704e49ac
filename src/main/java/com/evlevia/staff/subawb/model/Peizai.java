/*
 * Defines one record of the xUtils table peizai, together with weight and count figures and two
 * detail lists that travel with it. Fields annotated with @Column map to table columns; the
 * BigDecimal figures, the int counts and both lists carry no column mapping. Selected is a mapped
 * column, so a selection a caller sets is stored whenever the record is saved.
 */
package com.evlevia.staff.subawb.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 配载实体类
 */

@Table(name = "peizai")
public class Peizai {
    //只能1个主键
    @Column(isId = true, name = "id")
    private int id;

    /**
     * uid is an ordinary column here; only id is marked as the key.
     */
    @Column(name = "uid")
    public String uid;

    @Column(name = "PDep")
    public String PDep; //(发货部门)

    @Column(name = "PDest")
    public String PDest; //(目的网点代码)

    @Column(name = "Pass")
    public String Pass;//（通过、不通过）

    @Column(name = "CostType")
    public String CostType;

    @Column(name = "ToareaCode")
    public String ToareaCode;

    @Column(name = "Toarea")
    public String Toarea;

    /**
     * Held as a String, with no date parsing in this class, so any comparison depends on the text
     * format callers store.
     */
    @Column(name = "Indate")
    public String Indate;

    /**
     * A new object starts at 0 because of the initializer. setSelected stores any int it is given.
     */
    @Column(name = "Selected")
    public int Selected = 0; // 0未选择 1选择

    /**
     * This int column has no initializer, so it reads 0 until set; PeizQuery holds status as a
     * String instead.
     */
    @Column(name = "Status")
    public int Status; //(状态）

    @Column(name = "Area")
    public String Area;

    @Column(name = "AreaCode")
    public String AreaCode;

    public BigDecimal FWeight;

    public BigDecimal Weight;

    public BigDecimal Volume;

    public int Awbnocount; //(运单数量)

    public int Bagnocount;

    public int PeizaiPcs;

    @Column(name = "Inuser") //(入库id)
    public String Inuser;

    @Column(name = "FreightCompany")
    public String FreightCompany;

    @Column(name = "FreightCompanyName")
    public String FreightCompanyName;

    /**
     * Both lists start empty, so getDetails and getDetailsSum return non-null values until a
     * setter passes null. Neither list is a mapped column.
     */
    public List<PeizaiScan> details = new ArrayList<>();
    public List<PeizaiDetailSum> detailsSum = new ArrayList<>();

    public BigDecimal getFWeight() {
        return FWeight;
    }

    public void setFWeight(BigDecimal FWeight) {
        this.FWeight = FWeight;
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

    public int getPeizaiPcs() {
        return PeizaiPcs;
    }

    public void setPeizaiPcs(int peizaiPcs) {
        PeizaiPcs = peizaiPcs;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPDep() {
        return PDep;
    }

    public void setPDep(String PDep) {
        this.PDep = PDep;
    }

    public String getPDest() {
        return PDest;
    }

    public void setPDest(String PDest) {
        this.PDest = PDest;
    }

    public String getPass() {
        return Pass;
    }

    public void setPass(String pass) {
        Pass = pass;
    }

    public String getCostType() {
        return CostType;
    }

    public void setCostType(String costType) {
        CostType = costType;
    }

    public String getToareaCode() {
        return ToareaCode;
    }

    public void setToareaCode(String toareaCode) {
        ToareaCode = toareaCode;
    }

    public String getToarea() {
        return Toarea;
    }

    public void setToarea(String toarea) {
        Toarea = toarea;
    }

    public String getIndate() {
        return Indate;
    }

    public void setIndate(String indate) {
        Indate = indate;
    }

    public int getSelected() {
        return Selected;
    }

    public void setSelected(int selected) {
        Selected = selected;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }


    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getInuser() {
        return Inuser;
    }

    public void setInuser(String inuser) {
        Inuser = inuser;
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

    public List<PeizaiScan> getDetails() {
        return details;
    }

    /**
     * Replaces the list reference; the elements are not copied.
     */
    public void setDetails(List<PeizaiScan> details) {
        this.details = details;
    }

    public List<PeizaiDetailSum> getDetailsSum() {
        return detailsSum;
    }

    public void setDetailsSum(List<PeizaiDetailSum> detailsSum) {
        this.detailsSum = detailsSum;
    }
}
