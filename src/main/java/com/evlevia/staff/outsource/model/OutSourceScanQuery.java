/*
 * Carries filter values as public fields: paired Frm and To bounds for creation and send times,
 * several identifiers, a barcode, a keyword, routing and company strings, a car number and an int
 * switch. Each setter stores its argument unchanged and each getter returns the field, so the
 * object only carries criteria. How each one is applied lies with the code that reads it.
 */
package com.evlevia.staff.outsource.model;

import java.io.Serializable;

public class OutSourceScanQuery implements Serializable {
    /**
     * Every String starts null until set. Range bounds are independent strings, so a FrmCreateDate
     * later than ToCreateDate, or a value that is not a date at all, is stored without complaint.
     */
    public String FrmCreateDate, ToCreateDate, Finished, SID, RefNo, SType, DepartmentID, Barcode, Keyword,Fcity,
        FrmSendTime, ToSendTime, FDest, Pass, ReceiveCompany, CarNumber;
    /**
     * ShowScaned is an int starting at 0, and its setter accepts any int, not only 0 or 1.
     */
    public int ShowScaned;

    public String getReceiveCompany() {
        return ReceiveCompany;
    }

    public void setReceiveCompany(String receiveCompany) {
        ReceiveCompany = receiveCompany;
    }

    /**
     * Introspection keeps this property name as FDest because F and D are both upper case, whereas
     * getFcity below yields fcity, so the two differ in case despite the shared prefix.
     */
    public String getFDest() {
        return FDest;
    }

    public String getFcity() {
        return Fcity;
    }

    public void setFcity(String fcity) {
        Fcity = fcity;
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

    public int getShowScaned() {
        return ShowScaned;
    }

    public void setShowScaned(int showScaned) {
        ShowScaned = showScaned;
    }

    public String getFrmSendTime() {
        return FrmSendTime;
    }

    public void setFrmSendTime(String frmSendTime) {
        FrmSendTime = frmSendTime;
    }

    public String getToSendTime() {
        return ToSendTime;
    }

    public void setToSendTime(String toSendTime) {
        ToSendTime = toSendTime;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    /**
     * Like SType and FDest, this accessor keeps its upper-case property name SID under JavaBeans
     * rules, while the others, such as getDepartmentID, become lower-case-first names like
     * departmentID.
     */
    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public String getSType() {
        return SType;
    }

    public void setSType(String SType) {
        this.SType = SType;
    }

    public String getFrmCreateDate() {
        return FrmCreateDate;
    }

    public void setFrmCreateDate(String frmCreateDate) {
        FrmCreateDate = frmCreateDate;
    }

    public String getToCreateDate() {
        return ToCreateDate;
    }

    public void setToCreateDate(String toCreateDate) {
        ToCreateDate = toCreateDate;
    }

    public String getFinished() {
        return Finished;
    }

    public void setFinished(String finished) {
        Finished = finished;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }
}
