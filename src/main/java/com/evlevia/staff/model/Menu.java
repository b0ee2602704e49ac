/*
 * Carries one menu entry as a plain serializable bean with no table mapping. It holds String
 * identifiers, group, type, icon, name, URL and right code, plus int fields for order and for the
 * checked, display and system flags, and the Plaform string. Fields are public and also have
 * getters and setters, so callers can use either. There is no toString and no other logic.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

public class Menu implements Serializable {
    public String MenuGroup;

    public String MenuID;

    public String PID;

    public String MenuType;

    public String MenuIcon;

    public String MenuName;

    public String MenuUrl;

    /**
     * isChecked, IsDisplay and IsSystem are ints rather than booleans, and nothing here limits
     * their values.
     */
    public int isChecked;

    public int MenuOrder;

    public String RightCode;

    public int IsDisplay;

    public int IsSystem;

    /**
     * The field keeps the spelling Plaform, and its getPlaform and setPlaform accessors use the
     * same spelling, so callers must match it.
     */
    public String Plaform;

    public String getPlaform() {
        return Plaform;
    }

    public void setPlaform(String plaform) {
        Plaform = plaform;
    }

    public String getMenuGroup() {
        return MenuGroup;
    }

    public void setMenuGroup(String menuGroup) {
        MenuGroup = menuGroup;
    }

    public String getMenuID() {
        return MenuID;
    }

    public void setMenuID(String menuID) {
        MenuID = menuID;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getMenuType() {
        return MenuType;
    }

    public void setMenuType(String menuType) {
        MenuType = menuType;
    }

    public String getMenuIcon() {
        return MenuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        MenuIcon = menuIcon;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        MenuName = menuName;
    }

    public String getMenuUrl() {
        return MenuUrl;
    }

    public void setMenuUrl(String menuUrl) {
        MenuUrl = menuUrl;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getMenuOrder() {
        return MenuOrder;
    }

    public void setMenuOrder(int menuOrder) {
        MenuOrder = menuOrder;
    }

    public String getRightCode() {
        return RightCode;
    }

    public void setRightCode(String rightCode) {
        RightCode = rightCode;
    }

    public int getIsDisplay() {
        return IsDisplay;
    }

    public void setIsDisplay(int isDisplay) {
        IsDisplay = isDisplay;
    }

    public int getIsSystem() {
        return IsSystem;
    }

    public void setIsSystem(int isSystem) {
        IsSystem = isSystem;
    }
}
