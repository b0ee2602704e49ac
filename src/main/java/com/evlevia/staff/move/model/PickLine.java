/*
 * Holds one pick line's identity, its start and destination cities and its receiving company as a
 * serializable value object. Each field is public and also reachable through a plain getter and
 * setter pair, none of which checks or converts its input, and toString renders every field on one
 * line for logging.
 */
package com.evlevia.staff.move.model;

import java.io.Serializable;

public class PickLine implements Serializable {
    /**
     * This is a primitive long, so it reads 0 until setID or a direct write assigns it, and it can
     * never be null.
     */
    public long ID;//  递增
    public String LineID; //  拣货线ID
    public String LineName;//  拣货线名称
    public String Fcity; //  始发城市
    public String Tcity;// 目的城市
    public String ReceiveCompany;// 集包公司
    public String ReceiveCompanyCode;// 集包公司Code

    @Override
    public String toString() {
        // Null text fields still print, quoted. For example, an instance with only ID 5 set
        // renders as PickLine{ID=5, LineID='null', ...}.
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
