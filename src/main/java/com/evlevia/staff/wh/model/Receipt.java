/*
 * Represents one inbound receipt. The header holds supplier, vehicle, warehouse and timing data,
 * counters for expected, scanned and delivered quantities, three int status codes, and a list of
 * ReceiptDetail rows. It is a mutable bean whose getters and setters store and return values
 * exactly as given, including the Date objects and the details list. toString prints every header
 * field followed by the details list.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No setter checks a range, so values outside the codes listed in the field comments are stored
 * without complaint.
 */
public class Receipt implements Serializable {
    private int id;  //id
    private String OrderNo;  //订单号
    private String Batch;  //批次号
    private String Bianci;  //班次
    /**
     * BusinessID, DepartmentID, HouseCode and SupplierCode are codes, while DepartmentName,
     * HouseName, SupplierName and CustomerShortName are display text kept alongside them. Setting
     * a code does not update the matching name.
     */
    private String BusinessID;  //所属事业部
    private String DepartmentID;  //部门代码
    private String DepartmentName; // 	部门名称
    private String HouseCode; // 	仓库编码
    private String HouseName; // 	仓库名称
    /**
     * The field defaults to 0, which matches neither listed receipt method. A Receipt whose
     * setReceiptType was never called therefore holds a value outside both.
     */
    private int ReceiptType;  //入库方式1.标准单入库2.非标准单入库
    /**
     * The planned and actual dates, like DepDate and Arrivaldate, are Date objects returned by
     * reference. Changing one through a getter changes this receipt.
     */
    private Date ReceiptDatePlan;  //计划到货日期
    private Date ReceiptDateActual;  //实际收货日期
    private String ReceiptPerson;  //收货人
    private String SupplierDeliveryNo;  //供应商送货编号
    private String SupplierCode;  //供货方代码
    private String SupplierName;  //供应商名称
    private String SupplierContact;  //供应商联系人
    private String SupplierPhone;  //供应商联系电话
    private String CarNumber;  //车号
    private String DriverName;  //司机姓名
    private String DriverPhone;  //司机电话
    /**
     * Departure and expected arrival are set independently. Nothing checks that arrival falls
     * after departure.
     */
    private Date DepDate;  //发车日期与时间
    private Date Arrivaldate; //预计到达日期与时间
    private String Remark;  //备注
    private String CustomerShortName; // 	客户名称
    /**
     * Qty, QtyScan and QtyDelivery start at 0 and are set independently, and nothing here derives
     * one from another. For example, with 100 expected and 60 scanned, the remaining 40 has to be
     * computed by the caller.
     */
    private int Qty; // 应收数量
    private int QtyScan; // 	已收数量
    private int QtyDelivery; // 	已发货数量
    /**
     * A fresh object reads Status 0 and InStatus 0, the first state in each list. So an unset
     * receipt cannot be told apart from one that has really reached that stage.
     */
    private int Status;  //状态标志:0已提交、1收货中、2待上架、3上架中、4已上架
    private int InStatus;  //接口状态标志:0未操作、1待入账、2已入账
    /**
     * Only 1 is named as deleted. A receipt starts at 0, and any other int is kept as given.
     */
    private int Delflag;  //是否删除,1为删除

    /**
     * The list may be null until setDetails runs. getDetails returns this same list, so edits made
     * through it change the receipt.
     */
    private List<ReceiptDetail> details;  //明细数据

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

    /**
     * The accessor names keep the lower-case d of Arrivaldate, so the JavaBeans property is
     * arrivaldate, not arrivalDate.
     */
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

    public String getCustomerShortName() {
        return CustomerShortName;
    }

    public void setCustomerShortName(String customerShortName) {
        CustomerShortName = customerShortName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    @Override
    public String toString() {
        // Output follows field declaration order rather than accessor order. Null strings show as
        // 'null' inside quotes, and details is rendered by the list's own toString, which for a
        // standard list expands every ReceiptDetail.
        return "Receipt{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", Batch='" + Batch + '\'' +
                ", Bianci='" + Bianci + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", HouseName='" + HouseName + '\'' +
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
                ", CustomerShortName='" + CustomerShortName + '\'' +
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
