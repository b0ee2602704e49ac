/*
 * Holds one container's line within a stock take. It is linked to its header by StockID and is
 * listed in CargoStockTake's StockTakeContainerList. It has public fields with getters and
 * setters, plus an empty constructor and a full one.
 */
package com.evlevia.staff.cargo.model;

import org.xutils.db.annotation.Table;

/**
 * xUtils stores this class in the table named by the annotation.
 */
@Table(name = "CargoStockTakeContainer")
public class CargoStockTakeContainer {

    /**
     * <param name="StockID">盘点单号</param>
     * <param name="ContainerID">托盘ID</param>
     * <param name="ContainerCode">托盘号</param>
     * <param name="StockNum">盘点数量</param>
     * <param name="StockStatus">盘点状态Y或者N</param>
     * <param name="StockDate">盘点时间</param>
     * <param name="OP_DATE">操作日期</param>
     */

    public int StockID;
    public int ContainerID;
    public String ContainerCode;
    /**
     * This per-container count is never summed into the header's StockNum here, so callers must
     * keep the two consistent.
     */
    public int StockNum;
    /**
     * The status is a string, so check it with equals; it stays null until set.
     */
    public String StockStatus;
    public String StockDate;
    public String OP_DATE;

    public int getStockID() {
        return StockID;
    }

    public void setStockID(int stockID) {
        StockID = stockID;
    }

    public int getContainerID() {
        return ContainerID;
    }

    public void setContainerID(int containerID) {
        ContainerID = containerID;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getStockNum() {
        return StockNum;
    }

    public void setStockNum(int stockNum) {
        StockNum = stockNum;
    }

    public String getStockStatus() {
        return StockStatus;
    }

    public void setStockStatus(String stockStatus) {
        StockStatus = stockStatus;
    }

    public String getStockDate() {
        return StockDate;
    }

    public void setStockDate(String stockDate) {
        StockDate = stockDate;
    }

    public String getOP_DATE() {
        return OP_DATE;
    }

    /**
     * this. is required because the parameter has the field's name.
     */
    public void setOP_DATE(String OP_DATE) {
        this.OP_DATE = OP_DATE;
    }

    public CargoStockTakeContainer() {
    }

    /**
     * Arguments map to fields in declaration order; stockID, containerID and stockNum are all
     * ints, so a swapped pair still compiles.
     */
    public CargoStockTakeContainer(int stockID, int containerID, String containerCode, int stockNum, String stockStatus, String stockDate, String OP_DATE) {
        StockID = stockID;
        ContainerID = containerID;
        ContainerCode = containerCode;
        StockNum = stockNum;
        StockStatus = stockStatus;
        StockDate = stockDate;
        this.OP_DATE = OP_DATE;
    }

    @Override
    public String toString() {
        // StockDate and OP_DATE print without quotes, while the other strings are quoted.
        return "CargoStockTakeContainer{" +
                "StockID=" + StockID +
                ", ContainerID=" + ContainerID +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", StockNum=" + StockNum +
                ", StockStatus='" + StockStatus + '\'' +
                ", StockDate=" + StockDate +
                ", OP_DATE=" + OP_DATE +
                '}';
    }
}
