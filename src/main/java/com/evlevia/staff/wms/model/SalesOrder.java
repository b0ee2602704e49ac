/*
 * Holds one sales order header as a mutable, serializable record: order identity, quantity
 * counters, status codes, invoice data, consignee address and carrier data, plus its line items
 * and the latest OutOrder. Every field except id is public, and each accessor only reads or writes
 * a single field, so code may use the field or the accessor and see the same value. Nothing here
 * validates, derives or links values; whatever code fills the object decides what they hold.
 * toString dumps every field, including the nested detail list and LastOutOrder, for logging.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.List;

/**
 * 扫描出库单
 */
public class SalesOrder implements Serializable {
    /**
     * 选中状态
     */
    public int selected = 0;
    /**
     * Unlike every other field, id is private, so it is reachable only through getId and setId; it
     * starts at 0, so a 0 cannot be told apart from an id that was never set.
     */
    private int id;
    /**
     * String fields start as null and stay null until assigned, so readers must expect null rather
     * than an empty string.
     */
    public String BusinessID;
    public String DepartmentID;
    /**
     * SalesOrderDetail carries its own OrderNo field, and nothing in either class keeps the two in
     * step, so code building the detail list must set both.
     */
    public String OrderNo;
    /**
     * Dates here are kept as raw strings with no parsing, so their format is whatever the source
     * supplied.
     */
    public String OrderDate;
    public String ClientOrderNo;
    public String ClientOrderNo2;
    public String SourceType;
    public String OrderType;
    public String OrderTypeClient;
    public String OrderTypeClientName;
    /**
     * The quantity counters are plain ints that start at 0 and are never checked or summed here;
     * an inconsistent set such as Qty 3 with QtyOut 5 is stored exactly as given.
     */
    public int Qty;
    public int QtyConfirmFirst;
    public int QtyOutOrder;
    public int QtyPrepare;
    public int QtyConfirm;
    public int QtyOut;
    public int QtyReturn;
    public String OrderFileName;
    public String InputType;
    /**
     * Status codes are bare ints whose values are not defined in this class; 0 is also the value
     * of an order whose status was never set.
     */
    public int Status;
    /**
     * 出库单状态
     */
    public int StatusOutOrder;
    public int StatusAccount;
    public String Remark;
    /**
     * promiseDate is an int while customerDate is a String, so the two cannot be compared without
     * converting one of them.
     */
    public int promiseDate;
    public String customerDate;
    public String InvoiceReceiptName;
    public String InvoiceReceiptPhone;
    public String InvoiceReceiptAddress;
    public String InvoiceType;
    public String InvoiceContent;
    public String InvoiceTitle;
    public String InvoiceEnterpriseTaxpayer;
    public String InvoiceBank;
    public String InvoiceAccount;
    public String InvoiceTel;
    public String InvoiceAddress;
    public String purchaseAccount;
    public String purchaseMobile;
    public String Provinces;
    public String City;
    public String county;
    /**
     * 文本形式的 IsBatching
     */
    public String IsBatching;
    /**
     * 数字形式的 isBatching
     */
    public int isBatching;
    public String town;
    public String ToGuestID;
    public String ToGuestName;
    public String ToGuestNameShort;
    public String ToDelpartmentName;
    public String ToDelpartmentKeshi;
    public String Toname;
    public String Toaddress;
    public String Totel;
    public String ToMobile;
    public String TransportCompanyID;
    public String TransportCompanyName;
    public String Awbno;

    public int getQtyConfirmFirst() {
        return QtyConfirmFirst;
    }

    public void setQtyConfirmFirst(int qtyConfirmFirst) {
        QtyConfirmFirst = qtyConfirmFirst;
    }

    public int getQtyOutOrder() {
        return QtyOutOrder;
    }

    public void setQtyOutOrder(int qtyOutOrder) {
        QtyOutOrder = qtyOutOrder;
    }

