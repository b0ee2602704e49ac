/*
 * Carries the filter values for searching pick orders: business, warehouse, company, order and
 * external numbers, a keyword, assignee, customer, order and creation date ranges, and a status.
 * All criteria are strings stored as given, so dates and status stay in whatever text form the
 * caller supplied and are not parsed here. Being Serializable, a whole query can be written with
 * Java serialization, and toString renders every criterion for logging.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/**
 * 功能：查询 拣货单的条件类
 */
public class PickOrderQuery implements Serializable {
    public String BusinessID;   // 业务ID
    public String HouseCode;  // 仓库编号
    public String DepartmentID; // 公司ID
    public String OrderNo;        // 出库订单号

    public String RefNo;    // 外部单号
    /**
     * 关键字: 仓库编号|商品编号|品名|拣货编号|箱号|批号|产地|客户名|客户地址|品牌|品类|对接电话号|收货地址|运输商|运单号
     **/
    public String Keyword;
    // 员工编号  -- 查询当前员工的订单
    public String AssignPerson;
    // 客户ID
    public String GuestCode;

    // 订单日期 <订单日期>
    public String FrmOrderDate;
    /**
     * FrmOrderDate and ToOrderDate form a range; nothing here checks that the start comes before
     * the end.
     */
    public String ToOrderDate;
    //操作日期<创建日期>
    private String FrmCreateDate;
    /**
     * Unlike the other criteria, the two creation-date bounds are private and can be reached only
     * through their accessors.
     */
    private String ToCreateDate;
    // 拣货单状态
    public String Status;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes even when null, so an unset field prints as
        // 'null', the same as the literal text null. For example, a query with only OrderNo set to
        // A1 shows OrderNo='A1' and 'null' for the other twelve criteria.
        return "PickOrderQuery{" +
                "BusinessID='" + BusinessID + '\'' +
                ", HouseCode='" + HouseCode + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", RefNo='" + RefNo + '\'' +
                ", Keyword='" + Keyword + '\'' +
                ", AssignPerson='" + AssignPerson + '\'' +
                ", GuestCode='" + GuestCode + '\'' +
                ", FrmOrderDate='" + FrmOrderDate + '\'' +
                ", ToOrderDate='" + ToOrderDate + '\'' +
                ", FrmCreateDate='" + FrmCreateDate + '\'' +
                ", ToCreateDate='" + ToCreateDate + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }

    public String getFrmCreateDate() {
        return FrmCreateDate;
    }

    public void setFrmCreateDate(String frmCreateDate) {
        FrmCreateDate = frmCreateDate;
    }

    public String getToCreateDate() {
        return ToCreateDate;
    }

    public void setToCreateDate(String toCreateDate) {
        ToCreateDate = toCreateDate;
    }


    public String getAssignPerson() {
        return AssignPerson;
    }

    public void setAssignPerson(String assignPerson) {
        AssignPerson = assignPerson;
    }


    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public String getGuestCode() {
        return GuestCode;
    }

    public void setGuestCode(String guestCode) {
        GuestCode = guestCode;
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

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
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

    public String getStatus() {
        return Status;
    }

    /**
     * Status is text here, while order status elsewhere in this package is an int, so an int code
     * such as 4 must be passed as "4".
     */
    public void setStatus(String status) {
        Status = status;
    }
}
