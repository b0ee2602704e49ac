/*
 * Serializable bag of query parameters. It holds paging (PageSize, PageIndex), a Type code,
 * product filters (code, model, box type, batch), location filters (house, area, container), in
 * and out users, and a date range kept as strings. The fields are public and also have getters and
 * setters, so both routes read and write the same value.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;

/**
 * 用于查询参数传递的model
 */

public class DailyQuery implements Serializable {

    /**
     * Paging values default to 0 when not set; nothing here checks that they are positive.
     */
    public int PageSize;
    public int PageIndex;
    /**
     * Type is an int code; this class gives it no meaning and accepts any value.
     */
    public int Type;
    public String ProductCode;
    public String Model;
    public String BoxType;
    public String Batch;
    public String HouseCode;
    public String AreaCode;
    public String ContainerCode;
    public String InUser;
    public String OutUser;
    /**
     * The date range is kept as text and no format is enforced here, so callers must build the
     * strings in whatever form the receiving side expects.
     */
    public String FrmDate;
    public String ToDate;

    /**
     * Explicit no-argument constructor; all strings start as null and all ints as 0.
     */
    public DailyQuery() {}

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
