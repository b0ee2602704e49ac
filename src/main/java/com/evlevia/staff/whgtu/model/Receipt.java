/*
 * Models an inbound receipt header with its detail lines. The header holds order, batch and Bianci
 * numbers, department, a numeric receipt type, planned and actual receipt dates, supplier and
 * transport contacts, three quantity counts, two status codes and a delete flag, alongside the
 * ReceiptDetail list. Everything is private fields behind plain getters and setters, with no
 * validation or derived values. toString flattens the header and every detail line into one
 * string.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Receipt implements Serializable {
    private int          id; //	否	主键
    private String       OrderNo; //	String	否	入库单号
    private String       Batch; //	String	否	批次号
    private String       Bianci; //	String	否	编次号
    private String       DepartmentID; //	String	否	部门ID
    /**
     * ReceiptType is a bare int checked against no list of codes, so any value is accepted,
     * including the 0 that a new instance starts with.
     */
    private int          ReceiptType; //	int	否	修订项目:入库类型<br/>* 10 指定入库<br/>* 11 不指定入库<br/>* 20 要货外向<br/>* 21 原材料<br/>* 22 不指定入调入<br/>* 23 指定移库调入<br/>* 24 生产调入<br/>* 50 移库出库<br/>* 51 维修出库<br/>* 52 生产调出
    /**
     * The Date getters and setters pass the same object in and out, so mutating a returned Date
     * alters this receipt's stored date.
     */
    private Date         ReceiptDatePlan; //	Date	否	计划入库日期
    private Date         ReceiptDateActual; //	Date	否	实际入库日期
    private String       ReceiptPerson; //	String	否	收货人
    private String       SupplierDeliveryNo; //	String	否	交货单号
    private String       SupplierCode; //	String	否	供应商ID
    private String       SupplierName; //	String	否	供应商名称
    private String       SupplierContact; //	String	否	供应商联系人
    private String       SupplierPhone; //	String	否	供应商联系方式
    private String       CarNumber; //	String	否	车牌
    private String       DriverName; //	String	否	代样人
    private String       DriverPhone; //	String	否	快递公司
    private Date         DepDate; //	Date	否	出发时间
    private Date         Arrivaldate; //	Date	否	到达时间
    private String       Remark; //	String	否	备注
    /**
     * Qty, QtyScan and QtyDelivery are unrelated ints here. Nothing recomputes Qty from the detail
     * lines or caps QtyScan at Qty, so a receipt whose details add up to 30 still reports whatever
     * Qty was set on it.
     */
    private int          Qty; //	int	否	数量
    private int          QtyScan; //	int	否	扫描数量
    private int          QtyDelivery;
    /**
     * Status and InStatus are set independently, and changing one never touches the other.
     */
    private int          Status; //	int	否	状态
    private int          InStatus; //	int	否	状态
    private int          Delflag; //	int	否	删除标示
    /**
     * Null until setDetails is called. For Java serialization of a Receipt to succeed, the list
     * given and each of its elements must be serializable.
     */
    private List<ReceiptDetail> details; //	array	否	详细

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getBianci() {
        return Bianci;
    }

    public void setBianci(String bianci) {
        Bianci = bianci;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public int getReceiptType() {
        return ReceiptType;
    }

    public void setReceiptType(int receiptType) {
        ReceiptType = receiptType;
    }

    public Date getReceiptDatePlan() {
        return ReceiptDatePlan;
    }

    public void setReceiptDatePlan(Date receiptDatePlan) {
        ReceiptDatePlan = receiptDatePlan;
    }

    public Date getReceiptDateActual() {
        return ReceiptDateActual;
    }

    public void setReceiptDateActual(Date receiptDateActual) {
        ReceiptDateActual = receiptDateActual;
    }

    public String getReceiptPerson() {
        return ReceiptPerson;
    }

    public void setReceiptPerson(String receiptPerson) {
        ReceiptPerson = receiptPerson;
    }

    public String getSupplierDeliveryNo() {
        return SupplierDeliveryNo;
    }

    public void setSupplierDeliveryNo(String supplierDeliveryNo) {
        SupplierDeliveryNo = supplierDeliveryNo;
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

    public String getSupplierContact() {
        return SupplierContact;
    }

    public void setSupplierContact(String supplierContact) {
        SupplierContact = supplierContact;
    }

    public String getSupplierPhone() {
        return SupplierPhone;
    }

    public void setSupplierPhone(String supplierPhone) {
        SupplierPhone = supplierPhone;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getDriverPhone() {
        return DriverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        DriverPhone = driverPhone;
    }

    public Date getDepDate() {
        return DepDate;
    }

    public void setDepDate(Date depDate) {
        DepDate = depDate;
    }

    public Date getArrivaldate() {
        return Arrivaldate;
    }

    public void setArrivaldate(Date arrivaldate) {
        Arrivaldate = arrivaldate;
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

    public int getInStatus() {
        return InStatus;
    }

    public void setInStatus(int inStatus) {
        InStatus = inStatus;
    }

    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public List<ReceiptDetail> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list reference, so the caller and this receipt share one list
     * afterwards.
     */
    public void setDetails(List<ReceiptDetail> details) {
        this.details = details;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public int getQtyDelivery() {
        return QtyDelivery;
    }

    public void setQtyDelivery(int qtyDelivery) {
        QtyDelivery = qtyDelivery;
    }

    @Override
    public String toString() {
        // Prints every header field, then the details through the list's own toString. Dates use
        // Date.toString in the default time zone, and a null list shows as null.
        return "Receipt{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", Batch='" + Batch + '\'' +
                ", Bianci='" + Bianci + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", ReceiptType=" + ReceiptType +
                ", ReceiptDatePlan=" + ReceiptDatePlan +
                ", ReceiptDateActual=" + ReceiptDateActual +
                ", ReceiptPerson='" + ReceiptPerson + '\'' +
                ", SupplierDeliveryNo='" + SupplierDeliveryNo + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", SupplierContact='" + SupplierContact + '\'' +
                ", SupplierPhone='" + SupplierPhone + '\'' +
                ", CarNumber='" + CarNumber + '\'' +
                ", DriverName='" + DriverName + '\'' +
                ", DriverPhone='" + DriverPhone + '\'' +
                ", DepDate=" + DepDate +
                ", Arrivaldate=" + Arrivaldate +
                ", Remark='" + Remark + '\'' +
                ", Qty=" + Qty +
                ", QtyScan=" + QtyScan +
                ", QtyDelivery=" + QtyDelivery +
                ", Status=" + Status +
                ", InStatus=" + InStatus +
                ", Delflag=" + Delflag +
                ", details=" + details +
                '}';
    }
}
