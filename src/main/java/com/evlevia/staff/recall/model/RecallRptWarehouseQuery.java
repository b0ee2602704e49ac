/*
 * Holds the filter values for a recall warehouse report query as public fields. Each field also
 * has a getter/setter pair that only reads or writes that same field, so both access styles always
 * see the same value. Nothing here checks or converts anything: dates and codes are kept as
 * whatever text they are given.
 */
package com.evlevia.staff.recall.model;

public class RecallRptWarehouseQuery {

    public String Keyword; //模糊查询{航单/箱号/目的地代码/产品线/平台单号}

    /**
     * Stored as a String, so the 0/1 codes in the note travel as text, and an unset value is null
     * rather than 0.
     */
    public String InStockTime;//是否在库 0--否 1--是

    public String ToGuestID;

    /**
     * Being an int, this field is 0 when never set, so a fresh query already carries the first
     * code listed in the note rather than an empty type.
     */
    public int AwbnoType;//航单类型 0--Faw条码 1--HAWB(客户单号) 2--Scan17条码

    /**
     * The four range bounds below are plain Strings; no date format is checked, and a null bound
     * is simply a field that was never set.
     */
    public String FrmInDate;

    public String ToInDate;

    public String FrmOutDate;

    public String ToOutDate;

    public String Awbno;

    public String BoxNo;

    public String DepartmentID;

    public String BusinessID;

    public String Inuser;

    public String Uid;

    public String Transport;

    public String Abnormal;


    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String getInStockTime() {
        return InStockTime;
    }

    public void setInStockTime(String inStockTime) {
        InStockTime = inStockTime;
    }

    public String getToGuestID() {
        return ToGuestID;
    }

    public void setToGuestID(String toGuestID) {
        ToGuestID = toGuestID;
    }

    public int getAwbnoType() {
        return AwbnoType;
    }

    public void setAwbnoType(int awbnoType) {
        AwbnoType = awbnoType;
    }

    public String getFrmInDate() {
        return FrmInDate;
    }

    public void setFrmInDate(String frmInDate) {
        FrmInDate = frmInDate;
    }

    public String getToInDate() {
        return ToInDate;
    }

    public void setToInDate(String toInDate) {
        ToInDate = toInDate;
    }

    public String getFrmOutDate() {
        return FrmOutDate;
    }

    public void setFrmOutDate(String frmOutDate) {
        FrmOutDate = frmOutDate;
    }

    public String getToOutDate() {
        return ToOutDate;
    }

    public void setToOutDate(String toOutDate) {
        ToOutDate = toOutDate;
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

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getTransport() {
        return Transport;
    }

    public void setTransport(String transport) {
        Transport = transport;
    }

    public String getAbnormal() {
        return Abnormal;
    }

    public void setAbnormal(String abnormal) {
        Abnormal = abnormal;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getInuser() {
        return Inuser;
    }

    public void setInuser(String inuser) {
        Inuser = inuser;
    }
}
