package com.evlevia.staff.widget.wheelpicker.widgets;

/**
 * a interface for a Province-City-Area picker.
 */

public interface IWheelAreaPicker {

    /**
     * Each getter returns one level of the current selection as text.
     */
    String getProvince();

    String getCity();

    String getArea();

    void hideArea();

}
