/*
 * Holds one route as a long ID and four strings in public fields, reached directly or through
 * accessors that store and return values unchecked. With no toString, printing one shows only the
 * class name and hash code.
 */
package com.evlevia.staff.specialline.model;

import java.io.Serializable;

public class Route implements Serializable {

    public long ID;
    public String RouteID;
    public String RouteName;
    public String City;
    public String TCity;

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

    public String getTCity() {
        return TCity;
    }

    public void setTCity(String TCity) {
        this.TCity = TCity;
    }
}
