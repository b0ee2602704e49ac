/*
 * An immutable choice for a Spinner or list adapter: fields are set only in the constructors, and
 * toString returns the shown text.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

/**
 * One choice of a Spinner: an id, the text it shows (toString) and the code that is sent.
 */
public class SpinnerItem implements Serializable {
    private int ID;
    private String Value;
    private String Code;

    public SpinnerItem(int ID, String value, String code) {
        this.ID = ID;
        Value = value;
        Code = code;
    }

    /**
     * This form leaves Code null.
     */
    public SpinnerItem(int ID, String value) {
        this.ID = ID;
        Value = value;
    }

    public int getID() {
        return ID;
    }

    public String getValue() {
        return Value;
    }

    public String getCode() {
        return Code;
    }

    /**
     * ArrayAdapter draws each item's toString, so this is what the user sees.
     */
    @Override
    public String toString() {
        return Value;
    }
}
