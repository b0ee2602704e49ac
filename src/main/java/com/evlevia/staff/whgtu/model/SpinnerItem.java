/*
 * Adds only a constructor, which passes its three arguments unchanged to the parent spinner item.
 */
package com.evlevia.staff.whgtu.model;

/**
 * The spinner choice under the name the whgtu screens import.
 */
public class SpinnerItem extends com.evlevia.staff.model.SpinnerItem {
    public SpinnerItem(int ID, String value, String code) {
        super(ID, value, code);
    }
}
