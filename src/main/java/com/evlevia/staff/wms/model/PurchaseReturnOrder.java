/*
 * Models the header of a purchase return order together with its list of detail lines. It stores
 * warehouse and supplier identifiers, order numbering and typing, quantities, taxed and untaxed
 * totals, and status flags. Each accessor reads or writes one private field, and no method derives
 * one value from another. Totals such as Qty, QtyOut, Amount and AmountNoTax are therefore not
 * recomputed from the details; whoever builds the order must keep them consistent. The header and
 * its details are linked only through the details list and the matching OrderNo values that
 * callers set.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

//采购退货单
public class PurchaseReturnOrder implements Serializable {
    /**
     * Setting this to null is the same as the default; kept private like every field here, so
     * access goes through the accessors.
     */
    private String BusinessID =null ;      //供方单位
    private String DepartmentID =null ;    //供方部门
    private String HouseCode;              //仓库代码
    private String HouseName;              //仓库名称
    private String OrderNo;                  //单据号(注意是WMS的单据号）
    /**
     * Dates are stored as strings, so the order makes no date-format or range check.
     */
    private String OrderDate;              //业务日期
    private String OrderType ;              //业务类型编码
    private String OrderTypeName;              //业务类型名称
    private String OrderPerson;            //制单人ID
    private String Source;                  //数据来源
    private String SourceOrderNo;                //来源单号
    private String RefNo;                  //发票号
    /**
     * Both quantities default to 0. No method ties them to the sum of the detail lines or limits
     * QtyOut to Qty.
     */
    private int Qty;                        //总数量
    private int QtyOut;                      //出库总数量
    /**
     * The amounts start as null, not zero, so code that adds to them must set a BigDecimal first;
     * calling add on a null field throws a NullPointerException.
     */
    private BigDecimal Amount;           //总金额(含税)
    private BigDecimal AmountNoTax;             //总金额(不含税)
    /**
     * Status, InputType and Delflag are ints here, whereas the query class holds the same filters
     * as Strings, so values must be converted when a query is matched against an order.
     */
    private int Status;                     //状态
    private int InputType;                  //录入方式
    private int Delflag;                    //数据标志
    /**
     * Stays null until setDetails is called, so an order without lines returns null from
     * getDetails rather than an empty list.
     */
    private List<PurchaseReturnOrderDetail> details;//明细集合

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

    public String getOrderPerson() {
        return OrderPerson;
    }

    public void setOrderPerson(String orderPerson) {
        OrderPerson = orderPerson;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getSourceOrderNo() {
        return SourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        SourceOrderNo = sourceOrderNo;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyOut() {
        return QtyOut;
    }

    public void setQtyOut(int qtyOut) {
        QtyOut = qtyOut;
    }

    public BigDecimal getAmount() {
        return Amount;
    }

    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public BigDecimal getAmountNoTax() {
        return AmountNoTax;
    }

    public void setAmountNoTax(BigDecimal amountNoTax) {
        AmountNoTax = amountNoTax;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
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

    public List<PurchaseReturnOrderDetail> getDetails() {
        return details;
    }

    /**
     * The list passed in is stored by reference. Later changes the caller makes to that list show
     * up in this order, and the list returned by getDetails is that same object.
     */
    public void setDetails(List<PurchaseReturnOrderDetail> details) {
        this.details = details;
    }
}
