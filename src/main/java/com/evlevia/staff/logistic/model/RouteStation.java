/*
 * Holds one station of a route as public fields with plain getters and setters. RouteID has the
 * same name and type as Route.RouteID. This class does not check or enforce any link to a Route,
 * nor any order or uniqueness of SeqNo.
 */
package com.evlevia.staff.logistic.model;

import java.io.Serializable;

/**
 * Serializable, with only String, int and long fields. As far as this type goes, a Route holding
 * these in its stations list can therefore be serialized.
 */
public class RouteStation implements Serializable {

    public long ID;
    public String RouteID;
    /**
     * An int, so it defaults to 0 when never set and prints without quotes in toString.
     */
    public int SeqNo;
    public String DepartmentID;
    public String DepartmentName;
    public String Province;
    public String StationName;
    public String Contacts;
    public String Phone;
    public String Rooperation;
    public String Remark;

    @Override
    public String toString() {
        // Null String fields come out as the text null rather than throwing.
        return "RouteStation{" +
                "ID=" + ID +
                ", RouteID='" + RouteID + '\'' +
                ", SeqNo=" + SeqNo +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", Province='" + Province + '\'' +
                ", StationName='" + StationName + '\'' +
                ", Contacts='" + Contacts + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Rooperation='" + Rooperation + '\'' +
                ", Remark='" + Remark + '\'' +
                '}';
    }

    public long getID() {
        return ID;
    }

    /**
     * this. separates the field from the parameter of the same name.
     */
    public void setID(long ID) {
        this.ID = ID;
    }

    public String getRouteID() {
        return RouteID;
    }

    public void setRouteID(String routeID) {
        RouteID = routeID;
    }

    public int getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(int seqNo) {
        SeqNo = seqNo;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getContacts() {
        return Contacts;
    }

    public void setContacts(String contacts) {
        Contacts = contacts;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getRooperation() {
        return Rooperation;
    }

    public void setRooperation(String rooperation) {
        Rooperation = rooperation;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
