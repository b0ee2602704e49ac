/*
 * Holds the filter and paging values for a query: two paging ints, an int Type, and string filters
 * for product, storage location, users and a date range. Each value is a public field and also has
 * a plain getter and setter pair. No accessor validates, trims or converts anything, so the dates
 * stay as whatever strings the caller supplies and unset ints read as 0.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

public class DailyQuery implements Serializable {

    /**
     * Public and capitalised, so a field-based mapper sees the name PageSize while the JavaBeans
     * accessors below expose the property as pageSize; writing the field directly and calling the
     * setter have the same effect.
     */
    public int PageSize;
    public int PageIndex;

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
     * Both date bounds are strings, not Date objects; nothing here checks that FrmDate precedes
     * ToDate or that either one parses as a date.
     */
    public String FrmDate;
    public String ToDate;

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
