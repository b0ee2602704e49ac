/*
 * Bundles the parameters of a report query: business, report type, main engine, product, supplier,
 * part and code filters, several from/to date pairs, and scan flags. Every field is a public
 * String that also has a getter and setter, so callers can set values directly or through
 * accessors. Anything left unset stays null.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;

/**
 * RCT报表
 */

public class RecallRptQuery implements Serializable {

    /**
     * All fields are Strings, including flag-like ones such as IsGHAC and IsScan, so even those
     * values travel as text.
     */
    public String BusinessID;
    public String RptType;
    /**
     * MainEngine is a String here, matching BusinessView, while RecallBox stores it as an int.
     */
    public String MainEngine;
    public String ProductCode;
    /**
     * Three ranges are kept as separate from/to pairs: recall date, in-scan date and out-scan
     * date. Each bound is an unparsed string, and the class never checks that the from value comes
     * before the to value.
     */
    public String RecallDateFrom;
    public String RecallDateTo;
    public String IsGHAC;
    public String SupplierCode;
    public String FrmInScanDate;
    public String ToInScanDate;
    public String FrmOutScanDate;
    public String ToOutScanDate;
    public String IsScan;
    /**
     * InScanName matches the field of the same name in InOutStatistics, and both are Strings.
     */
    public String InScanName;
    public String Code;
    public String PartNum;

    public String getRptType() {
        return RptType;
    }

    /**
     * Plain assignment with no trimming or validation, like every setter in this class.
     */
    public void setRptType(String rptType) {
        RptType = rptType;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getMainEngine() {
        return MainEngine;
    }

    public void setMainEngine(String mainEngine) {
        MainEngine = mainEngine;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getRecallDateFrom() {
        return RecallDateFrom;
    }

    public void setRecallDateFrom(String recallDateFrom) {
        RecallDateFrom = recallDateFrom;
    }

    public String getRecallDateTo() {
        return RecallDateTo;
    }

    public void setRecallDateTo(String recallDateTo) {
        RecallDateTo = recallDateTo;
    }

    public String getPartNum() {
        return PartNum;
    }

    public void setPartNum(String partNum) {
        PartNum = partNum;
    }

    public String getIsGHAC() {
        return IsGHAC;
    }

    public void setIsGHAC(String isGHAC) {
        IsGHAC = isGHAC;
    }

    public String getIsScan() {
        return IsScan;
    }

    public void setIsScan(String isScan) {
        IsScan = isScan;
    }

    public String getInScanName() {
        return InScanName;
    }

    public void setInScanName(String inScanName) {
        InScanName = inScanName;
    }

    public String getFrmInScanDate() {
        return FrmInScanDate;
    }

    public void setFrmInScanDate(String frmInScanDate) {
        FrmInScanDate = frmInScanDate;
    }

    public String getToInScanDate() {
        return ToInScanDate;
    }

    public void setToInScanDate(String toInScanDate) {
        ToInScanDate = toInScanDate;
    }

    public String getFrmOutScanDate() {
        return FrmOutScanDate;
    }

    public void setFrmOutScanDate(String frmOutScanDate) {
        FrmOutScanDate = frmOutScanDate;
    }

    public String getToOutScanDate() {
        return ToOutScanDate;
    }

    public void setToOutScanDate(String toOutScanDate) {
        ToOutScanDate = toOutScanDate;
    }
}
