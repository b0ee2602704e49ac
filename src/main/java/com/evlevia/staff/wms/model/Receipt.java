/*
 * Holds one goods-receipt record as a plain serializable bean. It carries header identifiers,
 * supplier, driver and warehouse text, planned and actual dates, a set of independent quantity
 * counters, status flags, and two child lists of detail lines and box summaries. Nothing here
 * computes or validates: each getter returns one field and each setter overwrites one field. Many
 * fields are also public, so direct field access and the accessors reach the same storage. No call
 * order is required, and toString renders the whole object, child lists included, as one string.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import jxl.write.DateTime;

/**
 * 收货单*/
public class Receipt implements Serializable {
    /**
     * Writing one of these public fields directly has the same effect as calling its setter, since
     * both touch the same storage. A String left unset stays null and an int stays 0.
     */
    public String CustomerCode;
    public String   FactoryID  ;
    public String   ReceiptPerson ;
    /**
     * BianCi and the private Bianci further down are two separate fields, because Java names are
     * case-sensitive. getBianCi and setBianCi touch this one, getBianci and setBianci touch the
     * other, and toString prints both.
     */
    public String   BianCi;
    public String   SupplierCode ;
    public String   SupplierContact;
    public String   SupplierPhone;
    public String   CarNumber;
    public String   DriverName ;
    public String   DriverPhone;
    public String   Batch ;
    public String   Remark;
    /**
     * Reached only through getBianci and setBianci, never through the public BianCi field or its
     * accessors.
     */
    private String  Bianci;
    /**
     * The seven counters from Qty to QtySync, plus QtyReceiving further down, are independent
     * ints. No code in this class sums them or checks one against another, so a receipt built
     * field by field can hold any combination, and each starts at 0.
     */
    public int      Qty  ;
    public int      QtySign ;
    public int      QtyReject ;
    public int      QtyIn ;
    public int      QtyReBox ;
    public int      QtyAllocate ;
    public int      QtySync  ;
    public String   Source;
    public String   OrderFileName  ;
    /**
     * SignDate and InDate use jxl.write.DateTime, the JExcelApi writable date cell, while every
     * other date in this class is java.util.Date. Their setters accept only the jxl type, so
     * moving a value between the two groups needs a conversion.
     */
    public DateTime SignDate;
    public DateTime InDate  ;
    /**
     * These four int flags, like Status, InStatus, StoreType and IsUniqueCode below, are stored
     * exactly as given with no range check, and read 0 until something sets them.
     */
    public int InputType ;
    public int  Delflag ;
    public int IsClosed;
    public int SyncFlag ;

    /**
     * Returns the stored list reference itself, so changes the caller makes to it change this
     * receipt's details. It is null on a freshly constructed Receipt until setDetails is called.
     */
    public List<ReceiptDetail> getDetails() {
        return details;
    }

    public List<ReceiptBox> getDetailsBoxSummary() {
        return detailsBoxSummary;
    }

    /**
     * Stores the caller's list without copying, so later additions to the passed list show up
     * here. Null is accepted, and toString then prints detailsBoxSummary=null.
     */
    public void setDetailsBoxSummary(List<ReceiptBox> detailsBoxSummary) {
        this.detailsBoxSummary = detailsBoxSummary;
    }

    /**
     * Keeps the caller's reference as is; no copy is made and null is not rejected.
     */
    public void setDetails(List<ReceiptDetail> details) {
        this.details = details;
    }

    /**
     * Both child lists are private and reached only through the accessors above, unlike many of
     * the scalar fields.
     */
    private  List<ReceiptDetail> details;
    private  List<ReceiptBox> detailsBoxSummary;

