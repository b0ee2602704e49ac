/*
 * Holds one route record and, in the same object, two lists: RouteStation entries and Dept
 * entries. Both lists start as null and are only set from outside. stations is set through
 * setStations, while depts is set by direct field access, since it has no accessor. toString
 * prints the scalar fields and the stations list.
 */
package com.evlevia.staff.logistic.model;

import com.evlevia.staff.model.Dept;

import java.io.Serializable;
import java.util.List;

public class Route implements Serializable {
    public long ID;
    public String RouteID;
    public String RouteName;
    public String DepartmentID;
    public String DepartmentName;
    public String City;
    public String TCity;
    public String Contacts;
    public String Phone;
    public String Rooperation;
    public String Remark;

    /**
     * getStations returns this same list reference and setStations stores the caller's list.
     * Changes made through either side therefore show in this Route.
     */
    public List<RouteStation> stations;
    /**
     * Public and without a getter or setter, so it is only read or written through the field.
     * toString leaves it out.
     */
    public List<Dept> depts;

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getRouteID() {
        return RouteID;
    }

    public void setRouteID(String routeID) {
        RouteID = routeID;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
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

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getTCity() {
        return TCity;
    }

    /**
     * this. is needed because the parameter shadows the field TCity.
     */
    public void setTCity(String TCity) {
        this.TCity = TCity;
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

    public List<RouteStation> getStations() {
        return stations;
    }

    public void setStations(List<RouteStation> stations) {
        this.stations = stations;
    }

    @Override
    public String toString() {
        // stations is appended through concatenation. That prints null when the list is unset and
        // otherwise uses the list's own toString.
        return "Route{" +
                "ID=" + ID +
                ", RouteID='" + RouteID + '\'' +
                ", RouteName='" + RouteName + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", City='" + City + '\'' +
                ", TCity='" + TCity + '\'' +
                ", Contacts='" + Contacts + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Rooperation='" + Rooperation + '\'' +
                ", Remark='" + Remark + '\'' +
                ", stations=" + stations +
                '}';
    }
}
