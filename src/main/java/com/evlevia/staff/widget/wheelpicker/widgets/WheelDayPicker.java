/*
 * Keeps a NumberPicker's range at 1 to the day count of the stored year and month. Every change of
 * month or year goes through setYearAndMonth, which recomputes the last day.
 */
package com.evlevia.staff.widget.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A wheel of the days of one month (month 1 to 12), starting on today. The wheel ends on the
 * month's last day, so February of a leap year has 29. The current day and the selected day are
 * both the one the wheel shows.
 */
public class WheelDayPicker extends NumberPicker implements IWheelDayPicker {
    private int year;
    private int month;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        setMinValue(1);
        // The range is set before the day is chosen, so today's day is always inside it.
        setYearAndMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        setSelectedDay(today.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void setSelectedDay(int wheel_day) {
        setValue(wheel_day);
    }

    @Override
    public void setYearAndMonth(int wheel_year, int wheel_month) {
        year = wheel_year;
        month = wheel_month;
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time so that only the date set next counts. The month is
        // passed as month - 1 because Calendar months start at 0. For 2024 and 2 the last day is
        // 29; for 2023 and 2 it is 28.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void setYear(int wheel_year) {
        setYearAndMonth(wheel_year, month);
    }

    @Override
    public void setMonth(int wheel_month) {
        setYearAndMonth(year, wheel_month);
    }

    @Override
    public int getSelectedDay() {
        return getValue();
    }

    @Override
    public int getCurrentDay() {
        return getValue();
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public int getMonth() {
        return month;
    }
}
