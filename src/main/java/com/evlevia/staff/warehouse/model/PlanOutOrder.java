/*
 * Holds a planned outbound order header together with its list of PlanOutOrderDetail lines. Every
 * field is private and is read or set only through its getter and setter. None of the accessors
 * validates or derives anything: piece counts, order type, status and delete flag are independent
 * ints defaulting to 0, and the four times are java.util.Date objects stored by reference.
 * toString prints the header fields followed by the details list, whose elements print through
 * PlanOutOrderDetail.toString. Since both classes implement Serializable, default serialization
 * writes the header and, through the list, its detail lines.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PlanOutOrder implements Serializable {

    /**
     * id :
     * DepartmentID :
     * PlanOrderNo :
     * TakeNo :
     * TakeTime :
     * DepartTime :
     * CustomerCode :
     * CustomerName :
     * GtmcNo :
     * SupplierCode :
     * SupplierName :
     * Piece :
     * PieceUsed :
     * PieceOutOrder :
     * FactoryNo :
     * Route :
     * FrequentNo :
     * IncomeNo :
     * MainRoute :
     * SplitLine :
     * OrderFileName :
     * OrderType :
     * Remark :
     * Status :
     * Delflag :
     * CreateBy :
     * CreateDate :
     * UPdateBy :
     * UpdateDate :
     * details :
     */

    private int id;
    private String DepartmentID;
    private String PlanOrderNo;
    private String TakeNo;
    /**
     * TakeTime and DepartTime, like CreateDate and UpdateDate, are mutable Date objects. Getters
     * return the stored instance and setters keep the caller's, so changing that Date later also
     * changes this order. A null Date prints as null in toString.
     */
    private Date TakeTime;
    private Date DepartTime;
    private String CustomerCode;
    private String CustomerName;
    private String GtmcNo;
    private String SupplierCode;
    private String SupplierName;
    /**
     * Piece, PieceUsed and PieceOutOrder are separate counters. Nothing here keeps PieceUsed or
     * PieceOutOrder within Piece, so any relation between them is left to callers.
     */
    private int Piece;
    private int PieceUsed;
    private int PieceOutOrder;
    private String FactoryNo;
    private String Route;
    private String FrequentNo;
    private String IncomeNo;
    private String MainRoute;
    private String SplitLine;
    private String OrderFileName;
    /**
     * OrderType, Status and Delflag are int codes with no constants or checks in this class. An
     * order built without calling their setters reads 0 for each.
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
     * details stays null until setDetails is called. getDetails returns the stored list itself, so
     * adding or removing lines through it changes this order.
     */
    private List<PlanOutOrderDetail> details;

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

    /**
     * Stores any int as given; for example, Piece 10 with PieceUsed 12 is accepted without
     * complaint.
     */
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

    public String getUPdateBy() {
        return UPdateBy;
    }

    public void setUPdateBy(String UPdateBy) {
        // this. is required because the parameter has exactly the field's name. Without it the
        // parameter would be assigned to itself and the field would stay null.
        this.UPdateBy = UPdateBy;
    }

    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }

    public List<PlanOutOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<PlanOutOrderDetail> details) {
        this.details = details;
    }

    public int getPieceOutOrder() {
        return PieceOutOrder;
    }

    /**
     * Like the other counters, this takes any value. Piece 10 with PieceOutOrder 12 is kept
     * unchanged, and toString prints it right after PieceUsed.
     */
    public void setPieceOutOrder(int pieceOutOrder) {
        PieceOutOrder = pieceOutOrder;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order. Dates use Date.toString, and quoted
        // Strings show null as 'null'. details expands through List.toString into one
        // PlanOutOrderDetail{...} block per line, or prints null when no list was set.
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
