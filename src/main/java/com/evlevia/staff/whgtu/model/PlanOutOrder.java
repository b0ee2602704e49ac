/*
 * Models a planned outbound order header together with its detail lines. The header holds
 * identifiers, pickup and departure times, customer and supplier, route fields, piece counts, type
 * and status codes, a delete flag and audit fields. All access goes through plain getters and
 * setters over private fields, with no validation. The details list is stored by reference, so
 * changes made through the list returned by getDetails show up in the order. toString also expands
 * the nested details, giving one string for the header and every line.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PlanOutOrder implements Serializable {
    /**
     * A new instance has id 0, as do the other int fields, until a setter assigns them.
     */
    private int                    id;  //   否	主键
    private String                 DepartmentID;  //	String	否	部门ID
    private String                 PlanOrderNo;  //	String	否	计划出库单号
    private String                 TakeNo;  //	String	否	提货单号
    /**
     * getTakeTime and setTakeTime hand over the same Date object rather than a copy, so mutating
     * that Date after the call changes this order's value too. The same holds for DepartTime,
     * CreateDate and UpdateDate.
     */
    private Date                   TakeTime;  //	Date	否	提货时间
    private Date                   DepartTime;  //	Date	否	发车时间
    private String                 CustomerCode;  //	String	否	客户ID
    private String                 CustomerName;  //	String	否	客户名称
    private String                 GtmcNo;
    private String                 SupplierCode;  //	String	否	供应商ID
    private String                 SupplierName;  //	String	否	供应商名称
    /**
     * Piece and PieceUsed are independent ints, and nothing here keeps PieceUsed at or below
     * Piece. A remaining count such as 10 - 4 = 6 must be worked out and checked by the caller.
     */
    private int                    Piece;  //	int	否	总件数
    private int                    PieceUsed;  //	int	否	已使用总件数
    private String                 FactoryNo;  //	String	否	工厂编码
    private String                 Route;  //	String	否	始发路由
    private String                 FrequentNo;  //	String	否	频次号
    private String                 IncomeNo;  //	String	否	队列
    private String                 MainRoute;  //	String	否	最终路由
    private String                 SplitLine;  //	String	否	路由号
    private String                 OrderFileName;  //	String	否	出库导入的文件名称
    /**
     * OrderType is an int here, while the outbound-order query carries its order type as a String,
     * so a value must be converted when moving between the two.
     */
    private int                    OrderType;  //	int	否	订单类型
    private String                 Remark;  //	String	否	备注
    /**
     * Status and Delflag are plain ints that any setter call can overwrite. No transition between
     * values is enforced here.
     */
    private int                    Status;  //	int	否	状态
    private int                    Delflag;  //	int	否	删除标志
    private String                 CreateBy;  //	String	否	创建人
    private Date                   CreateDate;  //	Date	否	创建日期
    /**
     * The setter's parameter has exactly this field's name, which is why setUPdateBy needs this.
     * to assign it while the other setters do not.
     */
    private String                 UPdateBy;  //	String	否	更新人
    private Date                   UpdateDate;  //	Date	否	更新日期
    /**
     * Starts as null, not as an empty list, until setDetails is called, so code iterating it must
     * handle null. For Java serialization the concrete list passed in must itself be serializable,
     * since the List interface does not require it.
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
     * Keeps the caller's list object itself, so later adds or removes on that list change this
     * order's details.
     */
    public void setDetails(List<PlanOutOrderDetail> details) {
        this.details = details;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString, which uses the default time zone. The details list
        // prints through the list's own toString, which calls PlanOutOrderDetail.toString on each
        // line, so a large order gives a long string and a null list prints as null.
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
