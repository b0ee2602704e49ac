/*
 * Holds a planned outbound order header and its lines: department, plan order number, take number,
 * take and depart times, customer and supplier codes and names, GtmcNo, piece counts, FactoryNo,
 * Route, FrequentNo, IncomeNo, MainRoute and SplitLine strings, the order file name, order type,
 * remark, status, delete flag, audit fields and a list of PlanOutOrderDetail. There is no explicit
 * constructor, so a new instance has its ints at 0 and every reference, the details list included,
 * at null until setters fill them. Accessors store and return values as given, and toString
 * renders the whole order including its lines.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PlanOutOrder implements Serializable {

    private int id;
    private String DepartmentID;
    private String PlanOrderNo;
    private String TakeNo;
    /**
     * TakeTime and DepartTime are separate Date objects held by reference; nothing here orders one
     * before the other or copies them.
     */
    private Date TakeTime;
    private Date DepartTime;
    private String CustomerCode;
    private String CustomerName;
    private String GtmcNo;
    private String SupplierCode;
    private String SupplierName;
    /**
     * Piece and PieceUsed are plain ints to this class; no member compares them or derives one
     * from the other.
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
    private int OrderType;
    private String Remark;
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;
    /**
     * No initial list is created, so getDetails returns null on a new order and callers must call
     * setDetails before adding lines; the list passed to setDetails is kept, not copied.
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

    /**
     * OrderFileName is only a string value here; this class opens or reads no file.
     */
    public String getOrderFileName() {
        return OrderFileName;
    }

    public void setOrderFileName(String orderFileName) {
        OrderFileName = orderFileName;
    }

    /**
     * OrderType is an int here, whereas OutOrderQuery and MoveOrderRequestQuery hold their
     * OrderType as a String.
     */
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
        this.UPdateBy = UPdateBy;
    }

    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }

    /**
     * Returns the stored list itself, so adding to it changes this order, and it is null if
     * setDetails was never called.
     */
    public List<PlanOutOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<PlanOutOrderDetail> details) {
        this.details = details;
    }

    @Override
    public String toString() {
        // Strings are quoted while ints and Dates are not; Dates print via Date.toString, and
        // details uses the list's own toString, which calls toString on each PlanOutOrderDetail,
        // so the output grows with the number of lines. With details null the text ends
        // details=null}, and with an empty list it ends details=[]}.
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
