/*
 * Holds one transfer order as a plain serializable record. It carries header fields: order
 * numbers, dates, a pair of warehouse codes and names prefixed F and T, audit data, a status and
 * four quantity counters. It also holds two child lists, the planned detail lines and the scan
 * records. Nothing is computed or checked. Each getter returns what the matching setter or a
 * direct write to the public field last stored. Int fields read 0 and reference fields read null
 * until set.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.List;

// 配送单
public class TransferOrder implements Serializable {
    /**
     * Private, so it is reached only through getId/setId, while most header fields are public and
     * can be written directly without going through any setter.
     */
    private int id;
    /**
     * Bare int with no range check; an order whose status was never set reads 0.
     */
    public int Status;
    public String BusinessName;
    public String DepartmentName;
    public String BusinessID;
    public String DepartmentID;
    public String SourceType;
    public String OrderNo;                  // 单号
    public String RequestNo;                // 申请单号
    public String ClientOrderNo;
    /**
     * Kept as text and never parsed here, so any ordering or date arithmetic on it needs parsing
     * first.
     */
    public String OrderDate;                // 单据日期
    /**
     * FHouseCode and THouseCode are separate fields that are never compared, so nothing stops an
     * order from holding the same code in both.
     */
    public String FHouseCode;               // 仓库代码
    public String THouseCode;               // 仓库代码
    public String FHouseName;               // 仓库名称
    public String THouseName;               // 仓库名称
    public String OrderType;                // 生成类型
    public String OrderTypeClient;          // 单据类型
    public String OrderTypeClientName;      // 单据类型名称
    public String Remark;                   // 备注
    /**
     * These four counters are independent ints. Nothing keeps QtyOut or QtyIn within QtyRequest or
     * QtyConfirm, and nothing totals them from the detail lines, so a header value can disagree
     * with the sum of its lines.
     */
    public int QtyRequest;                  // 申请数量
    public int QtyConfirm;                  // 实收/出数量
    public int QtyOut;                      // 已出库数量
    public int QtyIn;                       // 已入库数量
    public int InputType;
    /**
     * Text like OrderDate; an order that was never audited simply reads null here and in
     * AuditPerson.
     */
    public String AuditDate;                // 审核日期
    public String AuditPerson;              // 审核人
    /**
     * Private despite its capitalised name, so it is reachable only through
     * getIsUniqueCode/setIsUniqueCode. It is an int, and nothing restricts it to 0 or 1.
     */
    private int IsUniqueCode;               // 是否做载体码

    /**
     * Stores the list reference exactly as given, with no copy in either direction, so changes
     * made through the list returned by getDetails affect this order too. It stays null until
     * setDetails is called, so callers must check before iterating.
     */
    private List<TransferOrderDetail> details;
    /**
     * Kept apart from details and never reconciled with it here. For Java serialization of the
     * order to succeed, the list object set here must itself be serializable; its elements already
     * are.
     */
    private List<TransferOrderDetailScan> detailsScan;

    public int getId() {
        return id;
    }

    /**
     * Plain assignment with no check, so an id of 0 cannot be told apart from an order whose id
     * was never set.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    /**
     * Setters here give the parameter exactly the field's name, so the this. qualifier is what
     * makes the assignment reach the field; without it the parameter would be assigned to itself
     * and the field would keep its old value.
     */
    public void setBusinessName(String BusinessName) {
        this.BusinessName = BusinessName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String BusinessID) {
        this.BusinessID = BusinessID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String DepartmentID) {
        this.DepartmentID = DepartmentID;
    }

    public String getSourceType() {
        return SourceType;
    }

    public void setSourceType(String SourceType) {
        this.SourceType = SourceType;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getRequestNo() {
        return RequestNo;
    }

    public void setRequestNo(String RequestNo) {
        this.RequestNo = RequestNo;
    }

    public String getClientOrderNo() {
        return ClientOrderNo;
    }

    public void setClientOrderNo(String ClientOrderNo) {
        this.ClientOrderNo = ClientOrderNo;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public String getFHouseCode() {
        return FHouseCode;
    }

    public void setFHouseCode(String FHouseCode) {
        this.FHouseCode = FHouseCode;
    }

    public String getTHouseCode() {
        return THouseCode;
    }

    public void setTHouseCode(String THouseCode) {
        this.THouseCode = THouseCode;
    }

    public String getFHouseName() {
        return FHouseName;
    }

    public void setFHouseName(String FHouseName) {
        this.FHouseName = FHouseName;
    }

    public String getTHouseName() {
        return THouseName;
    }

    public void setTHouseName(String THouseName) {
        this.THouseName = THouseName;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String OrderType) {
        this.OrderType = OrderType;
    }

    public String getOrderTypeClient() {
        return OrderTypeClient;
    }

    public void setOrderTypeClient(String OrderTypeClient) {
        this.OrderTypeClient = OrderTypeClient;
    }

    public String getOrderTypeClientName() {
        return OrderTypeClientName;
    }

    public void setOrderTypeClientName(String OrderTypeClientName) {
        this.OrderTypeClientName = OrderTypeClientName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getQtyRequest() {
        return QtyRequest;
    }

    /**
     * Accepts any int, including negatives, and adjusts no other counter to match.
     */
    public void setQtyRequest(int QtyRequest) {
        this.QtyRequest = QtyRequest;
    }

    public int getQtyConfirm() {
        return QtyConfirm;
    }

    public void setQtyConfirm(int QtyConfirm) {
        this.QtyConfirm = QtyConfirm;
    }

    public int getQtyOut() {
        return QtyOut;
    }

    public void setQtyOut(int QtyOut) {
        this.QtyOut = QtyOut;
    }

    public int getQtyIn() {
        return QtyIn;
    }

    public void setQtyIn(int QtyIn) {
        this.QtyIn = QtyIn;
    }

    public int getInputType() {
        return InputType;
    }

    public void setInputType(int InputType) {
        this.InputType = InputType;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String AuditDate) {
        this.AuditDate = AuditDate;
    }

    public String getAuditPerson() {
        return AuditPerson;
    }

    public void setAuditPerson(String AuditPerson) {
        this.AuditPerson = AuditPerson;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int IsUniqueCode) {
        this.IsUniqueCode = IsUniqueCode;
    }

    public List<TransferOrderDetailScan> getDetailsScan() {
        return detailsScan;
    }

    /**
     * Replaces the whole list reference; passing null clears it, and getDetailsScan then returns
     * null.
     */
    public void setDetailsScan(List<TransferOrderDetailScan> detailsScan) {
        this.detailsScan = detailsScan;
    }

    public List<TransferOrderDetail> getDetails() {
        return details;
    }

    /**
     * Same reference semantics as setDetailsScan: the caller's list becomes this order's list, not
     * a copy of it.
     */
    public void setDetails(List<TransferOrderDetail> details) {
        this.details = details;
    }
}
