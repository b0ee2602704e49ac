/*
 * Holds one route record: a long key, a route code and name, start and end stations, and the
 * branch name and code that receives goods on the route. Every field is public and also has a
 * getter and setter that read or write that same field. The class is Serializable, so instances
 * can be passed by Java serialization.
 */
package com.evlevia.staff.thirdpartlogistic.model;

import java.io.Serializable;

public class PickLine implements Serializable {
    /**
     * ID is a primitive long, so a new PickLine reads 0 here until it is set, while every String
     * field starts as null.
     */
    public long ID;				//  '主键',
    public String LineID;			//  '线路编号',
    public String LineName;		//  '线路名称',
    public String Fcity;			//  '始发站',
    public String Tcity;			//  '目的站',
    public String ReceiveCompany;	//  '分公司名称',
    public String ReceiveCompanyCode;//  '收件分公司',

    @Override
    public String toString() {
        // A null String field prints as the text null inside the quotes, so a fresh object gives
        // ID=0, LineID='null' and so on through ReceiveCompanyCode.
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
