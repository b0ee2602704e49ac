/*
 * Holds one inbound warehouse order's header as a plain data object: where the goods came from
 * (factory, customer, supplier, vehicle and driver), when they move (planned and actual departure
 * and arrival), how far handling has got (quantity counters and status flags) and who created or
 * changed it. The order's lines live in the details list as InOrderDetail objects, and this class
 * only stores that list. No method computes, checks or links anything. Each accessor reads or
 * writes one field, and many fields are also public. So the values hold whatever the last writer
 * put there, whether it came through a setter or by direct assignment.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import jxl.write.DateTime;

/**
 * Serializable, so Java serialization writes every field of an instance, including the details
 * list. That only succeeds when the list and its InOrderDetail elements can be serialized too, and
 * InOrderDetail does declare Serializable.
 */
public class InOrder implements Serializable {
    /**
     * Public fields like this one can be assigned directly, which bypasses the setter. No setter
     * in this class validates, trims or normalises its argument, so both routes store exactly the
     * value given.
     */
    public String FactoryID;    //厂区编码
    public String CustomerCode;  //卖方编码

    public String CarNumber; //车牌号
    public String DriverName;   //司机名称
    public String DriverPhone;  //司机电话

    private String OrderNo;      //进仓订单号
    public String OrderFileName;    //进仓订单图片文件名
    public String BianCi;           //本次进仓编次
    public String SupplierCode;     //供应商编码
    public String SupplierContact;  //供应商联系人
    public String SupplierPhone;    //供应商联系电话
    public String Source;       //订单来源：序时订单或扫描单或手工单
    public String SourceOrderNo; //关联原始订单号
    /**
     * These counters are independent ints that start at 0. Nothing here keeps them in step with
     * each other, with Qty, or with the per-line counters in details. Any totals must be computed
     * and stored by the caller.
     */
    public int QtySign;         //已签收数量
    public int QtyReject;         //拒收附后，需要返箱数量
    public int QtyIn;           //已进仓数量
    public int QtySync;         //已同步数量
    public int QtyReBox;        //重箱
    public int QtyAllocate;  //已分箱数量

    public String Batch;        //本次装箱批次
    public String Remark;       //备注

    /**
     * Delflag and SyncFlag are ints, not booleans, so any value can be stored. A new instance
     * reads 0 for both until it is set.
     */
    public int Delflag;            //是否删除
    public int SyncFlag;           //是否同步

    /**
     * Because an int field defaults to 0, a freshly constructed order reads as not closed under
     * the meaning given in this field's comment.
     */
    public int IsClosed;         //订单状态 0-未关闭，1-已关闭
    private int IsUniqueCode;    //是否唯一码
    /**
     * The Date fields stay null until they are set. Their getters return the stored Date object
     * itself, so mutating the returned object changes this order's value.
     */
    public Date DepDate;             //起运日期
    public Date ArrivalDate;         //最晚送达日期
    public Date DepDatePlan;         //起运日期计划
    public Date ArrivalDatePlan;     //最晚到达时间
    private String CustomerShortName;    //客户别名

    private String DeliveryNo;       //送货单号
    public String OrderType;        //订单类型：进仓、调拨、退货等
    public String OrderTypeName;    //订单类型的说明
    public String OrderTypeClient;
    public String OrderTypeClientName;
    private String SupplierName;     //供应商名称
    public String ReceiptPerson;      //送货人
    /**
     * Bianci is a separate field from the public BianCi above. getBianci and setBianci touch only
     * this one, and getBianCi and setBianCi touch only the other. Writing one leaves the other
     * unchanged.
     */
    private String Bianci;          //编次
    private int StoreType;            //0-普通，1-直营
    private String BusinessID;
    private String BusinessName;
    private String DepartmentID;
    private String DepartmentName;


    /**
     * Qty is stored on its own. It is not derived from the size of details or from the lines' Qty
     * values.
     */
    public int Qty;            //产品数量
    /**
     * InDate and SignDate are jxl.write.DateTime, the JExcelApi spreadsheet date cell type, not
     * java.util.Date like the other dates here or the fields of the same names in InOrderDetail.
     * Copying between the header and its lines therefore needs a conversion.
     */
    public DateTime InDate;
    public DateTime SignDate;

    /**
     * InputType holds a numeric source code while the text field Source holds a source
     * description. The two are set separately and nothing here keeps them consistent.
     */
    public int InputType;   //进仓来源：0-序时订单，1-扫描文件，2-手工录入

    /**
     * Status and InStatus are separate ints with separate setters. Under their comments, a new
     * instance reads 0 for both, meaning not signed and not yet in the warehouse.
     */
    private int Status;     // 入库状态：0-未签收，1-已签收，2-拒收，3-入库完成
    private int InStatus;     // 入仓状态：0-未入仓，1-已入仓，

    /**
     * id is a primitive long, so an order whose id was never set reads 0 rather than null.
     */
    private long id;
    //订单创建者
    private String CreateBy;
    //订单修改者
    private String UPdateBy;
    // 订单创建日期
    private Date CreateDate;
    //  订单修改日期
    private Date UpdateDate;
    /**
     * details stays null until setDetails is called. getDetails returns that same list reference,
     * so callers must handle null, and any change they make to the list changes this order's
     * lines.
     */
    private List<InOrderDetail> details;

    public List<InOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<InOrderDetail> details) {
        this.details = details;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    /**
     * HouseCode and HouseName are declared further down, after these accessors. Field order has no
     * effect on how Java resolves them.
     */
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

    private String HouseCode;
    private String HouseName;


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

    /**
     * 手持员工
     */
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

    /**
     * The return type is jxl.write.DateTime, so callers that expect java.util.Date must convert
     * the value.
     */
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
     * The accessor keeps the field's UPdateBy capitalisation. Under the JavaBeans rule that leaves
     * a name unchanged when its first two letters are uppercase, bean tooling sees the property as
     * UPdateBy.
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

    /**
     * IsUniqueCode is an int flag rather than a boolean, so values other than 0 and 1 can be
     * stored.
     */
    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }
}
