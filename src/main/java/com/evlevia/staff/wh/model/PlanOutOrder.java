/*
 * Models one shipping plan as a header plus its detail lines, in a mutable bean whose private
 * fields are reached only through getters and setters. The header carries identifiers, customer
 * and supplier data, routing text, piece counters and int status flags. The details list holds
 * PlanOutOrderDetail rows and is stored and returned by reference. Because toString renders the
 * header and then the whole details list, printing one plan prints every line with it.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 发运计划
 */

public class PlanOutOrder implements Serializable {
    /**
     * The id is a primitive int, so a freshly built plan reports 0 rather than null. Nothing here
     * tells an unset id apart from a stored 0.
     */
    private int id;  //自动编号
    private String DepartmentID;  //部门代码
    private String PlanOrderNo;  //发运单号
    private String TakeNo;  //提货单号
    /**
     * TakeTime and DepartTime are java.util.Date values. Nothing here checks the order between
     * them.
     */
    private Date TakeTime;  //提货时间
    private Date DepartTime;  //出发时间
    private String CustomerCode;  //客户代码
    private String CustomerName;  //客户名称
    private String GtmcNo;
    private String SupplierCode;  //供应商代码
    private String SupplierName;  //供应商名称
    /**
     * The three piece counters are plain ints that start at 0 and are set independently. Nothing
     * here ties PieceUsed or PieceOutOrder to Piece or stops them from going negative.
     */
    private int Piece;  //件数
    private int PieceUsed;  //已用数量
    private int PieceOutOrder;  //已拣货数量
    private String FactoryNo;  //装载工厂
    private String Route;  //路线
    private String FrequentNo;  //班次
    private String IncomeNo;  //收货编号
    private String MainRoute;  //干线路线
    private String SplitLine;  //分装线路
    private String OrderFileName;  //订单文件名
    /**
     * Because this is an int, a new plan reads 0, the first of the two values named in the
     * comment. The setter accepts any other int as well.
     */
    private int OrderType;  //0-原有客户订单，1-订单合并
    private String Remark;  //备注
    /**
     * No status values are listed in this class. The field defaults to 0 and any int is accepted.
     */
    private int Status;  //状态
    /**
     * The flag starts at 0, so a new plan counts as not voided until it is set to 1. The setter
     * stores any int, not only 0 or 1.
     */
    private int Delflag;  //是否作废，0：未作废，1：作废
    private String CreateBy;  //创建者
    private Date CreateDate;  //创建日期
    private String UPdateBy;  //修改者
    private Date UpdateDate;  //修改日期

    /**
     * The list may be null until setDetails is called. The header's PlanOrderNo is not copied into
     * the lines, so each PlanOutOrderDetail keeps its own value.
     */
    private List<PlanOutOrderDetail> details;  //发运计划单明细

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getPlanOrderNo() {
        return PlanOrderNo;
    }

    public void setPlanOrderNo(String planOrderNo) {
        PlanOrderNo = planOrderNo;
    }

    public String getTakeNo() {
        return TakeNo;
    }

    public void setTakeNo(String takeNo) {
        TakeNo = takeNo;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it also changes this plan's take
     * time. The same holds for every Date getter and setter in this class.
     */
    public Date getTakeTime() {
        return TakeTime;
    }

    public void setTakeTime(Date takeTime) {
        TakeTime = takeTime;
    }

    public Date getDepartTime() {
        return DepartTime;
    }

    public void setDepartTime(Date departTime) {
        DepartTime = departTime;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getGtmcNo() {
        return GtmcNo;
    }

    public void setGtmcNo(String gtmcNo) {
        GtmcNo = gtmcNo;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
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

    public String getFactoryNo() {
        return FactoryNo;
    }

    public void setFactoryNo(String factoryNo) {
        FactoryNo = factoryNo;
    }

    public String getRoute() {
        return Route;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public String getFrequentNo() {
        return FrequentNo;
    }

    public void setFrequentNo(String frequentNo) {
        FrequentNo = frequentNo;
    }

    public String getIncomeNo() {
        return IncomeNo;
    }

    public void setIncomeNo(String incomeNo) {
        IncomeNo = incomeNo;
    }

    public String getMainRoute() {
        return MainRoute;
    }

    public void setMainRoute(String mainRoute) {
        MainRoute = mainRoute;
    }

    public String getSplitLine() {
        return SplitLine;
    }

    public void setSplitLine(String splitLine) {
        SplitLine = splitLine;
    }

    public String getOrderFileName() {
        return OrderFileName;
    }

    public void setOrderFileName(String orderFileName) {
        OrderFileName = orderFileName;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    /**
     * Under the JavaBeans naming rule, getUPdateBy maps to a property called UPdateBy, because a
     * name whose first two letters are upper case is not lower-cased. Tools that bind by property
     * name have to use that spelling.
     */
    public String getUPdateBy() {
        return UPdateBy;
    }

    public void setUPdateBy(String UPdateBy) {
        this.UPdateBy = UPdateBy;
    }

    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }

    /**
     * Returns the list held by this plan, not a copy, so adding or removing items through it
     * changes the plan directly. setDetails likewise keeps the caller's list rather than copying
     * it.
     */
    public List<PlanOutOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<PlanOutOrderDetail> details) {
        this.details = details;
    }

    public int getPieceOutOrder() {
        return PieceOutOrder;
    }

    public void setPieceOutOrder(int pieceOutOrder) {
        PieceOutOrder = pieceOutOrder;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString, and details through the list's own toString. For a
        // standard list this shows each PlanOutOrderDetail in full; a null list prints as
        // details=null.
        return "PlanOutOrder{" +
                "id=" + id +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", PlanOrderNo='" + PlanOrderNo + '\'' +
                ", TakeNo='" + TakeNo + '\'' +
                ", TakeTime=" + TakeTime +
                ", DepartTime=" + DepartTime +
                ", CustomerCode='" + CustomerCode + '\'' +
                ", CustomerName='" + CustomerName + '\'' +
                ", GtmcNo='" + GtmcNo + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", Piece=" + Piece +
                ", PieceUsed=" + PieceUsed +
                ", PieceOutOrder=" + PieceOutOrder +
                ", FactoryNo='" + FactoryNo + '\'' +
                ", Route='" + Route + '\'' +
                ", FrequentNo='" + FrequentNo + '\'' +
                ", IncomeNo='" + IncomeNo + '\'' +
                ", MainRoute='" + MainRoute + '\'' +
                ", SplitLine='" + SplitLine + '\'' +
                ", OrderFileName='" + OrderFileName + '\'' +
                ", OrderType=" + OrderType +
                ", Remark='" + Remark + '\'' +
                ", Status=" + Status +
                ", Delflag=" + Delflag +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate=" + CreateDate +
                ", UPdateBy='" + UPdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                ", details=" + details +
                '}';
    }
}
