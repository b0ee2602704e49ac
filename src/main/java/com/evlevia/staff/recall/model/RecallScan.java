/*
 * Carries one recall scan row: recall and outbound dates, product, shop, part and barcode details,
 * planned versus picked and in-stock versus scanned counts, and in-scan, out-scan and arrival
 * records. Every field is public and has a getter/setter pair that only reads or writes it, so
 * there is no derived state and no range check. Every field is a String or an int, so serializing
 * the object writes each value directly with no nested objects.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;

public class RecallScan implements Serializable {

    public String RecallDate;//召回日期

    public String AwbNo;//航单号

    public String OutDate;//出仓日期

    public String ProductType;//产品代码

    public String ProductTypeID;//产品名字

    public String ShopName;//店家名称

    public String Code;//展示码

    public String BarCode;//条码

    public String PartNum;//零件数量

    public String PartName;//零件名字

    /**
     * A String flag, unlike the int flags OutScan and IsScan, so its unset value is null rather
     * than 0 and it is compared as text.
     */
    public String PickIsScan;//是否扫描

    public String PickScanStatus;//拣货扫描状态

    /**
     * The int counters below are 0 when unset, so a zero can mean a real zero or a value that was
     * never filled in.
     */
    public int TotalNum;//总箱数

    public int PlanRecallNum;//计划召回件数

    public int ActPickNum;//实际拣货件数

    public int QtyLimit;//箱上限

    public int QtyStock;//在库件数量

    public int QtyScan;//在库扫描件数

    public String InScanDate;//入仓扫描日期

    public String InScanName;//入仓扫描人

    public int OutScan;//是否出仓扫描 0未扫描 1--已扫描

    public String OutScanDate;//出仓扫描日期

    public String OutScanName;//出仓扫描人

    /**
     * Kept as ready-made text; nothing in this class builds it from QtyScan, QtyStock or any other
     * count, so it changes only through its setter or a direct field write.
     */
    public String ScanPercent;//扫描占比 xx/xx（xx%）

    /*----补充字段----*/

    public String SupplierCode;

    /**
     * RecallScanBox declares these same supplier, channel and container fields, but the two
     * classes share no parent, so a change here must be repeated there by hand.
     */
    public String SupplierName;

    public String Channel;

    public String ContainerCode;

    /*----補充字段----*/

    public String BusinessID;

    public String BusinessName;

    /**
     * An int with no coded meaning given here; like the other ints it reads 0 until set, and
     * changing it leaves ArriveDate and ArriveName as they were.
     */
    public int IsArrive;

    public String ArriveDate;

    public String ArriveName;

    /**
     * QtyIn is separate from QtyStock and QtyScan; no method here ties these counts to each other.
     */
    public int QtyIn; //盘点数量


    /**
     * An int like OutScan, so the in-scan and out-scan flags are compared as numbers, while
     * PickIsScan is compared as text.
     */
    public int IsScan;//是否扫描(入仓扫描)


    /**
     * The accessors do not follow the field order; each one touches only its named field.
     */
    public String getOutDate() {
        return OutDate;
    }

    public void setOutDate(String outDate) {
        OutDate = outDate;
    }

    public int getQtyStock() {
        return QtyStock;
    }

    public void setQtyStock(int qtyStock) {
        QtyStock = qtyStock;
    }

    public int getQtyScan() {
        return QtyScan;
    }

    public void setQtyScan(int qtyScan) {
        QtyScan = qtyScan;
    }

    public String getInScanDate() {
        return InScanDate;
    }

    public void setInScanDate(String inScanDate) {
        InScanDate = inScanDate;
    }

    public String getInScanName() {
        return InScanName;
    }

    public void setInScanName(String inScanName) {
        InScanName = inScanName;
    }

    public int getOutScan() {
        return OutScan;
    }

    public void setOutScan(int outScan) {
        OutScan = outScan;
    }

    public String getOutScanDate() {
        return OutScanDate;
    }

    public void setOutScanDate(String outScanDate) {
        OutScanDate = outScanDate;
    }

    public String getOutScanName() {
        return OutScanName;
    }

    public void setOutScanName(String outScanName) {
        OutScanName = outScanName;
    }

    /**
     * Under JavaBeans naming getAwbNo gives the property awbNo, while the public field keeps the
     * capitalised name AwbNo.
     */
    public String getAwbNo() {
        return AwbNo;
    }

    public void setAwbNo(String awbNo) {
        AwbNo = awbNo;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getProductTypeID() {
        return ProductTypeID;
    }

    public void setProductTypeID(String productTypeID) {
        ProductTypeID = productTypeID;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getRecallDate() {
        return RecallDate;
    }

    public void setRecallDate(String recallDate) {
        RecallDate = recallDate;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getPartNum() {
        return PartNum;
    }

    public void setPartNum(String partNum) {
        PartNum = partNum;
    }

    public String getPartName() {
        return PartName;
    }

    public void setPartName(String partName) {
        PartName = partName;
    }

    public String getPickIsScan() {
        return PickIsScan;
    }

    public void setPickIsScan(String pickIsScan) {
        PickIsScan = pickIsScan;
    }

    public String getPickScanStatus() {
        return PickScanStatus;
    }

    public void setPickScanStatus(String pickScanStatus) {
        PickScanStatus = pickScanStatus;
    }

    public int getIsScan() {
        return IsScan;
    }

    public void setIsScan(int isScan) {
        IsScan = isScan;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getQtyLimit() {
        return QtyLimit;
    }

    public void setQtyLimit(int qtyLimit) {
        QtyLimit = qtyLimit;
    }

    public int getPlanRecallNum() {
        return PlanRecallNum;
    }

    public void setPlanRecallNum(int planRecallNum) {
        PlanRecallNum = planRecallNum;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int totalNum) {
        TotalNum = totalNum;
    }

    public int getActPickNum() {
        return ActPickNum;
    }

    public void setActPickNum(int actPickNum) {
        ActPickNum = actPickNum;
    }

    public String getScanPercent() {
        return ScanPercent;
    }

    public void setScanPercent(String scanPercent) {
        ScanPercent = scanPercent;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public int getIsArrive() {
        return IsArrive;
    }

    public void setIsArrive(int isArrive) {
        IsArrive = isArrive;
    }

    public String getArriveDate() {
        return ArriveDate;
    }

    public void setArriveDate(String arriveDate) {
        ArriveDate = arriveDate;
    }

    public String getArriveName() {
        return ArriveName;
    }

    public void setArriveName(String arriveName) {
        ArriveName = arriveName;
    }

    public int getQtyIn() {
        return QtyIn;
    }

    public void setQtyIn(int qtyIn) {
        QtyIn = qtyIn;
    }
}
