/*
 * Serializable login user record with public fields plus getters and setters. It holds the user's
 * identity, the current department with its name and city, the Menu entries allowed and the Dept
 * list.
 */
package com.evlevia.staff.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user part of the login answer: who logged in, the menus they may open and the departments
 * they may switch between.
 */
public class UserInfo implements Serializable {
    public String PersonnelID;

    public String PersonnelName;

    /**
     * The current department is kept as separate id, name and city strings rather than as a Dept,
     * so changing one does not change the others.
     */
    public String CurrDepartmentID;

    public String CurrDepartmentName;

    public String CurrCity;

    /**
     * Both lists are null until set. Nothing here copies them, so the setters keep the caller's
     * lists.
     */
    public List<Menu> Menus;

    public List<Dept> Depts;

    public String getPersonnelID() {
        return PersonnelID;
    }

    public void setPersonnelID(String personnelID) {
        PersonnelID = personnelID;
    }

    public String getPersonnelName() {
        return PersonnelName;
    }

    public void setPersonnelName(String personnelName) {
        PersonnelName = personnelName;
    }

    public String getCurrDepartmentID() {
        return CurrDepartmentID;
    }

    public void setCurrDepartmentID(String currDepartmentID) {
        CurrDepartmentID = currDepartmentID;
    }

    public String getCurrDepartmentName() {
        return CurrDepartmentName;
    }

    public void setCurrDepartmentName(String currDepartmentName) {
        CurrDepartmentName = currDepartmentName;
    }

    public String getCurrCity() {
        return CurrCity;
    }

    public void setCurrCity(String currCity) {
        CurrCity = currCity;
    }

    public List<Menu> getMenus() {
        return Menus;
    }

    public void setMenus(List<Menu> menus) {
        Menus = menus;
    }

    public List<Dept> getDepts() {
        return Depts;
    }

    public void setDepts(List<Dept> depts) {
        Depts = depts;
    }
}