    /**
     * The value is an int, not a boolean, so JavaBeans introspection sees a property named
     * isUniqueCode through this get method rather than through a boolean is-accessor.
     */
    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }

    private int IsUniqueCode ;

    /**
     * A long here, while ReceiptBox keeps its id as an int.
     */
    private  long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    private  String OrderNo ;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    private  String   BusinessID      ;

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int storeType) {
        StoreType = storeType;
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

    private  String   DepartmentID    ;
    private  int      StoreType          ;
    private  String   HouseCode          ;
    private  String   HouseName          ;
    private  String   DeliveryNo         ;
    /**
     * From SourceOrderNo down these fields are public, while DepartmentID through DeliveryNo above
     * are private. Both kinds are still read and written through the accessor pairs that follow.
     */
    public   String   SourceOrderNo      ;
    public   String   OrderType          ;
    public   String   OrderTypeName      ;
    public   String   OrderTypeClient    ;
    public   String   OrderTypeClientName;

    public String getDeliveryNo() {
        return DeliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        DeliveryNo = deliveryNo;
    }

    public String getSourceOrderNo() {
        return SourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        SourceOrderNo = sourceOrderNo;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getOrderTypeName() {
        return OrderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        OrderTypeName = orderTypeName;
    }

    public String getOrderTypeClient() {
        return OrderTypeClient;
    }

    public void setOrderTypeClient(String orderTypeClient) {
        OrderTypeClient = orderTypeClient;
    }

    public String getOrderTypeClientName() {
        return OrderTypeClientName;
    }

    public void setOrderTypeClientName(String orderTypeClientName) {
        OrderTypeClientName = orderTypeClientName;
    }

    /**
     * Returns the stored Date reference itself. java.util.Date is mutable, so a caller that calls
     * setTime on the result changes this receipt; the same holds for the other Date getters.
     */
    public Date getDepDate() {
        return DepDate;
    }

    public void setDepDate(Date depDate) {
        DepDate = depDate;
    }

    public Date getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(Date arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public Date getDepDatePlan() {
        return DepDatePlan;
    }

    public void setDepDatePlan(Date depDatePlan) {
        DepDatePlan = depDatePlan;
    }

    public Date getArrivalDatePlan() {
        return ArrivalDatePlan;
    }

    public void setArrivalDatePlan(Date arrivalDatePlan) {
        ArrivalDatePlan = arrivalDatePlan;
    }

    /**
     * Planned and actual dates are stored as separate fields, may be null, and are never compared
     * or ordered within this class.
     */
    public Date DepDate           ;
    public Date ArrivalDate        ;
    public Date DepDatePlan        ;
    public Date ArrivalDatePlan   ;

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getFactoryID() {
        return FactoryID;
    }

    public void setFactoryID(String factoryID) {
        FactoryID = factoryID;
    }





    public String getReceiptPerson() {
        return ReceiptPerson;
    }

    public void setReceiptPerson(String receiptPerson) {
        ReceiptPerson = receiptPerson;
    }

    public String getBianCi() {
        return BianCi;
    }

    public void setBianCi(String bianCi) {
        BianCi = bianCi;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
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

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getBianci() {
        return Bianci;
    }

    public void setBianci(String bianci) {
        Bianci = bianci;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtySign() {
        return QtySign;
    }

    public void setQtySign(int qtySign) {
        QtySign = qtySign;
    }

    public int getQtyReject() {
        return QtyReject;
    }

    public void setQtyReject(int qtyReject) {
        QtyReject = qtyReject;
    }

    public int getQtyIn() {
        return QtyIn;
    }

    public void setQtyIn(int qtyIn) {
        QtyIn = qtyIn;
    }

    public int getQtyReBox() {
        return QtyReBox;
    }

    public void setQtyReBox(int qtyReBox) {
        QtyReBox = qtyReBox;
    }

    public int getQtyAllocate() {
        return QtyAllocate;
    }

    public void setQtyAllocate(int qtyAllocate) {
        QtyAllocate = qtyAllocate;
    }

    public int getQtySync() {
        return QtySync;
    }

    public void setQtySync(int qtySync) {
        QtySync = qtySync;
    }

    public String getOrderFileName() {
        return OrderFileName;
    }

    public void setOrderFileName(String orderFileName) {
        OrderFileName = orderFileName;
    }

    public DateTime getSignDate() {
        return SignDate;
    }

    public void setSignDate(DateTime signDate) {
        SignDate = signDate;
    }

    public DateTime getInDate() {
        return InDate;
    }

    public void setInDate(DateTime inDate) {
        InDate = inDate;
    }

    public int getInputType() {
        return InputType;
    }

    public void setInputType(int inputType) {
        InputType = inputType;
    }

    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public int getIsClosed() {
        return IsClosed;
    }

    public void setIsClosed(int isClosed) {
        IsClosed = isClosed;
    }

    public int getSyncFlag() {
        return SyncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        SyncFlag = syncFlag;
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

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getCustomerShortName() {
        return CustomerShortName;
    }

    public void setCustomerShortName(String customerShortName) {
        CustomerShortName = customerShortName;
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

    /**
     * Under JavaBeans decapitalization, a name whose first two letters are capitals stays
     * unchanged. This pair therefore exposes a property spelled UPdateBy rather than updateBy, and
     * tools that map by bean property name will use that spelling.
     */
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

    private  int      Status             ;
    private  int      InStatus           ;
    private  String  BusinessName       ;
    private  String  DepartmentName     ;
    private  String  SupplierName       ;
    private  String  CustomerShortName  ;
    private  String CreateBy      ;
    private  Date CreateDate    ;
    private  String UPdateBy      ;
    private  Date UpdateDate    ;

    /**
     * Declared after the other counters, but toString prints it right after Qty.
     */
    public int getQtyReceiving() {
        return QtyReceiving;
    }

    public void setQtyReceiving(int qtyReceiving) {
        QtyReceiving = qtyReceiving;
    }

    public      int QtyReceiving        ;


    public String getContainerCodeSign() {
        return ContainerCodeSign;
    }

    public void setContainerCodeSign(String containerCodeSign) {
        ContainerCodeSign = containerCodeSign;
    }



    private String ContainerCodeSign  ;

    private String  Pics;

    public String getPics() {
        return Pics;
    }

    public void setPics(String pics) {
        Pics = pics;
    }

    /**
     * Concatenates every field into one line, in a fixed order that differs from declaration
     * order: QtyReceiving follows Qty, and the child lists come near the end. A null field prints
     * as the text null, and each child list is rendered by its own toString, which for ReceiptBox
     * elements includes every box field. A field added to the class appears here only if it is
     * also added to this chain by hand.
     */
    @Override
    public String toString() {
        return "Receipt{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", Source='" + Source + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", StoreType=" + StoreType +
                ", HouseCode='" + HouseCode + '\'' +
                ", HouseName='" + HouseName + '\'' +
                ", DeliveryNo='" + DeliveryNo + '\'' +
                ", SourceOrderNo='" + SourceOrderNo + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", OrderTypeName='" + OrderTypeName + '\'' +
                ", OrderTypeClient='" + OrderTypeClient + '\'' +
                ", OrderTypeClientName='" + OrderTypeClientName + '\'' +
                ", DepDate=" + DepDate +
                ", ArrivalDate=" + ArrivalDate +
                ", DepDatePlan=" + DepDatePlan +
                ", ArrivalDatePlan=" + ArrivalDatePlan +
                ", CustomerCode='" + CustomerCode + '\'' +
                ", FactoryID='" + FactoryID + '\'' +
                ", ReceiptPerson='" + ReceiptPerson + '\'' +
                ", BianCi='" + BianCi + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", SupplierContact='" + SupplierContact + '\'' +
                ", SupplierPhone='" + SupplierPhone + '\'' +
                ", CarNumber='" + CarNumber + '\'' +
                ", DriverName='" + DriverName + '\'' +
                ", DriverPhone='" + DriverPhone + '\'' +
                ", Batch='" + Batch + '\'' +
                ", Remark='" + Remark + '\'' +
                ", Bianci='" + Bianci + '\'' +
                ", Qty=" + Qty +
                ", QtyReceiving=" + QtyReceiving +
                ", QtySign=" + QtySign +
                ", QtyReject=" + QtyReject +
                ", QtyIn=" + QtyIn +
                ", QtyReBox=" + QtyReBox +
                ", QtyAllocate=" + QtyAllocate +
                ", QtySync=" + QtySync +
                ", OrderFileName='" + OrderFileName + '\'' +
                ", SignDate=" + SignDate +
                ", InDate=" + InDate +
                ", InputType=" + InputType +
                ", Delflag=" + Delflag +
                ", IsClosed=" + IsClosed +
                ", SyncFlag=" + SyncFlag +
                ", Status=" + Status +
                ", InStatus=" + InStatus +
                ", IsUniqueCode=" + IsUniqueCode +
                ", BusinessName='" + BusinessName + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", CustomerShortName='" + CustomerShortName + '\'' +
                ", ContainerCodeSign='" + ContainerCodeSign + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate=" + CreateDate +
                ", UPdateBy='" + UPdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                ", details=" + details +
                ", detailsBoxSummary=" + detailsBoxSummary +
                ", Pics='" + Pics + '\'' +
                '}';
    }
}
