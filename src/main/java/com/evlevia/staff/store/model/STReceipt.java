/*
 * Models one receipt of incoming goods as a mutable bean: header data on the order, supplier,
 * vehicle and driver, several dates, three int quantities, int status flags and a list of
 * ReceiptDetail lines, plus a getter and setter for each field and a toString. No method here
 * computes, validates or copies anything. Getters hand back the stored references, including the
 * Date objects and the details list, so changes made through them change this receipt. A new
 * instance has every int at 0 and every reference, details included, at null rather than empty.
 */
package com.evlevia.staff.store.model;

import com.evlevia.staff.wh.model.ReceiptDetail;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Because of Serializable, Java serialization also writes the details list and each ReceiptDetail
 * in it, so those objects must be serializable at runtime; no serialVersionUID is declared.
 */
public class STReceipt implements Serializable {


    /**
     * Primitive id that reads 0 until set; nothing here assigns or checks it.
     */
    private int id;

    /**
     * 订单号 W+年月日时分秒毫秒
     */
    private String OrderNo;

    /**
     * 批号
     */
    private String Batch;


    /**
     * 部门ID(人员)
     */
    private String DepartmentID;


    /**
     * 到货类型 0：采购 1：调货 2：销退
     */
    private int ReceiptType;


    /**
     * 计划到货时间
     */
    private Date ReceiptDatePlan;


    /**
     * 实际到货时间
     */
    private Date ReceiptDateActual;


    /**
     * 接待人
     */
    private String ReceiptPerson;


    /**
     * 供应商送货单/发货单 单号
     */
    private String SupplierDeliveryNo;


    /**
     * 供应商(客户)代码
     */
    private String SupplierCode;

    /**
     * 供应商(客户)名称
     */
    private String SupplierName;

    /**
     * 供应商(客户)联系人
     */
    private String SupplierContact;

    /**
     * 供应商(客户）联系电话
     */
    private String SupplierPhone;


    /**
     * 车辆信息
     */
    private String CarNumber;


    /**
     * 司机姓名
     */
    private String DriverName;


    /**
     * 司机电话
     */
    private String DriverPhone;


    /**
     * 起运时间
     */
    private Date DepDate;


    /**
     * 到达日期
     */
    private Date Arrivaldate;


    /**
     * 备注
     */
    private String Remark;


    /**
     * 收货总数量
     */
    private int Qty;


    /**
     * 拆箱数量
     */

    private int QtyScan;



    /**
     * 送货数量
     */

    private int QtyDelivery;



    /**
     * 状态 0：草稿 1：提交
     */
    private int Status;




    /**
     * 是否已入库 0：未入库 1：已入库
     */
    private int InStatus;


    /**
     * 是否已删除
     * 0：未删除 1：已删除
     */
    private int Delflag;




    /**
     * 送货单明细
     */
    private List<ReceiptDetail> details;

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

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    /**
     * Returns the raw int code; nothing limits it to the codes listed on the field, and an unset
     * receipt reads 0, which is the first code listed there.
     */
    public int getReceiptType() {
        return ReceiptType;
    }

    public void setReceiptType(int receiptType) {
        ReceiptType = receiptType;
    }

    /**
     * Returns the stored Date itself, not a copy, so calling setTime on the result alters this
     * receipt; the same holds for every Date getter here.
     */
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

    /**
     * Since all ints default to 0, a freshly created receipt reads Status 0, InStatus 0 and
     * Delflag 0, the first code listed for each of those fields.
     */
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




    /**
     * Returns the list passed to setDetails, or null if none was set, so code that iterates it
     * needs a null guard.
     */
    public List<ReceiptDetail> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list reference as is, so later additions to that list show up in this
     * receipt and in its toString.
     */
    public void setDetails(List<ReceiptDetail> details) {
        this.details = details;
    }




    /**
     * Qty, QtyScan and QtyDelivery are set independently; this class neither sums the details nor
     * relates the three counts to each other.
     */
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

    /**
     * Output starts with Receipt{ rather than the class name and ends with details as rendered by
     * the list's own toString, which calls toString on each ReceiptDetail. A null list prints
     * details=null, and Dates print in Date's default format.
     */
    @Override
    public String toString() {
        return "Receipt{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", Batch='" + Batch + '\'' +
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
