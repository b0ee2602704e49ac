/*
 * Holds one stock-take header as a plain data object. It records the house, parent house and area,
 * the creator, a status string, a pallet count and several date strings. It also holds the
 * per-container entries as a list of CargoStockTakeContainer. Every field is public and also has a
 * getter and setter over the same storage, so direct writes and setter calls are interchangeable
 * and neither one validates anything.
 */
package com.evlevia.staff.cargo.model;

import java.util.List;

import org.xutils.db.annotation.Table;

/**
 * xUtils takes the table name from this annotation, not from the class name, so rows of this type
 * are read from and written to CargoOilIn; changing the string points the class at a different
 * table.
 */
@Table(name = "CargoOilIn")
public class CargoStockTake {

    /**
     * <param name="HouseName">仓库名称</param>
     * <param name="HeadHouseID">母仓库ID</param>
     * <param name="HeadHouseName">母仓库名称</param>
     * <param name="AreaID">区域ID1或者2或者3</param>
     * <param name="AreaName">区域名称</param>
     * <param name="CreateDate">创建时间</param>
     * <param name="TakeStatus">状态在盘点中(N)和已完成盘点(Y)</param>
     * <param name="StockNum">总盘点托盘数</param>
     * <param name="OP_DATE">操作时间</param>
     * <param name="StockTakeContainerList">母仓库盘点托盘对象</param>
     */

    public int StockID;
    /**
     * Int ids stay 0 when a record is built with the empty constructor, so an unset id reads the
     * same as an id of 0.
     */
    public int HouseID;
    public String HouseName;
    public int HeadHouseID;
    public String HeadHouseName;
    public int AreaID;
    public String AreaName;
    public String CreateID;
    public String CreateName;
    public String CreateDate;
    public String TakeStatus;
    /**
     * StockNum is stored independently and is never computed from StockTakeContainerList, so a
     * header holding three container entries can still report StockNum 5 unless callers keep the
     * two in step.
     */
    public int StockNum;
    public String OP_DATE;
    public String StartDate;
    public String EndDate;
    /**
     * The setter and constructor store the caller's list reference without copying it, so later
     * changes to that list show up here; the field stays null until assigned.
     */
    public List<CargoStockTakeContainer>    StockTakeContainerList;

    public int getStockID() {
        return StockID;
    }

    public void setStockID(int stockID) {
        StockID = stockID;
    }

    public int getHouseID() {
        return HouseID;
    }

    public void setHouseID(int houseID) {
        HouseID = houseID;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public int getHeadHouseID() {
        return HeadHouseID;
    }

    public void setHeadHouseID(int headHouseID) {
        HeadHouseID = headHouseID;
    }

    public String getHeadHouseName() {
        return HeadHouseName;
    }

    public void setHeadHouseName(String headHouseName) {
        HeadHouseName = headHouseName;
    }

    public int getAreaID() {
        return AreaID;
    }

    public void setAreaID(int areaID) {
        AreaID = areaID;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getCreateID() {
        return CreateID;
    }

    public void setCreateID(String createID) {
        CreateID = createID;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String createName) {
        CreateName = createName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getTakeStatus() {
        return TakeStatus;
    }

    public void setTakeStatus(String takeStatus) {
        TakeStatus = takeStatus;
    }

    public int getStockNum() {
        return StockNum;
    }

    public void setStockNum(int stockNum) {
        StockNum = stockNum;
    }

    public String getOP_DATE() {
        return OP_DATE;
    }

    /**
     * The parameter shares the field's name, so this. is required; without it the value would only
     * be written back to the parameter and the field would never change.
     */
    public void setOP_DATE(String OP_DATE) {
        this.OP_DATE = OP_DATE;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public List<CargoStockTakeContainer> getStockTakeContainerList() {
        return StockTakeContainerList;
    }

    public void setStockTakeContainerList(List<CargoStockTakeContainer> stockTakeContainerList) {
        StockTakeContainerList = stockTakeContainerList;
    }

    /**
     * Declaring the full constructor removes Java's implicit default one, so this empty
     * constructor keeps no-argument creation available, with ints at 0 and the strings and the
     * list at null.
     */
    public CargoStockTake() {
    }

    /**
     * Arguments are assigned in field order, and several neighbours share a type (houseName and
     * headHouseName, createID and createName), so a swapped pair still compiles but fills the
     * wrong fields.
     */
    public CargoStockTake(int stockID, int houseID, String houseName, int headHouseID, String headHouseName, int areaID, String areaName, String createID, String createName, String createDate, String takeStatus, int stockNum, String OP_DATE, String startDate, String endDate, List<CargoStockTakeContainer> stockTakeContainerList) {
        StockID = stockID;
        HouseID = houseID;
        HouseName = houseName;
        HeadHouseID = headHouseID;
        HeadHouseName = headHouseName;
        AreaID = areaID;
        AreaName = areaName;
        CreateID = createID;
        CreateName = createName;
        CreateDate = createDate;
        TakeStatus = takeStatus;
        StockNum = stockNum;
        this.OP_DATE = OP_DATE;
        StartDate = startDate;
        EndDate = endDate;
        StockTakeContainerList = stockTakeContainerList;
    }

    @Override
    public String
    toString() {
        // String fields are wrapped in single quotes except the four date strings, which print
        // bare. The list prints through each entry's own toString, and a null list prints as null.
        return "CargoStockTake{" +
                "StockID=" + StockID +
                ", HouseID=" + HouseID +
                ", HouseName='" + HouseName + '\'' +
                ", HeadHouseID=" + HeadHouseID +
                ", HeadHouseName='" + HeadHouseName + '\'' +
                ", AreaID=" + AreaID +
                ", AreaName='" + AreaName + '\'' +
                ", CreateID='" + CreateID + '\'' +
                ", CreateName='" + CreateName + '\'' +
                ", CreateDate=" + CreateDate +
                ", TakeStatus='" + TakeStatus + '\'' +
                ", StockNum=" + StockNum +
                ", OP_DATE=" + OP_DATE +
                ", StartDate=" + StartDate +
                ", EndDate=" + EndDate +
                ", StockTakeContainerList=" + StockTakeContainerList +
                '}';
    }
}
