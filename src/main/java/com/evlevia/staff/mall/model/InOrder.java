/*
 * Models the header of an inbound order: identity, source, type, dates, transport and receipt
 * details, quantity totals and status codes, with its lines held in a list of InOrderDetail. Every
 * field has a get/set pair, and the class does nothing beyond storing values and printing them.
 * The totals such as Qty and QtyScan are stored, not summed from details, so a caller that changes
 * lines must update the header itself. Dates travel as text, while the status fields are int
 * codes.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;
import java.util.List;

public class InOrder implements Serializable {
    /**
     * The private fields start with a capital letter, so the setters assign them without this. The
     * audit fields further down are public and can be reached both directly and through their
     * accessors.
     */
    private String BusinessID;//商家ID	是	string	商家ID
    private String HouseCode;//仓库ID	是	string	仓库ID
    private String HouseName;//仓库名称	是	string	仓库名称
    private String DepartmentID;
    /**
     * This class neither checks nor reads the leading character the note describes; OrderNo is
     * stored as any String.
     */
    private String OrderNo;//单据号	是	string	以首位1和2区分SPD和电商单据.
    private String DeliveryNo;//送货单号	是	string	客户填写单号
    /**
     * SourceType and OrderType hold their codes as Strings even though the notes call them char,
     * and their Name partners carry separate text. Setting one of a pair leaves the other
     * unchanged.
     */
    private String SourceType;//单据来源	是	char	单据来源
    private String SourceTypeName;//单据来源	是	string	单据来源:中文
    private String SourceOrderNo;//来源单号	是	string	来源单号
    private String OrderType;//单据类型	是	char	单据类型
    private String OrderTypeName;//单据类型	是	string	单据类型:中文
    /**
     * StoreType is an int, so its default is 0, and no value is checked against the two kinds the
     * note names.
     */
    private int StoreType;//仓库类型	是	int	指供货和实占
    /**
     * OrderDate, DepDate and Arrivaldate are Strings with no format enforced. Unlike the other
     * text fields, toString prints them without quotes.
     */
    private String OrderDate;//单据日期	是	date	单据日期
    private String DepDate;//订购日期	是	date	订购日期
    private String Arrivaldate;//预计到货日期	是	date	预计到货日期
    private String ReceiptPerson;//收货人	是	string	收货人
    private String CarNumber;//车牌号	是	string	车牌号
    private String DriverName;//司机姓名	是	string	司机姓名
    private String DriverPhone;//司机电话	是	string	司机电话
    private String Bianci;//配送时段	是	string	配送时段
    /**
     * Qty, QtyConfirm and QtyScan are ints that default to 0, so an order with no counts recorded
     * looks the same as one whose counts are really zero.
     */
    private int Qty;//数量	是	int	单据商品总数量
    private int QtyConfirm;//单据数量	是	int	单据商品总数量
    private int QtyScan;//已收数量	是	int	已收数量
    private String Remark;//备注	是	string	页面备注
    private String OrderFileName;//上传单据	是	string	上传单据:如果是将条形码单据上传，应用读取返回具体的单据
    /**
     * InputType is an int here but a String in CheckOrderQuery.
     */
    private int InputType;//单据类型	是	int	单据标记停用
    /**
     * The status codes in the note are not enforced. The default 0 is outside that list, so a
     * freshly built order carries a status that none of the listed codes names.
     */
    private int Status;//单据状态	是	int	单据状态 1.请求收货已提交(TMS预约)2.收货开始由门口验收进入3.收货完成由门口验收进入4.正式收货由质检进入
    /**
     * InStatus and IsClosed are plain ints rather than booleans or enums, so any value can be
     * stored; this class gives no value a meaning.
     */
    private int InStatus;
    private int IsClosed;//单据结单
    /**
     * The audit fields are public and are left out of toString, so printed output of an order
     * shows neither who created or changed it nor when.
     */
    public String CreateBy;
    public String CreateDate;
    public String UpdateBy;
    public String UpdateDate;
    /**
     * The details list is stored and returned by reference. Editing the list from getDetails edits
     * this order's lines, and the list stays null until setDetails is called.
     */
    private List<InOrderDetail> details;

    @Override
    public String toString() {
        // Each detail is printed through the list's toString, and so through
        // InOrderDetail.toString, which means the output grows with every line on the order.
        return "InOrder{" +
                "BusinessID='" + BusinessID + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", HouseName='" + HouseName + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", DeliveryNo='" + DeliveryNo + '\'' +
                ", SourceType='" + SourceType + '\'' +
                ", SourceTypeName='" + SourceTypeName + '\'' +
                ", SourceOrderNo='" + SourceOrderNo + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", OrderTypeName='" + OrderTypeName + '\'' +
                ", StoreType=" + StoreType +
                ", OrderDate=" + OrderDate +
                ", DepDate=" + DepDate +
                ", Arrivaldate=" + Arrivaldate +
                ", ReceiptPerson='" + ReceiptPerson + '\'' +
                ", CarNumber='" + CarNumber + '\'' +
                ", DriverName='" + DriverName + '\'' +
                ", DriverPhone='" + DriverPhone + '\'' +
                ", Bianci='" + Bianci + '\'' +
                ", Qty=" + Qty +
                ", QtyConfirm=" + QtyConfirm +
                ", QtyScan=" + QtyScan +
                ", Remark='" + Remark + '\'' +
                ", OrderFileName='" + OrderFileName + '\'' +
                ", InputType=" + InputType +
                ", Status=" + Status +
                ", InStatus=" + InStatus +
                ", IsClosed=" + IsClosed +
                ", details=" + details +
                '}';
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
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

    public String getDeliveryNo() {
        return DeliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        DeliveryNo = deliveryNo;
    }

    public String getSourceType() {
        return SourceType;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public String getSourceTypeName() {
        return SourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        SourceTypeName = sourceTypeName;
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

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int storeType) {
        StoreType = storeType;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getDepDate() {
        return DepDate;
    }

    public void setDepDate(String depDate) {
        DepDate = depDate;
    }

    public String getArrivaldate() {
        return Arrivaldate;
    }

    public void setArrivaldate(String arrivaldate) {
        Arrivaldate = arrivaldate;
    }

    public String getReceiptPerson() {
        return ReceiptPerson;
    }

    public void setReceiptPerson(String receiptPerson) {
        ReceiptPerson = receiptPerson;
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

    public int getQtyConfirm() {
        return QtyConfirm;
    }

    public void setQtyConfirm(int qtyConfirm) {
        QtyConfirm = qtyConfirm;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getOrderFileName() {
        return OrderFileName;
    }

    public void setOrderFileName(String orderFileName) {
        OrderFileName = orderFileName;
    }

    public int getInputType() {
        return InputType;
    }

    public void setInputType(int inputType) {
        InputType = inputType;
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

    public int getIsClosed() {
        return IsClosed;
    }

    public void setIsClosed(int isClosed) {
        IsClosed = isClosed;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(String updateBy) {
        UpdateBy = updateBy;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public List<InOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<InOrderDetail> details) {
        this.details = details;
    }
}
