/*
 * Carries one recall part record as a flat, serializable set of values: owner and shop text, part
 * and product details, and several groups of scan or arrival flags, each with a date string and a
 * name string. Nothing here computes, validates or links fields. Each value is set and read on its
 * own, either through the public field or through its get/set pair, which read and write that same
 * field. Flag and count fields are ints that read 0 until set, and every text field, dates
 * included, reads null until set.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;

/**
 * Serializable works with no extra code because every field is a String or an int. No
 * serialVersionUID is declared, so the JVM derives one from the class structure, and adding or
 * removing a field changes it. Serialized forms written before such a change then fail to load.
 */
public class RecallShopPart implements Serializable {

    public String ApplyNo;
    public String BusinessID;
    public String BusinessName;
    public String Code;
    public String ShopName;
    /**
     * Dates in this class are plain strings and no format is parsed or checked here, so comparing
     * or ordering them depends entirely on the text the producer supplied.
     */
    public String RecallDate;
    public String BarCode;
    public String PartNum;
    public String PartName;
    public String ProductType;
    public String ProductTypeID;
    /**
     * Unlike IsScan, OutScan and IsArrive below, the pick-stage status fields are text. An unset
     * value is therefore null rather than 0, and checks on them need string comparison.
     */
    public String PickIsScan;
    public String PickScanStatus;
    /**
     * IsScan, InScanDate and InScanName form one group, and setting one of them leaves the other
     * two unchanged. Keeping flag, date and name consistent is left to whoever fills the object.
     */
    public int IsScan;
    public String InScanDate;
    public String InScanName;
    public String SupplierCode;
    public String SupplierName;
    public int OutScan;
    public String OutScanDate;
    public String OutScanName;
    public int IsArrive;
    public String ArriveDate;
    public String ArriveName;
    public String Channel;
    public String ContainerCode;
    public String AwbNo;
    /**
     * QtyLimit and Amount are independent ints. Nothing here compares Amount with QtyLimit or
     * rejects negative values, so any bound has to be enforced where they are filled.
     */
    public int QtyLimit;
    public int IsImportant;
    public int ImportantScan;
    public String ImportantScanDate;
    public String ImportantScanName;
    public int Amount;
    /**
     * ImportantScan2 with its date and name repeats the shape of the ImportantScan group above.
     * The two groups share no code, so updating one leaves the other as it was.
     */
    public int ImportantScan2;
    public String ImportantScanDate2;
    public String ImportantScanName2;

    /**
     * Under JavaBeans naming this pair exposes a property called applyNo, while the public field
     * keeps the name ApplyNo. A tool that reads both fields and accessors can therefore see two
     * names for one value, and the same pattern runs through every accessor here.
     */
    public String getApplyNo() {
        return ApplyNo;
    }

    /**
     * this. is needed because the parameter has the same name as the field; without it the
     * parameter would be assigned to itself and the field would stay unchanged. The same holds for
     * every setter in this class.
     */
    public void setApplyNo(String ApplyNo) {
        this.ApplyNo = ApplyNo;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String BusinessID) {
        this.BusinessID = BusinessID;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String BusinessName) {
        this.BusinessName = BusinessName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getRecallDate() {
        return RecallDate;
    }

    public void setRecallDate(String RecallDate) {
        this.RecallDate = RecallDate;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String BarCode) {
        this.BarCode = BarCode;
    }

    public String getPartNum() {
        return PartNum;
    }

    public void setPartNum(String PartNum) {
        this.PartNum = PartNum;
    }

    public String getPartName() {
        return PartName;
    }

    public void setPartName(String PartName) {
        this.PartName = PartName;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }

    public String getProductTypeID() {
        return ProductTypeID;
    }

    public void setProductTypeID(String ProductTypeID) {
        this.ProductTypeID = ProductTypeID;
    }

    public String getPickIsScan() {
        return PickIsScan;
    }

    public void setPickIsScan(String PickIsScan) {
        this.PickIsScan = PickIsScan;
    }

    public String getPickScanStatus() {
        return PickScanStatus;
    }

    public void setPickScanStatus(String PickScanStatus) {
        this.PickScanStatus = PickScanStatus;
    }

    public int getIsScan() {
        return IsScan;
    }

    public void setIsScan(int IsScan) {
        this.IsScan = IsScan;
    }

    public String getInScanDate() {
        return InScanDate;
    }

    public void setInScanDate(String InScanDate) {
        this.InScanDate = InScanDate;
    }

    public String getInScanName() {
        return InScanName;
    }

    public void setInScanName(String InScanName) {
        this.InScanName = InScanName;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String SupplierCode) {
        this.SupplierCode = SupplierCode;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String SupplierName) {
        this.SupplierName = SupplierName;
    }

    public int getOutScan() {
        return OutScan;
    }

    public void setOutScan(int OutScan) {
        this.OutScan = OutScan;
    }

    public String getOutScanDate() {
        return OutScanDate;
    }

    public void setOutScanDate(String OutScanDate) {
        this.OutScanDate = OutScanDate;
    }

    public String getOutScanName() {
        return OutScanName;
    }

    public void setOutScanName(String OutScanName) {
        this.OutScanName = OutScanName;
    }

    public int getIsArrive() {
        return IsArrive;
    }

    public void setIsArrive(int IsArrive) {
        this.IsArrive = IsArrive;
    }

    public String getArriveDate() {
        return ArriveDate;
    }

    public void setArriveDate(String ArriveDate) {
        this.ArriveDate = ArriveDate;
    }

    public String getArriveName() {
        return ArriveName;
    }

    public void setArriveName(String ArriveName) {
        this.ArriveName = ArriveName;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String Channel) {
        this.Channel = Channel;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String ContainerCode) {
        this.ContainerCode = ContainerCode;
    }

    public String getAwbNo() {
        return AwbNo;
    }

    public void setAwbNo(String AwbNo) {
        this.AwbNo = AwbNo;
    }

    public int getQtyLimit() {
        return QtyLimit;
    }

    public void setQtyLimit(int QtyLimit) {
        this.QtyLimit = QtyLimit;
    }

    public int getIsImportant() {
        return IsImportant;
    }

    public void setIsImportant(int IsImportant) {
        this.IsImportant = IsImportant;
    }

    public int getImportantScan() {
        return ImportantScan;
    }

    public void setImportantScan(int ImportantScan) {
        this.ImportantScan = ImportantScan;
    }

    public String getImportantScanDate() {
        return ImportantScanDate;
    }

    public void setImportantScanDate(String ImportantScanDate) {
        this.ImportantScanDate = ImportantScanDate;
    }

    public String getImportantScanName() {
        return ImportantScanName;
    }

    public void setImportantScanName(String ImportantScanName) {
        this.ImportantScanName = ImportantScanName;
    }

    /**
     * Reads 0 when never set, which cannot be told apart from an explicit zero amount.
     */
    public int getAmount() {
        return Amount;
    }

    public void setAmount(int Amount) {
        this.Amount = Amount;
    }

    public int getImportantScan2() {
        return ImportantScan2;
    }

    public void setImportantScan2(int ImportantScan2) {
        this.ImportantScan2 = ImportantScan2;
    }

    public String getImportantScanDate2() {
        return ImportantScanDate2;
    }

    public void setImportantScanDate2(String ImportantScanDate2) {
        this.ImportantScanDate2 = ImportantScanDate2;
    }

    public String getImportantScanName2() {
        return ImportantScanName2;
    }

    public void setImportantScanName2(String ImportantScanName2) {
        this.ImportantScanName2 = ImportantScanName2;
    }
}
