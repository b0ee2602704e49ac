/*
 * Carries search criteria for outbound orders as a serializable set of nullable Strings. They
 * cover business, house and department scope, order and guest identifiers, a keyword, an
 * order-date range, customer and supplier codes, and type, status and flag values. Every field is
 * public and also has a getter and setter touching the same field. Nothing here parses, trims or
 * validates, so an unset field simply stays null and its meaning is left to whatever consumes the
 * query.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class OutOrderQuery implements Serializable {
  public String BusinessID;
  public String HouseCode;
  public String DepartmentID;
  public String OrderNo;
  public String ToGuestID;
  public String Keyword;
  /**
   * Both date bounds are plain text with no format enforced here, and a start that falls after the
   * end is not rejected.
   */
  public String FrmOrderDate;
  public String ToOrderDate;
  public String CustomerCode;
  public String CustomerOrderNo;
  public String SupplierCode;
  public String OrderType;
  /**
   * Status, StatusPrepare and Delflag are Strings here, while PickOrder holds Status and Delflag
   * as ints, so moving values between the two needs an explicit conversion.
   */
  public String Status;
  public String StatusPrepare;
  public String Delflag;

  @Override
  public String toString() {
    // Fields print in declaration order, and null Strings appear as 'null' in quotes, so an unset
    // filter and one set to the text null render the same.
    return "OutOrderQuery{" +
        "BusinessID='" + BusinessID + '\'' +
        ", HouseCode='" + HouseCode + '\'' +
        ", DepartmentID='" + DepartmentID + '\'' +
        ", OrderNo='" + OrderNo + '\'' +
        ", ToGuestID='" + ToGuestID + '\'' +
        ", Keyword='" + Keyword + '\'' +
        ", FrmOrderDate='" + FrmOrderDate + '\'' +
        ", ToOrderDate='" + ToOrderDate + '\'' +
        ", CustomerCode='" + CustomerCode + '\'' +
        ", CustomerOrderNo='" + CustomerOrderNo + '\'' +
        ", SupplierCode='" + SupplierCode + '\'' +
        ", OrderType='" + OrderType + '\'' +
        ", Status='" + Status + '\'' +
        ", StatusPrepare='" + StatusPrepare + '\'' +
        ", Delflag='" + Delflag + '\'' +
        '}';
  }

  public String getBusinessID() {
    return BusinessID;
  }

  /**
   * Fields start uppercase and setter parameters lowercase, so the bare assignment without this
   * resolves to the field only because the two names differ in case.
   */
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

  public String getToGuestID() {
    return ToGuestID;
  }

  public void setToGuestID(String toGuestID) {
    ToGuestID = toGuestID;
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

  public String getCustomerCode() {
    return CustomerCode;
  }

  public void setCustomerCode(String customerCode) {
    CustomerCode = customerCode;
  }

  public String getCustomerOrderNo() {
    return CustomerOrderNo;
  }

  public void setCustomerOrderNo(String customerOrderNo) {
    CustomerOrderNo = customerOrderNo;
  }

  public String getSupplierCode() {
    return SupplierCode;
  }

  public void setSupplierCode(String supplierCode) {
    SupplierCode = supplierCode;
  }

  public String getOrderType() {
    return OrderType;
  }

  public void setOrderType(String orderType) {
    OrderType = orderType;
  }

  public String getStatus() {
    return Status;
  }

  public void setStatus(String status) {
    Status = status;
  }

  public String getStatusPrepare() {
    return StatusPrepare;
  }

  public void setStatusPrepare(String statusPrepare) {
    StatusPrepare = statusPrepare;
  }

  public String getDelflag() {
    return Delflag;
  }

  public void setDelflag(String delflag) {
    Delflag = delflag;
  }
}
