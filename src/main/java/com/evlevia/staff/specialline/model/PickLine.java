/*
 * Holds one pick line record as plain data: a long ID and six strings kept in public fields, with
 * getters and setters that read and write those same fields, so direct field access and the
 * accessors always agree. Nothing is checked or defaulted, so unset strings stay null and ID stays
 * 0.
 */
package com.evlevia.staff.specialline.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the runtime computes one from the class shape, and adding,
 * removing or retyping a field stops earlier serialized copies from reading back.
 */
public class PickLine implements Serializable {
    public long ID;
    public String LineID;
    public String LineName;
    public String Fcity;
    public String Tcity;
    public String ReceiveCompany;
    public String ReceiveCompanyCode;

    @Override
    public String toString() {
        // Builds a single-line dump in declaration order: string fields appear in single quotes,
        // so a null shows as 'null', while ID is printed bare.
        return "PickLine{" +
                "ID=" + ID +
                ", LineID='" + LineID + '\'' +
                ", LineName='" + LineName + '\'' +
                ", Fcity='" + Fcity + '\'' +
                ", Tcity='" + Tcity + '\'' +
                ", ReceiveCompany='" + ReceiveCompany + '\'' +
                ", ReceiveCompanyCode='" + ReceiveCompanyCode + '\'' +
                '}';
    }

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getLineID() {
        return LineID;
    }

    public void setLineID(String lineID) {
        LineID = lineID;
    }

    public String getLineName() {
        return LineName;
    }

    public void setLineName(String lineName) {
        LineName = lineName;
    }

    public String getFcity() {
        return Fcity;
    }

    public void setFcity(String fcity) {
        Fcity = fcity;
    }

    public String getTcity() {
        return Tcity;
    }

    public void setTcity(String tcity) {
        Tcity = tcity;
    }

    public String getReceiveCompany() {
        return ReceiveCompany;
    }

    public void setReceiveCompany(String receiveCompany) {
        ReceiveCompany = receiveCompany;
    }

    public String getReceiveCompanyCode() {
        return ReceiveCompanyCode;
    }

    public void setReceiveCompanyCode(String receiveCompanyCode) {
        ReceiveCompanyCode = receiveCompanyCode;
    }
}
