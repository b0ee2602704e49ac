/*
 * Carries criteria for searching orders: business and department, an order date range, warehouse
 * codes, several kinds of order number, product identifiers, type and status filters and a delete
 * flag. Every criterion is a public String with a plain getter and setter. Dates, flags and types
 * are therefore kept as text, and nothing here parses or validates them. A criterion the caller
 * never sets stays null.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/**
 * Fields are public as well as exposed through accessors, so a criterion may be set either way;
 * both paths write the same field.
 */
public class ServiceOrderQuery implements Serializable {

    //业务类型（品牌商）
    public String BusinessID;
    //使用的部门
    public String DepartmentID;
    //订单日期-开始
    public String FrmOrderDate;
    //订单日期-结束
    public String ToOrderDate;
    //收货仓库Code
    public String HouseCode;
    //我们的订单号码
    public String OrderNo;
    //品牌商的订单
    public String SalesOrderNo;
    //客户订货单号
    public String ClientOrderNo;
    //产品
    public String Product;
    //子产品
    public String ProductCode;
    //批号
    public String GoodsCode;
    //商品SKU
    public String SKU;
    //入库类型（采购单入库、移仓单入库等）
    public String InputType;
    //状态（正常出库、调整单出库等）
    public String Status;
    //是否删除（0:否;1:是）
    public String Delflag;
    //出库收货仓库code（移仓单）
    public String THouseCode;
    //订单类型 IN：入库单；OUT：出库单；T：移仓单；
    public String OrderType;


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

    /**
     * Dates are Strings, so no format is enforced and nothing checks that FrmOrderDate falls
     * before ToOrderDate; a reversed range is stored as given.
     */
    public String getFrmOrderDate() {
        return FrmOrderDate;
    }

    public void setFrmOrderDate(String frmOrderDate) {
        FrmOrderDate = frmOrderDate;
    }

    public String getToOrderDate() {
        return ToOrderDate;
    }

    public void setToOrderDate(String toOrderDate) {
        ToOrderDate = toOrderDate;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getSalesOrderNo() {
        return SalesOrderNo;
    }

    public void setSalesOrderNo(String salesOrderNo) {
        SalesOrderNo = salesOrderNo;
    }

    public String getClientOrderNo() {
        return ClientOrderNo;
    }

    public void setClientOrderNo(String clientOrderNo) {
        ClientOrderNo = clientOrderNo;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getTHouseCode() {
        return THouseCode;
    }

    /**
     * this. is needed because the parameter has the same name as the field; without it the field
     * would stay unchanged.
     */
    public void setTHouseCode(String THouseCode) {
        this.THouseCode = THouseCode;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getDelflag() {
        return Delflag;
    }

    /**
     * Delflag is text, so matching on it needs the exact string, "0" and "00" being different
     * values.
     */
    public void setDelflag(String delflag) {
        Delflag = delflag;
    }
}
