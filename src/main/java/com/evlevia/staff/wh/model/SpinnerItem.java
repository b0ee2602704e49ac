/*
 * Adds no fields or methods; its only constructor forwards ID, value and code unchanged to the
 * parent.
 */
package com.evlevia.staff.wh.model;

/**
 * The spinner choice under the name some warehouse screens import.
 */
public class SpinnerItem extends com.evlevia.staff.model.SpinnerItem {
    public SpinnerItem(int ID, String value, String code) {
        super(ID, value, code);
    }
}
