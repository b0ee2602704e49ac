/*
 * Bundles paging and filter values for a daily query: page size and index, a type, product, model,
 * box type, batch, warehouse, area, container, the inbound and outbound users, and a date range.
 * Fields are public with pass-through getters and setters and no defaults beyond Java's, so ints
 * start at 0 and strings at null. Unlike the other query beans here it has no toString, so
 * printing an instance gives only the class name and hash code.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

@SuppressWarnings("unused")
public class DailyQuery implements Serializable {
    /**
     * PageSize and PageIndex both default to 0; nothing here checks that they are positive, and
     * this class does not fix whether PageIndex counts from 0 or 1.
     */
    public int PageSize; //每页条数
    public int PageIndex; //页码
    /**
     * No constants for Type are defined here; it is 0 if never set.
     */
    public int Type; //类型
    public String ProductCode; //产品编码
    public String Model; //型号
    public String BoxType; //箱规
    public String Batch; //批次
    public String HouseCode; //仓库编码
    public String AreaCode; //区域编码
    public String ContainerCode; //容器编码
    public String InUser; //入库人
    public String OutUser; //出库人
    /**
     * FrmDate and ToDate are free text; no order or format is enforced between them.
     */
    public String FrmDate; //起始日期
    public String ToDate; //结束日期

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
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
