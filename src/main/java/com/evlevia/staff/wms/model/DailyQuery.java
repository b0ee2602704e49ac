/*
 * Paging and filter parameters for a stock-style query. It holds a page size and index, an int
 * type code, string filters for product, model, box type, batch, warehouse, area, container and
 * the in and out users, and a from/to date pair. The fields are public and also have accessors,
 * and both reach the same storage.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

public class DailyQuery implements Serializable {
     
     /**
      * PageSize and PageIndex default to 0. Nothing here says whether pages count from 0 or 1, and
      * nothing rejects a zero or negative size.
      */
     public int PageSize;
     public int PageIndex;
     /**
      * An unset Type reads as 0, the same as an explicit code of 0.
      */
     public int Type;//盘点类型
     public String ProductCode;//物料编码
     public String Model;//型号
     public String BoxType;//箱码类型
     public String Batch;//批次
     public String HouseCode;//仓库编号
     public String AreaCode;//库区编号
     public String ContainerCode;//容器编号
     public String InUser;//入库人
     public String OutUser;//出库人
     /**
      * Both dates are unparsed strings. No check ensures they are well formed or that FrmDate is
      * not after ToDate.
      */
     public String FrmDate;//开始时间
     public String ToDate;//结束时间
     /**
      * Behaves like the implicit default constructor: it only runs Object's constructor and leaves
      * every field at its default.
      */
     public DailyQuery() {
          super();
     }
	
	public int getPageSize() {
		return PageSize;
	}
	public void setPageSize(int pageSize) {
		this.PageSize = pageSize;
	}
	public int getPageIndex() {
		return PageIndex;
	}
	public void setPageIndex(int pageIndex) {
		this.PageIndex = pageIndex;
	}
	public int getType() {
		return Type;
	}
	public void setType(int type) {
		Type = type;
	}
	public String getProductCode() {
		return ProductCode;
	}
	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}
	public String getModel() {
		return Model;
	}
	public void setModel(String model) {
		Model = model;
	}
	public String getBoxType() {
		return BoxType;
	}
	public void setBoxType(String boxType) {
		BoxType = boxType;
	}
	public String getBatch() {
		return Batch;
	}
	public void setBatch(String batch) {
		Batch = batch;
	}
	public String getHouseCode() {
		return HouseCode;
	}
	public void setHouseCode(String houseCode) {
		HouseCode = houseCode;
	}
	public String getAreaCode() {
		return AreaCode;
	}
	public void setAreaCode(String areaCode) {
		AreaCode = areaCode;
	}
	public String getContainerCode() {
		return ContainerCode;
	}
	public void setContainerCode(String containerCode) {
		ContainerCode = containerCode;
	}
	public String getInUser() {
		return InUser;
	}
	public void setInUser(String inUser) {
		InUser = inUser;
	}
	public String getOutUser() {
		return OutUser;
	}
	public void setOutUser(String outUser) {
		OutUser = outUser;
	}

	public String getFrmDate() {
		return FrmDate;
	}

	public void setFrmDate(String frmDate) {
		FrmDate = frmDate;
	}

	public String getToDate() {
		return ToDate;
	}

	public void setToDate(String toDate) {
		ToDate = toDate;
	}
}
