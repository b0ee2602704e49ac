/*
 * Carries the filter criteria for a waybill search as public String fields, plus one int flag,
 * each with a plain getter and setter. Nothing is validated or combined: dates stay as text, phone
 * patterns stay as given, and a null String marks an unset criterion. Because canReturn is a
 * primitive, it always holds a value, 0 when never set. toString lists every criterion for
 * logging.
 */
package com.evlevia.staff.subawb.model;

/**
 * Awbno 快件查询的实体类
 */
public class SubawbQuery {

    /**
     * Keyword is a single free-text field that, by its note, may stand for the waybill number or
     * either phone; no splitting or matching happens in this class.
     */
    public String Keyword;               //运单号,寄方电话,收方电话
    public String BusinessID;            //商户ID
    public String AreaID;                //剩余运费的区域
    public String NewAreaID;             //短信消息中根据区域显示的自定义内容
    public String Awbno;                 //运单号
    /**
     * IDcard and AgentAwbno overlap by their notes, since IDcard may hold either a waybill or a
     * collection number; setting one neither sets nor clears the other.
     */
    public String IDcard;                //单号 运单号或代收单号
    public String AgentAwbno;            //代收单号
    public String FDep;                  //寄件城市，航线选择时需要
    public String FDest;                 //目的城市，航线选择时需要
    public String Arrive;                //到件城市
    public String AwbnoStatus;           //运单流程状态
    public String FrmName;               //寄件人姓名
    /**
     * The note allows a regular expression here, but the value is stored as plain text and never
     * compiled in this class, so an invalid pattern is accepted as given.
     */
    public String FrmTel;                //寄件人电话,可用正则表示查询
    public String Toname;                //到方名称
    public String ToTel;                 //到方电话
    /**
     * The four date bounds are Strings, so no format or ordering is enforced; a DateFrom later
     * than DateEnd, or text that is not a date, is kept as given.
     */
    public String DateFrom;              //起始日期
    public String DateEnd;               //截止日期
    public String FrmCreateDate;                 //客户起始日期
    public String ToCreateDate;                  //客户截止日期
    public String Fpno;                  //配送方式单号
    public String PayStatus;             //支付状态
    public String ReturnStatus;          //退件状态
    /**
     * canReturn is the only primitive and the only lowercase field; as an int it cannot express
     * "not filtering", because an unset query reports 0 just like an explicit 0.
     */
    public int canReturn;              //可退件
    public String BuFlag;                //补录状态
    public String BuUser;                //补录用户
    public String AuditStatus;           //审核状态
    public String AuditUserID;           //审核用户
    public String Delflag;               //删除标识
    /**
     * Status, AwbnoStatus, PayStatus, ReturnStatus, AuditStatus, BuFlag and Delflag are all
     * Strings, so their codes compare as text, where "01" and "1" differ.
     */
    public String Status;                //运单状态

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    public String getNewAreaID() {
        return NewAreaID;
    }

    public void setNewAreaID(String newAreaID) {
        NewAreaID = newAreaID;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getIDcard() {
        return IDcard;
    }

    /**
     * Setters whose parameter has exactly the field's name need this., as here and for FDep, FDest
     * and canReturn; the others assign directly because their lowercase parameter name differs
     * from the field.
     */
    public void setIDcard(String IDcard) {
        this.IDcard = IDcard;
    }

    public String getAgentAwbno() {
        return AgentAwbno;
    }

    public void setAgentAwbno(String agentAwbno) {
        AgentAwbno = agentAwbno;
    }

    /**
     * JavaBeans introspection leaves a name that starts with two capitals unchanged, so getFDep
     * and getIDcard expose properties FDep and IDcard, while getFrmName exposes frmName; tools
     * that bind by property see this mixed casing.
     */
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

    public String getAwbnoStatus() {
        return AwbnoStatus;
    }

    public void setAwbnoStatus(String awbnoStatus) {
        AwbnoStatus = awbnoStatus;
    }

    public String getFrmName() {
        return FrmName;
    }

    public void setFrmName(String frmName) {
        FrmName = frmName;
    }

    public String getFrmTel() {
        return FrmTel;
    }

    public void setFrmTel(String frmTel) {
        FrmTel = frmTel;
    }

    public String getToname() {
        return Toname;
    }

    public void setToname(String toname) {
        Toname = toname;
    }

    public String getToTel() {
        return ToTel;
    }

    public void setToTel(String toTel) {
        ToTel = toTel;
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

    public String getFpno() {
        return Fpno;
    }

    public void setFpno(String fpno) {
        Fpno = fpno;
    }

    public String getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(String payStatus) {
        PayStatus = payStatus;
    }

    public String getReturnStatus() {
        return ReturnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        ReturnStatus = returnStatus;
    }

    public int getCanReturn() {
        return canReturn;
    }

    public void setCanReturn(int canReturn) {
        this.canReturn = canReturn;
    }

    public String getBuFlag() {
        return BuFlag;
    }

    public void setBuFlag(String buFlag) {
        BuFlag = buFlag;
    }

    public String getBuUser() {
        return BuUser;
    }

    public void setBuUser(String buUser) {
        BuUser = buUser;
    }

    public String getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        AuditStatus = auditStatus;
    }

    public String getAuditUserID() {
        return AuditUserID;
    }

    public void setAuditUserID(String auditUserID) {
        AuditUserID = auditUserID;
    }

    public String getFrmCreateDate() {
        return FrmCreateDate;
    }

    public void setFrmCreateDate(String frmCreateDate) {
        FrmCreateDate = frmCreateDate;
    }

    public String getToCreateDate() {
        return ToCreateDate;
    }

    public void setToCreateDate(String toCreateDate) {
        ToCreateDate = toCreateDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getDelflag() {
        return Delflag;
    }

    public void setDelflag(String delflag) {
        Delflag = delflag;
    }

    @Override
    public String toString() {
        // Strings print inside single quotes and canReturn without them; a null criterion prints
        // as 'null', so the log cannot separate an unset field from the literal text null.
        return "SubawbQuery{" +
                "Keyword='" + Keyword + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", AreaID='" + AreaID + '\'' +
                ", NewAreaID='" + NewAreaID + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", IDcard='" + IDcard + '\'' +
                ", AgentAwbno='" + AgentAwbno + '\'' +
                ", FDep='" + FDep + '\'' +
                ", FDest='" + FDest + '\'' +
                ", Arrive='" + Arrive + '\'' +
                ", AwbnoStatus='" + AwbnoStatus + '\'' +
                ", FrmName='" + FrmName + '\'' +
                ", FrmTel='" + FrmTel + '\'' +
                ", Toname='" + Toname + '\'' +
                ", ToTel='" + ToTel + '\'' +
                ", DateFrom='" + DateFrom + '\'' +
                ", DateEnd='" + DateEnd + '\'' +
                ", FrmCreateDate='" + FrmCreateDate + '\'' +
                ", ToCreateDate='" + ToCreateDate + '\'' +
                ", Fpno='" + Fpno + '\'' +
                ", PayStatus='" + PayStatus + '\'' +
                ", ReturnStatus='" + ReturnStatus + '\'' +
                ", canReturn=" + canReturn +
                ", BuFlag='" + BuFlag + '\'' +
                ", BuUser='" + BuUser + '\'' +
                ", AuditStatus='" + AuditStatus + '\'' +
                ", AuditUserID='" + AuditUserID + '\'' +
                ", Delflag='" + Delflag + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }
}
