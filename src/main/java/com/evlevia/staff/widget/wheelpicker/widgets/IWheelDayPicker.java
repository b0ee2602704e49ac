/*
 * Declares the calls a day wheel uses to set and read its selected day and the year and month it
 * shows.
 */
package com.evlevia.staff.widget.wheelpicker.widgets;

public interface IWheelDayPicker {

    void setSelectedDay(int wheel_day);

    void setYearAndMonth(int wheel_year, int wheel_month);

    void setYear(int wheel_year);

    void setMonth(int wheel_month);

    int getSelectedDay();

    int getCurrentDay();

    int getYear();

    int getMonth();

}
