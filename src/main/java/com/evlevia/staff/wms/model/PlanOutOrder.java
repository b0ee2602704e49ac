/*
 * Holds one pre-outbound plan order and its detail lines. It carries pickup and departure times,
 * customer and supplier, piece counts, routing and file metadata, status, and audit fields.
 * Accessors store and return references as they are, so Date objects and the details list are
 * shared with the caller rather than copied. Because the class is Serializable, serializing an
 * order also serializes the details list and every element in it, so those elements must be
 * serializable too. toString prints every field, including that list.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 功能：预出库表
 */
public class PlanOutOrder implements Serializable {
    /** ID，自增加**/
    private int id;
    /** 公司编号**/
    private String DepartmentID;
    /** 计划订单号**/
    private String PlanOrderNo;
    /** 提货单号**/
    private String TakeNo;
    /** 提货时间**/
    private java.util.Date TakeTime;
    /** 预计发车时间**/
    private java.util.Date DepartTime;
    /** 客户编号**/
    private String CustomerCode;
    /** 客户名称**/
    private String CustomerName;
    /** GTMC 商品编号**/
    private String GtmcNo;
    /** 货主/代理厂商编码**/
    private String SupplierCode;
    /** 货主/代理厂商名称**/
    private String SupplierName;
    /** 件数**/
    private int Piece;
    /** 已合板数量**/
    private int PieceUsed;
    /** 预出库单已转出库单数量**/
    private int PieceOutOrder;
    /** 厂牌编号**/
    private String FactoryNo;
    /** 线路**/
    private String Route;
    /** 常规单编号**/
    private String FrequentNo;
    /** 收入单号**/
    private String IncomeNo;
    /** 主航线**/
    private String MainRoute;
    /** 拆分线**/
    private String SplitLine;
    /** 订单文件名**/
    private String OrderFileName;
    /** 订单类型**/
    private int OrderType;
    /** 备注**/
    private String Remark;
    /** 预出库单状态**/
    private int Status;
    /** 是否删除**/
    private int Delflag;
    /** Createby **/
    private String CreateBy;
    /** Createdate --DateTime **/
    private java.util.Date CreateDate;
    /** UPdateby **/
    private String UPdateBy;
    /** Updatedate--DateTime **/
    private java.util.Date UpdateDate;

    /**
     * details is null until setDetails is called, and the class never creates an empty list
     * itself, so code iterating getDetails must handle null.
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

    /**
     * Returns the stored Date itself, not a copy, so calling setTime on the result changes this
     * order's TakeTime. The same holds for DepartTime, CreateDate and UpdateDate.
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

    /**
     * Piece, PieceUsed and PieceOutOrder are set independently; nothing here keeps PieceUsed or
     * PieceOutOrder at or below Piece, so Piece 10 with PieceUsed 12 is stored as is.
     */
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

    /**
     * Any int is accepted; the class defines no status codes of its own.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public int getDelflag() {
        return Delflag;
    }

    /**
     * Delflag is a plain int; setting it only records the value and does not remove the order from
     * any list.
     */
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

    /**
     * The parameter is spelled UPdateBy like the field, so this. is required to write the field.
     * Under JavaBeans naming the property stays UPdateBy because its first two letters are
     * capitals.
     */
    public void setUPdateBy(String UPdateBy) {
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
     * Stores the caller's list by reference, so later adds or removes on that list show up in this
     * order and in toString.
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
        // Dates print through Date.toString in the JVM default time zone. details prints through
        // List.toString, which calls toString on each element. A null field prints as null, and as
        // 'null' for quoted strings.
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
