/*
 * Maps rows of the dest table through xUtils annotations: three String columns plus an id column.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "dest")
public class Dest implements Serializable {
    @Column(name = "fdest")
    public String FDest;
    @Column(name = "py")
    public String Py;
    @Column(name = "zfdest")
    public String ZFDest;
    @Column(isId = true, name = "id")
    private int id;

    /**
     * The no-argument constructor lets reflection-based mapping create an empty instance and then
     * fill its fields.
     */
    public Dest() {
    }

    /**
     * Sets only the three String columns, so id keeps its default of 0 until setId is called.
     */
    public Dest(String FDest, String py, String ZFDest) {
        this.FDest = FDest;
        Py = py;
        this.ZFDest = ZFDest;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFDest() {
        return FDest;
    }

    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    public String getPy() {
        return Py;
    }

    public void setPy(String py) {
        Py = py;
    }

    public String getZFDest() {
        return ZFDest;
    }

    public void setZFDest(String ZFDest) {
        this.ZFDest = ZFDest;
    }
}
