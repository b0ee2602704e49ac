/*
 * Declares the calls a year wheel uses to read and set its selected year and the start and end
 * years of its range.
 */
package com.evlevia.staff.widget.wheelpicker.widgets;

public interface IWheelYearPicker {

    int getCurrentYear();

    int getSelectedYear();

    void setSelectedYear(int wheel_year);

    void setYearFrame(int wheel_yearStart, int wheel_yearEnd);

    int getYearStart();

    void setYearStart(int wheel_yearStart);

    int getYearEnd();

    void setYearEnd(int wheel_yearEnd);

}
