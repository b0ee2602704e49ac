/*
 * Holds one scanned item within a stock take. It records the stock take and container it belongs
 * to, the product and its attributes, who scanned it and when, and two status strings. All fields
 * are public with matching getters and setters and no checks. With no constructor declared, Java
 * supplies a no-argument one that leaves the numbers at 0 and the strings null. StockID and
 * ContainerID have the same int type as the like-named fields in CargoStockTake and
 * CargoStockTakeContainer, so scans can be matched to those records by value.
 */
package com.evlevia.staff.cargo.model;

import org.xutils.db.annotation.Table;

/**
 * xUtils maps this class to the table named here, which matches the class name.
 */
@Table(name = "CargoStockTakeBarcode")
public class CargoStockTakeBarcode {


    /**
     * <param name="ProductID">商品品号</param>
     * <param name="StockID">盘点单号</param>
     * <param name="ContainerCode">托盘号</param>
     * <param name="ContainerID">托盘ID</param>
     * <param name="ScanStatus">Y或者N</param>
     * <param name="StockStatus">盘点状态Y或者N</param>
     * <param name="ScanLoginName">登录账号</param>
     * <param name="ScanUserName">登录名称</param>
     * <param name="ProductName">商品名称</param>
     * <param name="Batch">批次</param>
     * <param name="Remark">备注</param>
     * <param name="ScanDate">操作时间</param>
     * <param name="TypeName">产品类别</param>
     * <param name="Specs">产品规格</param>
     * <param name="Figure">产品特征</param>
     * <param name="LoadIndex">产品载荷指数（轮胎）</param>
     * <param name="SpeedLevel">产品速度级别（轮胎）</param>
     * <param name="GoodsCode">产品条码</param>
     */

    public long ProductID;
    /**
     * A StockID of 0 is also the default for a scan that was never given a stock take.
     */
    public int StockID;
    public String TagCode;
    /**
     * ContainerCode and ContainerID both identify the container; nothing here keeps them
     * consistent, so setting one leaves the other unchanged.
     */
    public String ContainerCode;
    public int ContainerID;
    /**
     * Both status fields are strings, so comparisons need equals rather than ==, and the null left
     * by the default constructor is a third state besides any value that is set.
     */
    public String ScanStatus;
    public String StockStatus;
    public String ScanLoginName;
    public String ScanUserName;
    public String ProductName;
    public String Batch;
    public String Remark;
    public String ScanDate;
    public String TypeName;
    public String Specs;
    public String Figure;
    /**
     * LoadIndex and SpeedLevel are strings, so any ordering is textual; for example "100" sorts
     * before "91".
     */
    public String LoadIndex;
    public String SpeedLevel;
    public String GoodsCode;

    /**
     * ProductID is a long while the other ids are ints; narrowing it to int would corrupt values
     * above 2,147,483,647, so 3,000,000,000 would come out negative.
     */
    public long getProductID() {
        return ProductID;
    }

    public void setProductID(long productID) {
        ProductID = productID;
    }

    public int getStockID() {
        return StockID;
    }

    public void setStockID(int stockID) {
        StockID = stockID;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getContainerID() {
        return ContainerID;
    }

    public void setContainerID(int containerID) {
        ContainerID = containerID;
    }

    public String getScanStatus() {
        return ScanStatus;
    }

    public void setScanStatus(String scanStatus) {
        ScanStatus = scanStatus;
    }

    public String getStockStatus() {
        return StockStatus;
    }

    public void setStockStatus(String stockStatus) {
        StockStatus = stockStatus;
    }

    public String getScanLoginName() {
        return ScanLoginName;
    }

    public void setScanLoginName(String scanLoginName) {
        ScanLoginName = scanLoginName;
    }

    public String getScanUserName() {
        return ScanUserName;
    }

    public void setScanUserName(String scanUserName) {
        ScanUserName = scanUserName;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getScanDate() {
        return ScanDate;
    }

    public void setScanDate(String scanDate) {
        ScanDate = scanDate;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getSpecs() {
        return Specs;
    }

    public void setSpecs(String specs) {
        Specs = specs;
    }

    public String getFigure() {
        return Figure;
    }

    public void setFigure(String figure) {
        Figure = figure;
    }

    public String getLoadIndex() {
        return LoadIndex;
    }

    public void setLoadIndex(String loadIndex) {
        LoadIndex = loadIndex;
    }

    public String getSpeedLevel() {
        return SpeedLevel;
    }

    public void setSpeedLevel(String speedLevel) {
        SpeedLevel = speedLevel;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    @Override
    public String toString() {
        // Every string field is quoted, so a null prints inside quotes, as in Batch='null', while
        // the numeric ids print bare.
        return "CargoStockTakeBarcode{" +
                "ProductID=" + ProductID +
                ", StockID=" + StockID +
                ", TagCode='" + TagCode + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", ContainerID=" + ContainerID +
                ", ScanStatus='" + ScanStatus + '\'' +
                ", StockStatus='" + StockStatus + '\'' +
                ", ScanLoginName='" + ScanLoginName + '\'' +
                ", ScanUserName='" + ScanUserName + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Batch='" + Batch + '\'' +
                ", Remark='" + Remark + '\'' +
                ", ScanDate='" + ScanDate + '\'' +
                ", TypeName='" + TypeName + '\'' +
                ", Specs='" + Specs + '\'' +
                ", Figure='" + Figure + '\'' +
                ", LoadIndex='" + LoadIndex + '\'' +
                ", SpeedLevel='" + SpeedLevel + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                '}';
    }
}
