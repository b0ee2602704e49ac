/*
 * Represents a pick order header together with its child lines and products as a serializable
 * record. Scalar fields hold department, business and house scope, assignment, order identity and
 * date, creator and updater audit data, int status and flag values, and three totals. The details
 * and products lists attach the child records. Their accessors hand out and store the list
 * references themselves, so filling a list obtained from getDetails edits this order's contents.
 * Nothing here computes totals from the children or checks that they match.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PickOrder implements Serializable {
  private int id;
  private String DepartmentID;
  private String DepartmentName;
  private String BusinessID;
  private String BusinessName;
  private String HouseCode;
  private String HouseName;
  private String AssignPerson;
  private String OrderNo;
  private Date OrderDate;
  private String Remark;
  private String OrderType;
  /**
   * Status and Delflag are ints, unlike the String versions on OutOrderQuery, and an unset value
   * reads as 0, the same as an explicit 0.
   */
  private int Status;
  private int Delflag;
  private String CreateBy;
  private Date CreateDate;
  /**
   * Under JavaBeans naming, getUPdateBy yields the property name UPdateBy, because a name whose
   * first two letters are uppercase is not decapitalized; renaming either side changes what
   * bean-based tools see.
   */
  private String UPdateBy;
  private Date UpdateDate;
  /**
   * The totals are stored independently: a header with Qty 10 keeps whatever QtyPick was set, even
   * if its detail lines sum differently.
   */
  private int Qty;
  private int QtyPick;
  private int QtyBox;
  private int PickType;
  private int IsUniqueCode;

  /**
   * Both lists start as null, not empty, so iterating getDetails or getProducts on a fresh
   * instance throws NullPointerException unless a setter ran first.
   */
  private List<PickOrderDetail> details;
  private List<PickOrderProduct> products;

  @Override
  public String toString() {
    // The lists are appended through their own toString, and PickOrderDetail does not override
    // toString, so each detail prints as its class name and hash code rather than its fields.
    return "PickOrder{" +
        "id=" + id +
        ", DepartmentID='" + DepartmentID + '\'' +
        ", DepartmentName='" + DepartmentName + '\'' +
        ", BusinessID='" + BusinessID + '\'' +
        ", BusinessName='" + BusinessName + '\'' +
        ", HouseCode='" + HouseCode + '\'' +
        ", HouseName='" + HouseName + '\'' +
        ", AssignPerson='" + AssignPerson + '\'' +
        ", OrderNo='" + OrderNo + '\'' +
        ", OrderDate=" + OrderDate +
        ", Remark='" + Remark + '\'' +
        ", OrderType='" + OrderType + '\'' +
        ", Status=" + Status +
        ", Delflag=" + Delflag +
        ", CreateBy='" + CreateBy + '\'' +
        ", CreateDate=" + CreateDate +
        ", UPdateBy='" + UPdateBy + '\'' +
        ", UpdateDate=" + UpdateDate +
        ", Qty=" + Qty +
        ", QtyPick=" + QtyPick +
        ", QtyBox=" + QtyBox +
        ", PickType=" + PickType +
        ", IsUniqueCode=" + IsUniqueCode +
        ", details=" + details +
        ", products=" + products +
        '}';
  }

  public int getIsUniqueCode() {
    return IsUniqueCode;
  }

  public void setIsUniqueCode(int isUniqueCode) {
    IsUniqueCode = isUniqueCode;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getDepartmentID() {
    return DepartmentID;
  }

  public void setDepartmentID(String departmentID) {
    DepartmentID = departmentID;
  }

  public String getDepartmentName() {
    return DepartmentName;
  }

  public void setDepartmentName(String departmentName) {
    DepartmentName = departmentName;
  }

  public String getBusinessID() {
    return BusinessID;
  }

  public void setBusinessID(String businessID) {
    BusinessID = businessID;
  }

  public String getBusinessName() {
    return BusinessName;
  }

  public void setBusinessName(String businessName) {
    BusinessName = businessName;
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

  public String getAssignPerson() {
    return AssignPerson;
  }

  public void setAssignPerson(String assignPerson) {
    AssignPerson = assignPerson;
  }

  public String getOrderNo() {
    return OrderNo;
  }

  public void setOrderNo(String orderNo) {
    OrderNo = orderNo;
  }

  /**
   * The stored Date is returned as is, and Date is mutable, so calling setTime on the result also
   * changes this order's OrderDate.
   */
  public Date getOrderDate() {
    return OrderDate;
  }

  public void setOrderDate(Date orderDate) {
    OrderDate = orderDate;
  }

  public String getRemark() {
    return Remark;
  }

  public void setRemark(String remark) {
    Remark = remark;
  }

  public String getOrderType() {
    return OrderType;
  }

  public void setOrderType(String orderType) {
    OrderType = orderType;
  }

  public int getStatus() {
    return Status;
  }

  public void setStatus(int status) {
    Status = status;
  }

  public int getDelflag() {
    return Delflag;
  }

  public void setDelflag(int delflag) {
    Delflag = delflag;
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

  public int getQty() {
    return Qty;
  }

  public void setQty(int qty) {
    Qty = qty;
  }

  public int getQtyPick() {
    return QtyPick;
  }

  public void setQtyPick(int qtyPick) {
    QtyPick = qtyPick;
  }

  public int getQtyBox() {
    return QtyBox;
  }

  public void setQtyBox(int qtyBox) {
    QtyBox = qtyBox;
  }

  public int getPickType() {
    return PickType;
  }

  public void setPickType(int pickType) {
    PickType = pickType;
  }

  public List<PickOrderDetail> getDetails() {
    return details;
  }

  public void setDetails(List<PickOrderDetail> details) {
    this.details = details;
  }

  public List<PickOrderProduct> getProducts() {
    return products;
  }

  public void setProducts(List<PickOrderProduct> products) {
    this.products = products;
  }
}
