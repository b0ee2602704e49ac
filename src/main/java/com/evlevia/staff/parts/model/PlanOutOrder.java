/*
 * Carries one plan out-order header together with its detail lines. The header holds department,
 * plan order and take numbers, take and departure times, customer and supplier codes and names,
 * piece counts, routing fields, the source order file name, type, status and delete flag, and
 * create and update audit fields. All state is private and is reached through pass-through getters
 * and setters that neither validate nor copy. The details list links the header to
 * PlanOutOrderDetail rows, but nothing here checks that each row's PlanOrderNo matches the
 * header's. toString renders every field, detail rows included.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it, and older serialized forms then no longer deserialize.
 * The details list is serialized with the header, so the list implementation stored there must be
 * serializable too.
 */
public class PlanOutOrder implements Serializable {

    private int id;
    private String DepartmentID;
    private String PlanOrderNo;
    private String TakeNo;
    /**
     * TakeTime and DepartTime, like CreateDate and UpdateDate, are mutable Date objects held by
     * reference. The getters hand back the stored object itself, so a caller that changes the
     * returned Date changes this order too. Each is null until set.
     */
    private Date TakeTime;
    private Date DepartTime;
    private String CustomerCode;
    private String CustomerName;
    private String GtmcNo;
    private String SupplierCode;
    private String SupplierName;
    /**
     * Piece, PieceUsed and PieceOutOrder are independent ints that default to 0. No method here
     * keeps PieceUsed or PieceOutOrder within Piece, so any such bound rests with the callers that
     * set them.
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
     * OrderType, Status and Delflag are bare ints with no constants or checks here, so the meaning
     * of each value comes from the code that writes it; each reads 0 when unset.
     */
    private int OrderType;
    private String Remark;
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    /**
     * The accessors getUPdateBy and setUPdateBy follow this spelling. Under the JavaBeans naming
     * rule, a name that starts with two capitals keeps its case, so the bean property is UPdateBy
     * and not updateBy. This matters to anything that binds by property name.
     */
    private String UPdateBy;
    private Date UpdateDate;
    /**
     * Null until setDetails is called, so callers walking the list must handle that case.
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
        // The parameter shares the field's name, so the this. qualifier is what makes the
        // assignment reach the field. Without it, the parameter would be assigned to itself and
        // UPdateBy would stay unchanged.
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

    /**
     * Stores the caller's list itself, not a copy. Later additions or removals made through that
     * reference therefore show up in this order and in getDetails.
     */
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
        // Built by string concatenation, so null fields print as the text null rather than
        // failing. details is rendered through the list's own toString, which for the standard JDK
        // lists prints each PlanOutOrderDetail's toString in order, so the output grows with the
        // number of rows.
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
