/*
 * Maps rows of the employee table through xUtils annotations, with four String columns, the
 * boolean is_dept column and an id column. The two constructors differ only in whether they set
 * id, and toString prints all six fields.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "employee")
public class Employee implements Serializable {
    @Column(name = "usercode")
    public String usercode;
    @Column(name = "username")
    public String username;
    @Column(name = "cb")
    public String cb;
    @Column(name = "deptname")
    public String deptname;
    /**
     * The Java field isDept maps to column is_dept, and its accessors are named isDept and setDept
     * rather than repeating the field name.
     */
    @Column(name = "is_dept")
    public boolean isDept;
    @Column(isId = true, name = "id")
    private int id;

    /**
     * The no-argument constructor lets reflection-based mapping create an empty instance.
     */
    public Employee() {
    }

    /**
     * Leaves id at its default of 0; use the six-argument form when the id is already known.
     */
    public Employee(String usercode, String username, String cb, String deptname, boolean isDept) {
        this.usercode = usercode;
        this.username = username;
        this.cb = cb;
        this.deptname = deptname;
        this.isDept = isDept;
    }

    /**
     * Same as the five-argument form but also sets id, so an instance can be built with its id
     * already filled.
     */
    public Employee(int id, String usercode, String username, String cb, String deptname, boolean isDept) {
        this.id = id;
        this.usercode = usercode;
        this.username = username;
        this.cb = cb;
        this.deptname = deptname;
        this.isDept = isDept;
    }

    @Override
    public String toString() {
        return "Employee{" +
                "id=" + id +
                ", usercode='" + usercode + '\'' +
                ", username='" + username + '\'' +
                ", cb='" + cb + '\'' +
                ", deptname='" + deptname + '\'' +
                ", isDept=" + isDept +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCb() {
        return cb;
    }

    public void setCb(String cb) {
        this.cb = cb;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public boolean isDept() {
        return isDept;
    }

    public void setDept(boolean dept) {
        isDept = dept;
    }
}
