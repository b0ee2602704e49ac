/*
 * Carries one inbound receipt as entered. A header holds the order number, batch, Bianci, receipt
 * type, planned and actual times, operator, supplier, vehicle and driver data, remark and
 * BusinessID, and a list of ReceiptDetail lines follows. Every field except BusinessID is private
 * and reached only through its accessors. All time values are plain Strings, so no parsing or
 * format check happens here, unlike the Date fields of WHProductBarcode.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.List;

public class WHReceiptAdd implements Serializable {

    /**
     * The only public field in this class, so it can be written both directly and through the
     * setter. It is declared first but printed just before details in toString.
     */
    public String BusinessID;//业务员ID

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    /**
     * The int defaults to 0, so a receipt whose id was never set looks the same as one with id 0.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String OrderNo;//入仓单号

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    private String Batch;//批次

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    /**
     * A plain String stored apart from Batch; nothing ties the two values together.
     */
    private String Bianci;

    public String getBianci() {
        return Bianci;
    }

    public void setBianci(String bianci) {
        Bianci = bianci;
    }

    /**
     * An int with no range check; it defaults to 0 and any value passed in is stored.
     */
    private int ReceiptType;//入仓类型

    public int getReceiptType() {
        return ReceiptType;
    }

    public void setReceiptType(int receiptType) {
        ReceiptType = receiptType;
    }

    /**
     * Held as text, so comparing a planned time with an actual one by String order is only
     * meaningful if both use one fixed-width format.
     */
    private String ReceiptDatePlan;//预计入仓时间

    public String getReceiptDatePlan() {
        return ReceiptDatePlan;
    }

    public void setReceiptDatePlan(String receiptDatePlan) {
        ReceiptDatePlan = receiptDatePlan;
    }

    private String ReceiptDateActual;//实操入仓时间

    public String getReceiptDateActual() {
        return ReceiptDateActual;
    }

    public void setReceiptDateActual(String receiptDateActual) {
        ReceiptDateActual = receiptDateActual;
    }

    private String ReceiptPerson;//入仓人员(操作人员)

    public String getReceiptPerson() {
        return ReceiptPerson;
    }

    public void setReceiptPerson(String receiptPerson) {
        ReceiptPerson = receiptPerson;
    }

    private String SupplierDeliveryNo;//供应商送货单号(供应商单号)

    public String getSupplierDeliveryNo() {
        return SupplierDeliveryNo;
    }

    public void setSupplierDeliveryNo(String supplierDeliveryNo) {
        SupplierDeliveryNo = supplierDeliveryNo;
    }

    private String SupplierCode;//供应商编号(商户编号)

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    private String SupplierContact;//供应商联系人(商户联系人)

    public String getSupplierContact() {
        return SupplierContact;
    }

    public void setSupplierContact(String supplierContact) {
        SupplierContact = supplierContact;
    }

    private String SupplierPhone;//供应商联系人电话(商户联系电话)

    public String getSupplierPhone() {
        return SupplierPhone;
    }

    public void setSupplierPhone(String supplierPhone) {
        SupplierPhone = supplierPhone;
    }

    private String CarNumber;//车牌号

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }

    private String DriverName;//司机姓名

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    private String DriverPhone;//司机电话

    public String getDriverPhone() {
        return DriverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        DriverPhone = driverPhone;
    }

    /**
     * DepDate and Arrivaldate are independent Strings; nothing checks that arrival comes after
     * departure or that either parses as a time.
     */
    private String DepDate;//发货时间

    public String getDepDate() {
        return DepDate;
    }

    public void setDepDate(String depDate) {
        DepDate = depDate;
    }

    private String Arrivaldate;//到货时间

    public String getArrivaldate() {
        return Arrivaldate;
    }

    public void setArrivaldate(String arrivaldate) {
        Arrivaldate = arrivaldate;
    }

    private String Remark;//备注

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Defaults to null. The getter returns the stored list itself and the setter keeps the
     * caller's reference, so both sides share one list.
     */
    private List<ReceiptDetail> details;//明细

    public List<ReceiptDetail> getDetails() {
        return details;
    }

    public void setDetails(List<ReceiptDetail> details) {
        this.details = details;
    }


    @Override
    public String toString() {
        // String fields print quoted and id and ReceiptType print bare. details prints through
        // List.toString, so each line's text comes from ReceiptDetail's own toString.
        return "WHReceiptAdd{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", Batch='" + Batch + '\'' +
                ", Bianci='" + Bianci + '\'' +
                ", ReceiptType=" + ReceiptType +
                ", ReceiptDatePlan='" + ReceiptDatePlan + '\'' +
                ", ReceiptDateActual='" + ReceiptDateActual + '\'' +
                ", ReceiptPerson='" + ReceiptPerson + '\'' +
                ", SupplierDeliveryNo='" + SupplierDeliveryNo + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", SupplierContact='" + SupplierContact + '\'' +
                ", SupplierPhone='" + SupplierPhone + '\'' +
                ", CarNumber='" + CarNumber + '\'' +
                ", DriverName='" + DriverName + '\'' +
                ", DriverPhone='" + DriverPhone + '\'' +
                ", DepDate='" + DepDate + '\'' +
                ", Arrivaldate='" + Arrivaldate + '\'' +
                ", Remark='" + Remark + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", details=" + details +
                '}';
    }
}
