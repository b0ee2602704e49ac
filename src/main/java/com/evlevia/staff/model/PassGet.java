/*
 * Row entity that the xUtils database layer maps to the pass_get table: two text columns plus an
 * integer id column marked as the key, with Serializable letting whole rows be passed through Java
 * serialization.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "pass_get")
public class PassGet implements Serializable {
    @Column(name = "costtype") public String costtype;
    @Column(name = "passget") public String passget;

    @Override public String toString() {
        return "PassGet{" + "id=" + id + ", passget='" + passget + '\'' + ", costtype='" + costtype + '\'' + '}';
    }

    /**
     * Key column: the no-argument constructor leaves it at 0, while the three-argument constructor
     * assigns it explicitly.
     */
    @Column(name = "id", isId = true) private int id;

    /**
     * Empty constructor for reflection-based creation; fields start null.
     */
    public PassGet() {}

    public PassGet(String costtype, String passget, int id) {
        this.costtype = costtype;
        this.passget = passget;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPassget() {
        return passget;
    }

    public void setPassget(String passget) {
        this.passget = passget;
    }

    public String getCosttype() {
        return costtype;
    }

    public void setCosttype(String costtype) {
        this.costtype = costtype;
    }
}
