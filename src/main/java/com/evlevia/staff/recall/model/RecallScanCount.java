/*
 * Holds one scan summary row: department, date, user and Awbno labels, plus decimal totals and an
 * int scan count. Each public field has a getter/setter pair that only reads or writes it.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class RecallScanCount implements Serializable {

    public String Department;

    public String DepartmentID;

    public String ScanDate;

    public String Inuser;

    public String Awbno;

    /**
     * The BigDecimal totals are null until set, unlike ScanCount, which reads 0, so arithmetic on
     * them throws NullPointerException unless null is handled first.
     */
    public BigDecimal Pcs;

    public BigDecimal Volume;

    public BigDecimal FWeight;

    public BigDecimal Weight;

    public int ScanCount;

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getScanDate() {
        return ScanDate;
    }

    public void setScanDate(String scanDate) {
        ScanDate = scanDate;
    }

    public String getInuser() {
        return Inuser;
    }

    public void setInuser(String inuser) {
        Inuser = inuser;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public BigDecimal getPcs() {
        return Pcs;
    }

    public void setPcs(BigDecimal pcs) {
        Pcs = pcs;
    }

    public BigDecimal getVolume() {
        return Volume;
    }

    public void setVolume(BigDecimal volume) {
        Volume = volume;
    }

    public BigDecimal getFWeight() {
        return FWeight;
    }

    /**
     * The parameter has the same name as the field, so this. is needed; without it the assignment
     * would write the parameter to itself and leave the field unchanged.
     */
    public void setFWeight(BigDecimal FWeight) {
        this.FWeight = FWeight;
    }

    public BigDecimal getWeight() {
        return Weight;
    }

    public void setWeight(BigDecimal weight) {
        Weight = weight;
    }

    public int getScanCount() {
        return ScanCount;
    }

    public void setScanCount(int scanCount) {
        ScanCount = scanCount;
    }
}
