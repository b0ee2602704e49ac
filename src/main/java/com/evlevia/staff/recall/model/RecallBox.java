/*
 * Represents one box record as a serializable bean whose fields are all private, so every read and
 * write goes through the accessor pairs. Each accessor only stores or returns its field, with no
 * validation, defaults or derived values.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;

/**
 * 封箱记录
 */

public class RecallBox implements Serializable {
    /**
     * id is a primitive long, so a record never given an id reads 0 rather than null.
     */
    private long id;
    private String BusinessID;
    private String DepartmentID;
    private String BusinessName;
    private String CreateBy;
    private String BoxNo;
    /**
     * BoxDate is kept as an unparsed String.
     */
    private String BoxDate;
    private String BoxType;
    private String HouseCode;
    /**
     * MainEngine is an int here but a String in BusinessView and RecallRptQuery, so values copied
     * between them need conversion.
     */
    private int MainEngine;
    private String HouseName;
    private String Remark;
    /**
     * Qty and QtyIn are separate counts with no rule here linking them. Nothing stops QtyIn from
     * exceeding Qty or either one from being negative.
     */
    private int Qty;
    private int QtyIn;
    /**
     * InputType, Status and PartsType are bare int codes; the class defines no constants for them
     * and accepts any value.
     */
    private int InputType;
    private int Status;
    private int PartsType;

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public long getId() {
        return id;
    }

    /**
     * The parameter and the field share the name id, so this.id is required to assign the field.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public int getMainEngine() {
        return MainEngine;
    }

    public void setMainEngine(int mainEngine) {
        MainEngine = mainEngine;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getBoxDate() {
        return BoxDate;
    }

    public void setBoxDate(String boxDate) {
        BoxDate = boxDate;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String houseCode) {
        HouseCode = houseCode;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getQtyIn() {
        return QtyIn;
    }

    public void setQtyIn(int qtyIn) {
        QtyIn = qtyIn;
    }

    public int getInputType() {
        return InputType;
    }

    public void setInputType(int inputType) {
        InputType = inputType;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getPartsType() {
        return PartsType;
    }

    public void setPartsType(int partsType) {
        PartsType = partsType;
    }
}
