/*
 * Carries eight String values as one serializable object with public fields, accessors and a
 * toString. The values include container and tag codes, the scanned text, and user and house
 * identifiers. It can be filled field by field after the no-argument constructor, or all at once
 * through the eight-argument constructor.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;

public class ScanQRCodeInCargo implements Serializable {
    public String ContainerCode;
    public String TagCode;
    public String QrText;
    public String UserID;
    public String BusinessName;
    public String HouseID;
    public String Source;
    public String Born;

    /**
     * Leaves all eight fields null, so they must be filled afterwards through the setters or the
     * public fields.
     */
    public ScanQRCodeInCargo() {

    }

    /**
     * Every parameter is a String and each one is stored in the field at the same position.
     * Passing arguments in the wrong order still compiles and silently puts values in the wrong
     * fields.
     */
    public ScanQRCodeInCargo(String containerCode, String tagCode, String qrText, String userID, String businessName, String houseID, String source, String born) {
        ContainerCode = containerCode;
        TagCode = tagCode;
        QrText = qrText;
        UserID = userID;
        BusinessName = businessName;
        HouseID = houseID;
        Source = source;
        Born = born;
    }

    @Override
    public String toString() {
        // Prints each field in single quotes, so a field left null appears as 'null'.
        return "ScanQRCodeInCargo{" +
                "ContainerCode='" + ContainerCode + '\'' +
                ", TagCode='" + TagCode + '\'' +
                ", QrText='" + QrText + '\'' +
                ", UserID='" + UserID + '\'' +
                ", BusinessName='" + BusinessName + '\'' +
                ", HouseID='" + HouseID + '\'' +
                ", Source='" + Source + '\'' +
                ", Born='" + Born + '\'' +
                '}';
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    public String getQrText() {
        return QrText;
    }

    public void setQrText(String qrText) {
        QrText = qrText;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getHouseID() {
        return HouseID;
    }

    public void setHouseID(String houseID) {
        HouseID = houseID;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getBorn() {
        return Born;
    }

    public void setBorn(String born) {
        Born = born;
    }
}
