/*
 * Carries the filter and paging values for a daily stock query: page size and index, a query type,
 * product and location codes, the in and out users, and a date range. Its fields are public and
 * also have getters and setters, so both paths read and write the same values.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;

/**
 * No toString is declared, so logging a query prints only the class name and hash code inherited
 * from Object.
 */
public class DailyQuery implements Serializable {
   /**
    * The paging ints and Type default to 0 and are never checked here, so any range rule rests
    * with the code that reads them.
    */
   public int   PageSize ;//每页显示条数
    public int    PageIndex ;//当前页码
    public int   Type ;//查询类型
    public String ProductCode ;//产品编码
    public String Model ;//规格型号
    public String BoxType ;//箱型
    public String Batch ;//批次
    public String HouseCode ;//仓库编号
    public String AreaCode ;//库区编号
    public String ContainerCode ;//容器编号
    public String InUser ;//入仓人员
    public String OutUser ;//出仓人员
    /**
     * The start and end dates are kept as plain strings; nothing here parses them, fixes their
     * format or checks that FrmDate comes before ToDate.
     */
    public String FrmDate ;//起始日期
    public String ToDate ;//终止日期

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
