/*
 * Groups paging and filter values for a stock listing query. Two int paging fields and an int Type
 * sit beside eleven public String filters, each with a plain getter and setter and no checks.
 * Unset strings stay null and unset ints stay 0. There is no toString, so printing an instance
 * shows only the class name and hash code.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class DailyQuery implements Serializable {
    /**
     * PageSize and PageIndex both default to 0. Nothing here says whether pages count from 0 or 1,
     * so a caller should set both explicitly.
     */
    public int PageSize;//页记录数
    public int PageIndex;//当前页
    /**
     * If Type is left unset it is 0, which the note beside it groups with 1 rather than with 2.
     */
    public int Type; //0,1查看按日期放在库里面的货,2查看现存的货
    /**
     * This one declaration creates eleven public String fields, all null until assigned. FrmDate
     * and ToDate are unparsed text.
     */
    public String ProductCode, Model, BoxType, Batch, HouseCode, AreaCode, ContainerCode, InUser, OutUser,
            FrmDate, ToDate;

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
