package com.evlevia.staff.widget.wheelpicker.widgets;

/**
 * a interface for the month picker.
 */

public interface IWheelMonthPicker {

    /**
     * The selected month comes from the wheel and is separate from getCurrentMonth.
     */
    int getSelectedMonth();

    void setSelectedMonth(int wheel_month);

    int getCurrentMonth();

}
