/*
 * Serializable record of one cost item. It holds an int ID and Calculation alongside string fields
 * for freight name, transport, types, freight item, FDep, FDest and Arrive. Callers fill it
 * through the public fields or the setters. toString prints every field for logging, quoting the
 * strings but not the two ints.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;

//成本属性项
public class NewcostItem implements Serializable {
    public int ID;
    public String FreightName;
    public String Transport;
    public String Types;


    /**
     * Int that defaults to 0. No code here interprets its values, so its meaning is left to
     * callers.
     */
    public int Calculation;
    public String FreightItem;
    public String  FDep;
    public String  FDest;
    public String  Arrive;

    /**
     * Numeric fields print without quotes and strings print inside quotes, so a null string shows
     * as 'null'.
     */
    @Override
    public String toString() {
        return "NewcostItem{" +
                "ID=" + ID +
                ", FreightName='" + FreightName + '\'' +
                ", Transport='" + Transport + '\'' +
                ", Types='" + Types + '\'' +
                ", Calculation=" + Calculation +
                ", FreightItem='" + FreightItem + '\'' +
                ", FDep='" + FDep + '\'' +
                ", FDest='" + FDest + '\'' +
                ", Arrive='" + Arrive + '\'' +
                '}';
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getFreightName() {
        return FreightName;
    }

    public void setFreightName(String freightName) {
        FreightName = freightName;
    }

    public String getTransport() {
        return Transport;
    }

    public void setTransport(String transport) {
        Transport = transport;
    }

    public String getTypes() {
        return Types;
    }

    public void setTypes(String types) {
        Types = types;
    }

    public int getCalculation() {
        return Calculation;
    }

    public void setCalculation(int calculation) {
        Calculation = calculation;
    }

    public String getFreightItem() {
        return FreightItem;
    }

    public void setFreightItem(String freightItem) {
        FreightItem = freightItem;
    }

    public String getFDep() {
        return FDep;
    }

    public void setFDep(String FDep) {
        this.FDep = FDep;
    }

    public String getFDest() {
        return FDest;
    }

    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    public String getArrive() {
        return Arrive;
    }

    public void setArrive(String arrive) {
        Arrive = arrive;
    }
}
