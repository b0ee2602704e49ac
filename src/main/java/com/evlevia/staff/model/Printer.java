/*
 * Maps rows of the printer table through xUtils annotations: an id column, an int index column and
 * a String macAddress column. Its toString prints all three.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "printer")
public class Printer implements Serializable {
    @Column(isId = true, name = "id")
    private int id;
    @Column(name = "index")
    public int index;
    @Column(name = "macAddress")
    public String macAddress;

    /**
     * The no-argument constructor lets reflection-based mapping create an empty instance.
     */
    public Printer() {
    }

    /**
     * Sets all three fields including id, so callers using this constructor supply the id
     * themselves.
     */
    public Printer(int id, int index, String macAddress) {
        this.id = id;
        this.index = index;
        this.macAddress = macAddress;
    }

    @Override
    public String toString() {
        return "Printer{" +
                "id=" + id +
                ", index=" + index +
                ", macAddress='" + macAddress + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
