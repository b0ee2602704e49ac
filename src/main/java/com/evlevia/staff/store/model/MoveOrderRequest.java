/*
 * Holds a move request between two departments: order number, request date, order type, three
 * piece counts, source (Frm prefix) and target department id and name, remark, status, delete
 * flag, audit fields and a list of MoveOrderRequestDetail lines. It can be built empty and filled
 * through setters, or filled at once through the all-arguments constructor. No member checks its
 * input or relates one field to another.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class MoveOrderRequest implements Serializable {

    private int id;
    private String DepartmentID;
    private String OrderNo;
    private Date RequestDate;
    private int OrderType;
    /**
     * Piece, PieceUsed and PieceScan are independent counters here; nothing in this class compares
     * them or derives one from another, so any three ints are accepted.
     */
    private int Piece;
    private int PieceUsed;
    private int PieceScan;
    private String FrmDepartmentID;
    private String FrmDepartmentName;
    private String ToDepartmentID;
    private String ToDepartmentName;
    private String Remark;
    private int Status;
    private int Delflag;
    private String CreateBy;
    private Date CreateDate;
    private String UPdateBy;
    private Date UpdateDate;

    /**
     * Unlike MoveOrder, this list is not created by the class, so it is null after the no-argument
     * constructor until setDetails or the full constructor supplies one.
     */
    private List<MoveOrderRequestDetail> details;

    /**
     * Leaves every field at its default, ints at 0 and references including details at null, so
     * the object has to be filled through setters.
     */
    public MoveOrderRequest(){

    }

    /**
     * Parameters follow field declaration order and are copied straight into the fields; the list
     * and Date arguments are kept by reference, so the caller's objects become part of this
     * request. Fields whose parameter name differs only in case are assigned without this., while
     * id and UPdateBy need it because their parameter has the same name and shadows the field.
     */
    public MoveOrderRequest(int id, String departmentID, String orderNo, Date requestDate, int orderType, int piece, int pieceUsed, int pieceScan, String frmDepartmentID, String frmDepartmentName, String toDepartmentID, String toDepartmentName, String remark, int status, int delflag, String createBy, Date createDate, String UPdateBy, Date updateDate, List<MoveOrderRequestDetail> details) {
        this.id = id;
        DepartmentID = departmentID;
        OrderNo = orderNo;
        RequestDate = requestDate;
        OrderType = orderType;
        Piece = piece;
        PieceUsed = pieceUsed;
        PieceScan = pieceScan;
        FrmDepartmentID = frmDepartmentID;
        FrmDepartmentName = frmDepartmentName;
        ToDepartmentID = toDepartmentID;
        ToDepartmentName = toDepartmentName;
        Remark = remark;
        Status = status;
        Delflag = delflag;
        CreateBy = createBy;
        CreateDate = createDate;
        this.UPdateBy = UPdateBy;
        UpdateDate = updateDate;
        this.details = details;
    }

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

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public Date getRequestDate() {
        return RequestDate;
    }

    public void setRequestDate(Date requestDate) {
        RequestDate = requestDate;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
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

    public int getPieceScan() {
        return PieceScan;
    }

    public void setPieceScan(int pieceScan) {
        PieceScan = pieceScan;
    }

    public String getFrmDepartmentID() {
        return FrmDepartmentID;
    }

    public void setFrmDepartmentID(String frmDepartmentID) {
        FrmDepartmentID = frmDepartmentID;
    }

    public String getFrmDepartmentName() {
        return FrmDepartmentName;
    }

    public void setFrmDepartmentName(String frmDepartmentName) {
        FrmDepartmentName = frmDepartmentName;
    }

    public String getToDepartmentID() {
        return ToDepartmentID;
    }

    public void setToDepartmentID(String toDepartmentID) {
        ToDepartmentID = toDepartmentID;
    }

    public String getToDepartmentName() {
        return ToDepartmentName;
    }

    public void setToDepartmentName(String toDepartmentName) {
        ToDepartmentName = toDepartmentName;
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
     * Returns the stored list itself, which may be null; adding to or removing from it changes
     * this request.
     */
    public List<MoveOrderRequestDetail> getDetails() {
        return details;
    }

    public void setDetails(List<MoveOrderRequestDetail> details) {
        this.details = details;
    }
}
