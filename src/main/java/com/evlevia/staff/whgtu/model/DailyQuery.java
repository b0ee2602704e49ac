/*
 * Serializable set of filter and paging values for a query. It holds area, container, house, box
 * type, product, model and batch codes, in and out users, a date range kept as strings, a page
 * index and size, and a type number. The fields are public and also have unchecked getters and
 * setters, so both routes read and write the same values.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;

public class DailyQuery implements Serializable {

    public String AreaCode;
    public String ContainerCode;
    public String InUser;
    public String OutUser;
    /**
     * The date range is stored as text, so no parsing or range check happens here; FrmDate and
     * ToDate are passed on exactly as set.
     */
    public String FrmDate;
    public String ToDate;
    public String HouseCode;
    public String BoxType;
    public String ProductCode;
    public String Model;
    public String Batch;
    /**
     * PageIndex, PageSize and Type default to 0 when never set, so an unset page size reads as 0.
     */
    public int PageIndex;
    public int PageSize;
    public int Type;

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
