/*
 * Holds one pick line record as public fields with matching getters and setters, none of which
 * validate or convert values. toString gives a one-line dump of every field.
 */
package com.evlevia.staff.logistic.model;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String or a long, so an instance can be written
 * with Java serialization as it is.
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
        // String concatenation turns a null field into the text null, so toString does not throw
        // on unset fields. The long field prints without quotes, while the String fields print
        // inside single quotes.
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

    /**
     * this. is needed because the parameter has the same name as the field.
     */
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
