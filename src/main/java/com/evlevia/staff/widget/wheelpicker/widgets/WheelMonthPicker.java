/*
 * A NumberPicker fixed to the range 1 to 12, read and written through getValue and setValue.
 */
package com.evlevia.staff.widget.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A wheel of the months 1 to 12, starting on this month. The current month and the selected
 * month are both the one the wheel shows.
 */
public class WheelMonthPicker extends NumberPicker implements IWheelMonthPicker {

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(1);
        setMaxValue(12);
        // Calendar.MONTH counts from 0, hence the + 1. The range is set first so the month is not
        // clamped to the picker's default range.
        setSelectedMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    @Override
    public int getSelectedMonth() {
        return getValue();
    }

    @Override
    public void setSelectedMonth(int wheel_month) {
        setValue(wheel_month);
    }

    @Override
    public int getCurrentMonth() {
        return getValue();
    }
}
