/*
 * A year wheel backed by the NumberPicker's min, max and value; the frame and its two ends are
 * read and written straight through those three.
 */
package com.evlevia.staff.widget.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A wheel of years, 1900 to 2100 unless set otherwise, starting on this year. The current year
 * and the selected year are both the one the wheel shows.
 */
public class WheelYearPicker extends NumberPicker implements IWheelYearPicker {

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The frame is set before the year so the current year is not clamped to the picker's
        // default range. A year outside 1900 to 2100 would be pulled to the nearest end.
        setYearFrame(1900, 2100);
        setSelectedYear(Calendar.getInstance().get(Calendar.YEAR));
    }

    @Override
    public int getCurrentYear() {
        return getValue();
    }

    @Override
    public int getSelectedYear() {
        return getValue();
    }

    @Override
    public void setSelectedYear(int wheel_year) {
        setValue(wheel_year);
    }

    @Override
    public void setYearFrame(int wheel_yearStart, int wheel_yearEnd) {
        setMinValue(wheel_yearStart);
        setMaxValue(wheel_yearEnd);
    }

    @Override
    public int getYearStart() {
        return getMinValue();
    }

    @Override
    public void setYearStart(int wheel_yearStart) {
        // Each of these setters moves one end and leaves the other end as it was.
        setMinValue(wheel_yearStart);
    }

    @Override
    public int getYearEnd() {
        return getMaxValue();
    }

    @Override
    public void setYearEnd(int wheel_yearEnd) {
        setMaxValue(wheel_yearEnd);
    }
}
