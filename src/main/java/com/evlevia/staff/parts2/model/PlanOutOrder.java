/*
 * Carries one planned outbound order as a mutable, serializable record. It holds identifying
 * numbers, take and depart times, customer and supplier codes and names, piece counts, routing
 * fields, type, status, a delete flag, audit fields and a list of PlanOutOrderDetail lines.
 * Getters and setters only read and assign fields, so callers must keep any link between the piece
 * counts, or between this header and its lines. toString prints every field and then the detail
 * list, printing each line through its own toString.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PlanOutOrder implements Serializable {
    /**
     * Every int field starts at 0 and every reference field at null until a setter runs.
     */
    private int id;
    private String DepartmentID;
    private String PlanOrderNo;
    private String TakeNo;
    /**
     * Date fields are held by reference: a getter returns the stored Date and a setter keeps the
     * caller's instance. Changing that Date afterwards therefore changes this order's value too.
     */
    private Date TakeTime;
    private Date DepartTime;
    /**
     * The code and name of the customer, and likewise of the supplier, are set separately, so
     * changing a code leaves its name as it was.
     */
    private String CustomerCode;
    private String CustomerName;
    private String GtmcNo;
    private String SupplierCode;
    private String SupplierName;
    /**
     * Piece, PieceUsed and PieceOutOrder are independent counts here: nothing in this class keeps
     * PieceUsed within Piece or sums them from the details.
     */
    private int Piece;
    private int PieceUsed;
    private String FactoryNo;
    private String Route;
    private String FrequentNo;
    private String IncomeNo;
    private String MainRoute;
    private String SplitLine;
    private String OrderFileName;
    /**
     * OrderType, Status and Delflag are raw ints with no set of allowed values in this class, and
     * any int is accepted.
     */
    private int OrderType;
    private String Remark;
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;
    /**
     * The list is stored exactly as passed in, so the caller and this order share it and its
     * elements. It stays null, not empty, until setDetails is called.
     */
    private List<PlanOutOrderDetail> details;
    private int PieceOutOrder;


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
     * Under the JavaBeans naming rule this getter exposes a property named UPdateBy, since both
     * leading capitals are kept, while getUpdateDate yields updateDate.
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
     * Returns the stored list itself, so adding or removing lines through it changes this order.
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

    /**
     * Fields print in a fixed order that moves PieceOutOrder up beside the other piece counts.
     * Strings are quoted, so an unset one shows as Remark='null', while ints and Dates print bare.
     * A null list prints as details=null; otherwise the list's toString prints each
     * PlanOutOrderDetail in turn.
     */
    @Override
    public String toString() {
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
                ", details="+this.details+
                '}';
    }
}
