/*
 * Serializable department record with public fields and matching getters and setters, so callers
 * may read it either way.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

/**
 * A department the user may work in, as the login answer lists them in Depts. Stored as JSON in
 * preferences by SPUtil.saveDepts.
 */
public class Dept implements Serializable {
    /**
     * The id is a String, kept as sent; all three fields are null until set.
     */
    public String DepartmentID;

    public String DepartmentName;

    public String City;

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
}
