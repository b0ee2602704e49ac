/*
 * Gathers the search criteria for purchase return orders into one serializable object: supplier
 * unit and department, a date range, warehouse and target warehouse, several order and product
 * identifiers, and input type, status, business type and delete flag. Every field is a public
 * String that starts as null and has a plain getter and setter, so callers can fill it in either
 * way. No method converts or checks a value. Numeric codes such as Status and InputType therefore
 * stay text and must be matched against the int fields of the order by the code that runs the
 * search.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

//采购退货单
public class PurchaseReturnOrderQuery implements Serializable{
    //-----------------查询采购退货单参数----------------------
    public String BusinessID =null ;                 //供方单位
    public String DepartmentID =null ;               //供方部门
    /**
     * The range limits are raw strings. They are not parsed or ordered here, so a start date after
     * the end date is kept as given.
     */
    public String FrmOrderDate=null;               // 开始时间
    public String ToOrderDate=null;                // 结束时间
    public String HouseCode=null;               //当前仓库（登陆人所在仓库)
    public String OrderNo=null;              // 订单号
    public String SalesOrderNo=null;         //销售单号
    public String ClientOrderNo=null;        //电商订单号
    public String Product=null;              // 商品名称
    public String ProductCode=null;          // 商品编码
    public String GoodsCode=null;            // 电商商品编码
    public String SKU=null;                  // SKU
    /**
     * The code is kept as text, so it must be converted before it is compared with the order's int
     * InputType.
     */
    public String InputType=null;               //录入方式  1.手工录入 2. 计划单导入 3销售单导入 4 xml
    /**
     * This query's status list differs from the one documented on the outbound plan query. The
     * value is stored as text and never checked against the listed codes.
     */
    public String Status=null;                 //状态  0已打单 1 出库中(整单下架过)  2出库完成
    /**
     * Because its first two letters are capitals, bean introspection names this property
     * THouseCode; it keeps the leading T, whereas getOrderType gives orderType.
     */
    public String THouseCode=null;         //目标仓库ID
    public String OrderType=null;         //业务类型

    /**
     * Held as a String, while the order class keeps Delflag as an int.
     */
    public String Delflag=null;         //数据标志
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

    public void setDelflag(String delflag) {
        Delflag = delflag;
    }
}
