/*
 * Holds one plan row: string identifiers, a send time, routing and company values, a quantity and
 * a selected marker kept as an int. Accessors only copy values into and out of the public fields,
 * so nothing here validates or derives them.
 */
package com.evlevia.staff.outsource.model;

import java.io.Serializable;

public class OutSourceScanPlan implements Serializable {
    /**
     * SendTime is a string stored as given, so no time format is checked. All these strings start
     * null.
     */
    public String PlanNumber, SendTime, DepartmentName, ShippingID, ReceiveCompany, FDest, Pass, Uid, DepartmentID;
    /**
     * selected is set to 0 explicitly, the same as the int default, and setSelected accepts any
     * int, so nothing limits it to two values. Qty also starts at 0.
     */
    public int Qty, selected = 0;

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getPlanNumber() {
        return PlanNumber;
    }

    public void setPlanNumber(String planNumber) {
        PlanNumber = planNumber;
    }

    public String getShippingID() {
        return ShippingID;
    }

    public void setShippingID(String shippingID) {
        ShippingID = shippingID;
    }

    public String getReceiveCompany() {
        return ReceiveCompany;
    }

    public void setReceiveCompany(String receiveCompany) {
        ReceiveCompany = receiveCompany;
    }

    /**
     * Introspection keeps this property name as FDest because F and D are both capitals, while the
     * field-mapped name for getDepartmentName is departmentName.
     */
    public String getFDest() {
        return FDest;
    }

    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    public String getPass() {
        return Pass;
    }

    public void setPass(String pass) {
        Pass = pass;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
