/*
 * Serializable value object naming a route and its two cities, exposed both as public fields and
 * as unchecked getter and setter pairs.
 */
package com.evlevia.staff.move.model;

import java.io.Serializable;

public class Route implements Serializable {
    public long ID;//  递增
    public String RouteID; //  路线ID
    public String RouteName;//  路线名称
    public String City; //  始发城市
    public String TCity;// 目的城市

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

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    /**
     * JavaBeans introspection keeps this property name as TCity because its first two letters are
     * capitals, whereas getCity yields city.
     */
    public String getTCity() {
        return TCity;
    }

    public void setTCity(String TCity) {
        this.TCity = TCity;
    }
}
