/*
 * Holds one stock-move order header: the person who made the move, the source and target warehouse
 * codes, the status flags, the create and update stamps, and its list of MoveOrderDetail lines.
 * Accessors store and return values as given. The detail list starts empty, so a new order can be
 * iterated straight away.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 移仓单实体类
 */
public class MoveOrder implements Serializable {

	private int id;// 主键
	private String DepartmentID;
	private String OrderNo;
	private Date OrderDate;
	private String Person;
	/**
	 * FHouseCode and THouseCode are separate strings; the class does not check that they differ or
	 * that either one is set.
	 */
	private String FHouseCode;
	private String THouseCode;
	private String Remark;
	/**
	 * Status and Delflag default to 0, and no value is interpreted anywhere in this class.
	 */
	private int Status;
	private int Delflag;
	private String CreateBy;
	 private Date CreateDate;
	private String UPdateBy;
	private Date UpdateDate;
	/**
	 * Initialized to an empty ArrayList, unlike InOrder's detail list, so getDetails returns an
	 * empty list rather than null until setDetails stores another list, which may itself be null.
	 */
	private List<MoveOrderDetail> details=new ArrayList<>();

	@Override
	public String toString() {
		// A new order prints details=[] because an empty ArrayList renders as two brackets; unset
		// dates and strings print as null.
		return "MoveOrder{" +
				"id=" + id +
				", DepartmentID='" + DepartmentID + '\'' +
				", OrderNo='" + OrderNo + '\'' +
				", OrderDate=" + OrderDate +
				", Person='" + Person + '\'' +
				", FHouseCode='" + FHouseCode + '\'' +
				", THouseCode='" + THouseCode + '\'' +
				", Remark='" + Remark + '\'' +
				", Status=" + Status +
				", Delflag=" + Delflag +
				", CreateBy='" + CreateBy + '\'' +
				", CreateDate=" + CreateDate +
				", UPdateBy='" + UPdateBy + '\'' +
				", UpdateDate=" + UpdateDate +
				", details=" + details +
				'}';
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

	public String getPerson() {
		return Person;
	}

	public void setPerson(String person) {
		Person = person;
	}

	public String getFHouseCode() {
		return FHouseCode;
	}

	public void setFHouseCode(String FHouseCode) {
		this.FHouseCode = FHouseCode;
	}

	public String getTHouseCode() {
		return THouseCode;
	}

	public void setTHouseCode(String THouseCode) {
		this.THouseCode = THouseCode;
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
	 * Returns the live list, so adding lines to it adds them to this order.
	 */
	public List<MoveOrderDetail> getDetails() {
		return details;
	}

	/**
	 * Keeps the passed reference without copying it, so later changes made by the caller show up
	 * here.
	 */
	public void setDetails(List<MoveOrderDetail> details) {
		this.details = details;
	}
}
