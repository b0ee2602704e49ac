/*
 * Holds the settings of one named barcode rule as seven public fields with getters, setters and a
 * toString. The class stores the numbers only; it applies none of them to a barcode.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

public class AwbPartBarcodeRule implements Serializable {

    public String RuleName;
    /**
     * All counts and positions are plain ints defaulting to 0; zero or negative values set through
     * the setters are kept without a range check.
     */
    public int Scancount;
    public int Minlength;
    public int Start;
    public int Uselength;
    /**
     * UniqueCode and TwoCheck are ints rather than booleans, so any int value, not just 0 or 1,
     * can be stored.
     */
    public int UniqueCode;
    public int TwoCheck;

    @Override
    public String toString() {
        // Lists every field in declaration order, printing a null RuleName as RuleName='null'.
        return "AwbPartBarcodeRule{" +
                "RuleName='" + RuleName + '\'' +
                ", Scancount=" + Scancount +
                ", Minlength=" + Minlength +
                ", Start=" + Start +
                ", Uselength=" + Uselength +
                ", UniqueCode=" + UniqueCode +
                ", TwoCheck=" + TwoCheck +
                '}';
    }

    public String getRuleName() {
        return RuleName;
    }

    public void setRuleName(String ruleName) {
        RuleName = ruleName;
    }

    public int getScancount() {
        return Scancount;
    }

    public void setScancount(int scancount) {
        Scancount = scancount;
    }

    public int getMinlength() {
        return Minlength;
    }

    public void setMinlength(int minlength) {
        Minlength = minlength;
    }

    public int getStart() {
        return Start;
    }

    public void setStart(int start) {
        Start = start;
    }

    public int getUselength() {
        return Uselength;
    }

    public void setUselength(int uselength) {
        Uselength = uselength;
    }

    public int getUniqueCode() {
        return UniqueCode;
    }

    public void setUniqueCode(int uniqueCode) {
        UniqueCode = uniqueCode;
    }

    public int getTwoCheck() {
        return TwoCheck;
    }

    public void setTwoCheck(int twoCheck) {
        TwoCheck = twoCheck;
    }
}
