/*
 * Carries the filter values for a query: a pass result, cost type, status, departure and
 * destination codes, area codes, awbno and barcode, a date range, a sort key and a details flag.
 * Nothing here builds or sends the query. Callers set the public fields directly or through
 * setters and read them back the same way.
 */
package com.evlevia.staff.subawb.model;

import org.xutils.db.annotation.Column;

public class PeizQuery {
    /**
     * Only this lower-case uid carries an xUtils column mapping, and getUid and setUid work on it.
     * The capitalised Uid below has no accessor and is reached only as a public field.
     */
    @Column(name = "uid")
    public String uid;
    public String Uid;
    public String Pass;//（通过、不通过）
    public String Costtype;
    /**
     * Status is a String here, whereas Peizai keeps Status as an int, so copying between the two
     * needs a conversion.
     */
    public String Status;
    public String PDep;
    public String PDest; //(目的网点代码)
    public String AreaCode;
    public String ToareaCode;
    public String Awbno;//(单号)
    public String Barcode; //货件条码)
    public String DateFrom; //(开始日期)
    public String DateEnd; //(结束日期)
    public String OrderBys;//("排序['INDATE','AREACODE','TOAREACODE']")
    /**
     * This is a boxed Boolean, so it is null until set. Unboxing it to boolean before then throws
     * a NullPointerException.
     */
    public Boolean ReturnDetails;//(返回细节)


    @Override
    public String toString() {
        // Quotes most values but prints Status, DateFrom and DateEnd bare, so an empty status
        // shows as Status= and an unset one as Status=null.
        return "PeizQuery{" +
                "uid='" + uid + '\'' +
                ", Uid='" + Uid + '\'' +
                ", Pass='" + Pass + '\'' +
                ", Costtype='" + Costtype + '\'' +
                ", Status=" + Status +
                ", PDep='" + PDep + '\'' +
                ", PDest='" + PDest + '\'' +
                ", AreaCode='" + AreaCode + '\'' +
                ", ToareaCode='" + ToareaCode + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", DateFrom=" + DateFrom +
                ", DateEnd=" + DateEnd +
                ", OrderBys='" + OrderBys + '\'' +
                ", ReturnDetails=" + ReturnDetails +
                '}';
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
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

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getToareaCode() {
        return ToareaCode;
    }

    public void setToareaCode(String toareaCode) {
        ToareaCode = toareaCode;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getDateFrom() {
        return DateFrom;
    }

    public void setDateFrom(String dateFrom) {
        DateFrom = dateFrom;
    }

    public String getDateEnd() {
        return DateEnd;
    }

    public void setDateEnd(String dateEnd) {
        DateEnd = dateEnd;
    }

    public String getOrderBys() {
        return OrderBys;
    }

    public void setOrderBys(String orderBys) {
        OrderBys = orderBys;
    }

    public Boolean getReturnDetails() {
        return ReturnDetails;
    }

    public void setReturnDetails(Boolean returnDetails) {
        ReturnDetails = returnDetails;
    }
}
