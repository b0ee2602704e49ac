/*
 * Carries one sales order: header identifiers and dates, quantities, status codes, invoice
 * details, buyer and four-level address, consignee and carrier references, plus the list of line
 * items in details. Every field except id is public and also has a getter and setter, so callers
 * may read or write a value either way and both paths touch the same field. Nothing here computes,
 * validates or links values: the quantities are independent ints, dates are mostly strings, and
 * details is only a held reference. int fields start at 0 and object fields at null until set.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so changing the field set changes the derived
 * one; serializing an order also writes details, so the List given to setDetails and its elements
 * must be serializable or writing throws NotSerializableException. There is no toString override,
 * so printing an order shows only the class name and hash code.
 */
public class SalesOrder implements Serializable {
    /**
     * id is the only private field; it is reached through getId and setId at the end of the class
     * and reads 0 while unset.
     */
    private int id;

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    /**
     * Public as well as wrapped by accessors: assigning order.BusinessID directly and calling
     * setBusinessID write the same field, so neither path can be relied on to see every change.
     */
    public String BusinessID;

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String DepartmentID;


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

    /**
     * Qty, QtyConfirm and QtyScan are separate ints that no code here keeps in step; an order with
     * Qty 10 and QtyScan 4 stays that way until a caller updates one of them, and no setter
     * rejects a negative or larger value.
     */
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

    /**
     * Status, StatusOutOrder and StatusAccount are plain int codes; an order that was never given
     * a status reads as 0, the same as one explicitly set to 0.
     */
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

    public String OrderNo;
    public String OrderDate;
    public String ClientOrderNo;
    public String ClientOrderNo2;
    public String SourceType;
    public String OrderType;
    public int Qty;
    public int QtyConfirm;
    public int QtyScan;
    /**
     * selected is the only field with an explicit initializer; its value 0 equals the int default,
     * so it does not change the starting state.
     */
    public int selected = 0;

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String OrderFileName;
    public String InputType;
    public int Status;
    public int StatusOutOrder;
    public int StatusAccount;
    public String Remark;
    /**
     * promiseDate is an int while OrderDate and customerDate are strings, so these date-like
     * values cannot be compared without conversion by the caller.
     */
    public int promiseDate;
    public String customerDate;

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

    /**
     * The invoice group is stored exactly as given; an order built without invoice data leaves all
     * eleven invoice strings null.
     */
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

    public String InvoiceReceiptName; //发票地址里的收件人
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

    /**
     * Buyer account, mobile and the address levels Provinces, City, county and town are separate
     * strings; nothing here joins them into one address line or checks that a lower level belongs
     * to the upper one.
     */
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

    public String getIsBatching() {
        return IsBatching;
    }

    public void setIsBatching(int isBatching) {
        this.isBatching = isBatching;
    }

    public void setIsBatching(String isBatching) {
        IsBatching = isBatching;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String purchaseAccount;
    public String purchaseMobile;
    public String Provinces;
    public String City;
    public String county;
    public String town;
    public String IsBatching;
    public int isBatching;



    /**
     * ToGuestID is declared before its accessors and the rest of the consignee group after them;
     * each accessor name follows its field spelling as it stands, such as getToDelpartmentName for
     * ToDelpartmentName.
     */
    public String ToGuestID;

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

    public String ToGuestName;
    public String ToGuestNameShort;
    public String ToDelpartmentName;
    public String ToDelpartmentKeshi;
    public String Toname;
    public String Toaddress;
    public String Totel;
    public String ToMobile;

    /**
     * Carrier id, name and Awbno are independent fields; setting TransportCompanyID does not fill
     * in TransportCompanyName, so a caller that changes the carrier must set both.
     */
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

    public String TransportCompanyID;
    public String TransportCompanyName;
    public String Awbno;
    /**
     * OrderTypeClient and OrderTypeClientName are set separately, so a code and its name can
     * disagree unless the caller updates both together.
     */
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

    public String OrderTypeClient;
    public String OrderTypeClientName;

    /**
     * Returns the held list itself, not a copy, so adding to or removing from the result changes
     * this order's lines; it returns null until setDetails has been called.
     */
    public List<SalesOrderDetail> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list reference as is; later changes made through that reference show up
     * in getDetails, and passing null clears the lines.
     */
    public void setDetails(List<SalesOrderDetail> details) {
        this.details = details;
    }

    public List<SalesOrderDetail>details;



    /**
     * Returns id, which is 0 for an order whose id was never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
