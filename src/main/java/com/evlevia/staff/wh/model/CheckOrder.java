/*
 * Holds one stock-count order as a serializable bean. It carries header fields for the order, its
 * storage location, its audit, and its create and update stamps, plus three child lists for
 * products, details and barcodes. Every field is reached only through a plain getter and setter
 * that stores or returns the value as given, with no checks or conversions. The three lists start
 * as empty ArrayLists, so a freshly built order can be iterated without null checks until a setter
 * replaces a list.
 */
package com.evlevia.staff.wh.model;

import com.evlevia.staff.warehouse.model.CheckOrderDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 盘点单实体类
 */
public class CheckOrder implements Serializable {


	private int id;// 主键
	private String DepartmentID;
	private String OrderNo;//单号
	private Date OrderDate;//日期
	private String ContainerCode;//容器编号
	private String AreaCode;//库区
	private String HouseCode;//仓库
	private String AuditPerson;//审核人
	private Date AuditDate;//审核日期
	private String Remark;//备注
	/**
	 * Status and Delflag are primitive ints, so an order that was never set reads 0 for both; the
	 * class gives no meaning to any value.
	 */
	private int Status;//状态
	private int Delflag;
	private String CreateBy;
	private Date CreateDate;
	private String UPdateBy;
	private Date UpdateDate;
	/**
	 * Because each list starts empty, getProducts, getDetails and getBarcodes return an empty list
	 * rather than null on a new object. Java serialization of the order also needs every element
	 * type to be serializable.
	 */
	private List<CheckOrderProduct> products =new ArrayList<>();  //产品明细
	/**
	 * CheckOrderDetail comes from com.evlevia.staff.warehouse.model, not from this wh.model package
	 * like the other two element types.
	 */
	private List<CheckOrderDetail> details=new ArrayList<>();
	private List<CheckOrderBarcode> barcodes=new ArrayList<>();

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

	public String getOrderNo() {
		return OrderNo;
	}

	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}

	public Date getOrderDate() {
		return OrderDate;
	}

	public void setOrderDate(Date orderDate) {
		OrderDate = orderDate;
	}

	public String getContainerCode() {
		return ContainerCode;
	}

	public void setContainerCode(String containerCode) {
		ContainerCode = containerCode;
	}

	public String getAreaCode() {
		return AreaCode;
	}

	public void setAreaCode(String areaCode) {
		AreaCode = areaCode;
	}

	public String getHouseCode() {
		return HouseCode;
	}

	public void setHouseCode(String houseCode) {
		HouseCode = houseCode;
	}

	public String getAuditPerson() {
		return AuditPerson;
	}

	public void setAuditPerson(String auditPerson) {
		AuditPerson = auditPerson;
	}

	public Date getAuditDate() {
		return AuditDate;
	}

	public void setAuditDate(Date auditDate) {
		AuditDate = auditDate;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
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

	/**
	 * The getter and setter keep the field's UPdateBy spelling. Under JavaBeans naming, a name
	 * whose first two letters are capitals stays as it is, so the property is seen as UPdateBy,
	 * not uPdateBy.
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
	 * Returns the stored list itself, so adding to it changes this order's products directly.
	 */
	public List<CheckOrderProduct> getProducts() {
		return products;
	}

	/**
	 * Keeps the caller's list reference without copying it; passing null makes getProducts return
	 * null and makes toString print products=null.
	 */
	public void setProducts(List<CheckOrderProduct> products) {
		this.products = products;
	}

	public List<CheckOrderBarcode> getBarcodes() {
		return barcodes;
	}

	public void setBarcodes(List<CheckOrderBarcode> barcodes) {
		this.barcodes = barcodes;
	}

	public List<CheckOrderDetail> getDetails() {
		return details;
	}

	public void setDetails(List<CheckOrderDetail> details) {
		this.details = details;
	}

	@Override
	public String toString() {
		// Unset Date and String fields print as null, and each list prints through its own
		// toString, so a new order shows products=[], details=[], barcodes=[].
		return "CheckOrder{" +
				"id=" + id +
				", DepartmentID='" + DepartmentID + '\'' +
				", OrderNo='" + OrderNo + '\'' +
				", OrderDate=" + OrderDate +
				", ContainerCode='" + ContainerCode + '\'' +
				", AreaCode='" + AreaCode + '\'' +
				", HouseCode='" + HouseCode + '\'' +
				", AuditPerson='" + AuditPerson + '\'' +
				", AuditDate=" + AuditDate +
				", Remark='" + Remark + '\'' +
				", Status=" + Status +
				", Delflag=" + Delflag +
				", CreateBy='" + CreateBy + '\'' +
				", CreateDate=" + CreateDate +
				", UPdateBy='" + UPdateBy + '\'' +
				", UpdateDate=" + UpdateDate +
				", products=" + products +
				", details=" + details +
				", barcodes=" + barcodes +
				'}';
	}
}