    public int getQtyPrepare() {
        return QtyPrepare;
    }

    public void setQtyPrepare(int qtyPrepare) {
        QtyPrepare = qtyPrepare;
    }

    public int getQtyOut() {
        return QtyOut;
    }

    public void setQtyOut(int qtyOut) {
        QtyOut = qtyOut;
    }

    public int getQtyReturn() {
        return QtyReturn;
    }

    public void setQtyReturn(int qtyReturn) {
        QtyReturn = qtyReturn;
    }

    /**
     * Starts as null, so iterating getDetails() on a fresh order throws NullPointerException;
     * serializing the order needs the List implementation and each element to be serializable,
     * which SalesOrderDetail is.
     */
    public List<SalesOrderDetail> details;
    /**
     * 最后一个出库单
     */
    public OutOrder LastOutOrder;

    /**
     * Returns the stored list itself, not a copy, so adding or removing lines through it changes
     * this order.
     */
    public List<SalesOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<SalesOrderDetail> details) {
        this.details = details;
    }

    /**
     * Returns the stored OutOrder reference; if OutOrder does not implement Serializable, writing
     * a SalesOrder with this set fails with NotSerializableException.
     */
    public OutOrder getLastOutOrder() {
        return LastOutOrder;
    }

    public void setLastOutOrder(OutOrder lastOutOrder) {
        LastOutOrder = lastOutOrder;
    }

    /**
     * The selection flag is an int that defaults to 0; nothing limits it to 0 and 1.
     */
    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    /**
     * The parameter has the field's exact name, so this. is needed; a bare id = id would assign
     * the parameter to itself and leave the field at 0.
     */
    public void setId(int id) {
        this.id = id;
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

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getClientOrderNo() {
        return ClientOrderNo;
    }

    public void setClientOrderNo(String clientOrderNo) {
        ClientOrderNo = clientOrderNo;
    }

    public String getClientOrderNo2() {
        return ClientOrderNo2;
    }

    public void setClientOrderNo2(String clientOrderNo2) {
        ClientOrderNo2 = clientOrderNo2;
    }

    public String getSourceType() {
        return SourceType;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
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

    public String getOrderFileName() {
        return OrderFileName;
    }

    public void setOrderFileName(String orderFileName) {
        OrderFileName = orderFileName;
    }

    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getStatusOutOrder() {
        return StatusOutOrder;
    }

    public void setStatusOutOrder(int statusOutOrder) {
        StatusOutOrder = statusOutOrder;
    }

    public int getStatusAccount() {
        return StatusAccount;
    }

    public void setStatusAccount(int statusAccount) {
        StatusAccount = statusAccount;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getPromiseDate() {
        return promiseDate;
    }

    public void setPromiseDate(int promiseDate) {
        this.promiseDate = promiseDate;
    }

    public String getCustomerDate() {
        return customerDate;
    }

    public void setCustomerDate(String customerDate) {
        this.customerDate = customerDate;
    }

    public String getInvoiceReceiptName() {
        return InvoiceReceiptName;
    }

    public void setInvoiceReceiptName(String invoiceReceiptName) {
        InvoiceReceiptName = invoiceReceiptName;
    }

    public String getInvoiceReceiptPhone() {
        return InvoiceReceiptPhone;
    }

    public void setInvoiceReceiptPhone(String invoiceReceiptPhone) {
        InvoiceReceiptPhone = invoiceReceiptPhone;
    }

    public String getInvoiceReceiptAddress() {
        return InvoiceReceiptAddress;
    }

    public void setInvoiceReceiptAddress(String invoiceReceiptAddress) {
        InvoiceReceiptAddress = invoiceReceiptAddress;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getInvoiceContent() {
        return InvoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        InvoiceContent = invoiceContent;
    }

    public String getInvoiceTitle() {
        return InvoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        InvoiceTitle = invoiceTitle;
    }

    public String getInvoiceEnterpriseTaxpayer() {
        return InvoiceEnterpriseTaxpayer;
    }

    public void setInvoiceEnterpriseTaxpayer(String invoiceEnterpriseTaxpayer) {
        InvoiceEnterpriseTaxpayer = invoiceEnterpriseTaxpayer;
    }

    public String getInvoiceBank() {
        return InvoiceBank;
    }

    public void setInvoiceBank(String invoiceBank) {
        InvoiceBank = invoiceBank;
    }

    public String getInvoiceAccount() {
        return InvoiceAccount;
    }

    public void setInvoiceAccount(String invoiceAccount) {
        InvoiceAccount = invoiceAccount;
    }

    public String getInvoiceTel() {
        return InvoiceTel;
    }

    public void setInvoiceTel(String invoiceTel) {
        InvoiceTel = invoiceTel;
    }

    public String getInvoiceAddress() {
        return InvoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        InvoiceAddress = invoiceAddress;
    }

    public String getPurchaseAccount() {
        return purchaseAccount;
    }

    public void setPurchaseAccount(String purchaseAccount) {
        this.purchaseAccount = purchaseAccount;
    }

    public String getPurchaseMobile() {
        return purchaseMobile;
    }

    public void setPurchaseMobile(String purchaseMobile) {
        this.purchaseMobile = purchaseMobile;
    }

    public String getProvinces() {
        return Provinces;
    }

    public void setProvinces(String provinces) {
        Provinces = provinces;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    /**
     * Returns only the String field IsBatching; the int isBatching has no getter and is read
     * through the public field.
     */
    public String getIsBatching() {
        return IsBatching;
    }

    /**
     * Overload resolution picks the target by argument type: setIsBatching(1) writes the int
     * isBatching, while setIsBatching("1") writes the String IsBatching. The two are never
     * synchronized, so after setIsBatching(1) alone, getIsBatching() still returns null.
     */
    public void setIsBatching(int isBatching) {
        this.isBatching = isBatching;
    }

    /**
     * Here the field differs from the parameter only in case, so no this. is needed; writing to
     * the wrong one would not compile because the types differ.
     */
    public void setIsBatching(String isBatching) {
        IsBatching = isBatching;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getToGuestID() {
        return ToGuestID;
    }

    public void setToGuestID(String toGuestID) {
        ToGuestID = toGuestID;
    }

    public String getToGuestName() {
        return ToGuestName;
    }

    public void setToGuestName(String toGuestName) {
        ToGuestName = toGuestName;
    }

    public String getToGuestNameShort() {
        return ToGuestNameShort;
    }

    public void setToGuestNameShort(String toGuestNameShort) {
        ToGuestNameShort = toGuestNameShort;
    }

    public String getToDelpartmentName() {
        return ToDelpartmentName;
    }

    public void setToDelpartmentName(String toDelpartmentName) {
        ToDelpartmentName = toDelpartmentName;
    }

    public String getToDelpartmentKeshi() {
        return ToDelpartmentKeshi;
    }

    public void setToDelpartmentKeshi(String toDelpartmentKeshi) {
        ToDelpartmentKeshi = toDelpartmentKeshi;
    }

    public String getToname() {
        return Toname;
    }

    public void setToname(String toname) {
        Toname = toname;
    }

    public String getToaddress() {
        return Toaddress;
    }

    public void setToaddress(String toaddress) {
        Toaddress = toaddress;
    }

    public String getTotel() {
        return Totel;
    }

    public void setTotel(String totel) {
        Totel = totel;
    }

    public String getToMobile() {
        return ToMobile;
    }

    public void setToMobile(String toMobile) {
        ToMobile = toMobile;
    }

    public String getTransportCompanyID() {
        return TransportCompanyID;
    }

    public void setTransportCompanyID(String transportCompanyID) {
        TransportCompanyID = transportCompanyID;
    }

    public String getTransportCompanyName() {
        return TransportCompanyName;
    }

    public void setTransportCompanyName(String transportCompanyName) {
        TransportCompanyName = transportCompanyName;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    /**
     * Strings are wrapped in single quotes, so an unset OrderNo prints as OrderNo='null', while
     * ints print bare, as in Qty=0.
     */
    @Override
    public String toString() {
        // The order differs from declaration order: QtyConfirm follows QtyConfirmFirst, and the
        // int isBatching comes after Awbno. details prints through the List's own toString, which
        // calls toString on each SalesOrderDetail. That class does not override it, so each line
        // appears as its class name and hash code.
        return "SalesOrder{" +
                "selected=" + selected +
                ", id=" + id +
                ", BusinessID='" + BusinessID + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", OrderDate='" + OrderDate + '\'' +
                ", ClientOrderNo='" + ClientOrderNo + '\'' +
                ", ClientOrderNo2='" + ClientOrderNo2 + '\'' +
                ", SourceType='" + SourceType + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", OrderTypeClient='" + OrderTypeClient + '\'' +
                ", OrderTypeClientName='" + OrderTypeClientName + '\'' +
                ", Qty=" + Qty +
                ", QtyConfirmFirst=" + QtyConfirmFirst +
                ", QtyConfirm=" + QtyConfirm +
                ", QtyOutOrder=" + QtyOutOrder +
                ", QtyPrepare=" + QtyPrepare +
                ", QtyOut=" + QtyOut +
                ", QtyReturn=" + QtyReturn +
                ", OrderFileName='" + OrderFileName + '\'' +
                ", InputType='" + InputType + '\'' +
                ", Status=" + Status +
                ", StatusOutOrder=" + StatusOutOrder +
                ", StatusAccount=" + StatusAccount +
                ", Remark='" + Remark + '\'' +
                ", promiseDate=" + promiseDate +
                ", customerDate='" + customerDate + '\'' +
                ", InvoiceReceiptName='" + InvoiceReceiptName + '\'' +
                ", InvoiceReceiptPhone='" + InvoiceReceiptPhone + '\'' +
                ", InvoiceReceiptAddress='" + InvoiceReceiptAddress + '\'' +
                ", InvoiceType='" + InvoiceType + '\'' +
                ", InvoiceContent='" + InvoiceContent + '\'' +
                ", InvoiceTitle='" + InvoiceTitle + '\'' +
                ", InvoiceEnterpriseTaxpayer='" + InvoiceEnterpriseTaxpayer + '\'' +
                ", InvoiceBank='" + InvoiceBank + '\'' +
                ", InvoiceAccount='" + InvoiceAccount + '\'' +
                ", InvoiceTel='" + InvoiceTel + '\'' +
                ", InvoiceAddress='" + InvoiceAddress + '\'' +
                ", purchaseAccount='" + purchaseAccount + '\'' +
                ", purchaseMobile='" + purchaseMobile + '\'' +
                ", Provinces='" + Provinces + '\'' +
                ", City='" + City + '\'' +
                ", county='" + county + '\'' +
                ", IsBatching='" + IsBatching + '\'' +
                ", town='" + town + '\'' +
                ", ToGuestID='" + ToGuestID + '\'' +
                ", ToGuestName='" + ToGuestName + '\'' +
                ", ToGuestNameShort='" + ToGuestNameShort + '\'' +
                ", ToDelpartmentName='" + ToDelpartmentName + '\'' +
                ", ToDelpartmentKeshi='" + ToDelpartmentKeshi + '\'' +
                ", Toname='" + Toname + '\'' +
                ", Toaddress='" + Toaddress + '\'' +
                ", Totel='" + Totel + '\'' +
                ", ToMobile='" + ToMobile + '\'' +
                ", TransportCompanyID='" + TransportCompanyID + '\'' +
                ", TransportCompanyName='" + TransportCompanyName + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", isBatching=" + isBatching +
                ", details=" + details +
                ", LastOutOrder=" + LastOutOrder +
                '}';
    }
}
