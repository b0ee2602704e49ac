/*
 * Each method creates a new SimpleDateFormat or Calendar per call, so no formatter is shared
 * between threads. The default locale and time zone apply to every call. The overloads that take
 * text go through formatDate, which tries the long pattern before the short one. The arithmetic
 * and field getters all go through the private helpers add and get.
 */
package com.evlevia.staff.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers shared by every module: formatting, parsing, date arithmetic and the parts of a
 * date that the date pickers need. Parsing failures give null, and formatting null gives "".
 */
public class DateUtil {
    public static final String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_SHORT = "yyyy-MM-dd";
    public static final String FORMAT_TIME = "HH:mm:ss";

    /**
     * Formats a date with FORMAT_LONG.
     */
    public static String format(Date date) {
        return format(date, FORMAT_LONG);
    }

    public static String format(Date date, String pattern) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Formats the day of a date picker, whose month runs from 0 to 11.
     */
    public static String format(int year, int month, int day, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time of day and milliseconds that getInstance carries, so the result
        // is midnight of the picked day; without it the current time would show up in FORMAT_LONG
        // output.
        calendar.clear();
        // month runs from 0 to 11: (2024, 2, 1) with FORMAT_SHORT gives "2024-03-01".
        calendar.set(year, month, day);
        return format(calendar.getTime(), pattern);
    }

    /**
     * Reformats a date text in FORMAT_LONG (or FORMAT_SHORT) into the given pattern.
     */
    public static String format(String date, String pattern) {
        return format(formatDate(date), pattern);
    }

    /**
     * Parses a date text in FORMAT_LONG, or in FORMAT_SHORT when it holds no time.
     */
    public static Date formatDate(String date) {
        // The long pattern must be tried first. Parsing "2024-03-01 08:30:00" with FORMAT_SHORT
        // also succeeds, because parsing stops after the date, and the time would be lost;
        // "2024-03-01" fails the long pattern and falls through to the short one.
        Date result = formatDate(date, FORMAT_LONG);
        return result != null ? result : formatDate(date, FORMAT_SHORT);
    }

    public static Date formatDate(String date, String pattern) {
        if (date == null) return null;
        try {
            // The parser is lenient by default, so an out-of-range field rolls over: "2024-13-01"
            // parses as 2025-01-01. isDate and isDateTime use parseStrict where such text must be
            // rejected.
            return new SimpleDateFormat(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The current time in FORMAT_LONG.
     */
    public static String getNow() {
        return format(new Date());
    }

    public static String getNow(String pattern) {
        return format(new Date(), pattern);
    }

    public static Date addDay(Date date, int days) {
        return add(date, Calendar.DATE, days);
    }

    public static Date addMonth(Date date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    /**
     * The time the given number of hours from a date text in FORMAT_LONG.
     */
    public static Date getpreHourDate(String date, int hours) {
        // A negative count goes back in time: -2 from "2024-03-01 01:00:00" gives 2024-02-29
        // 23:00:00. The text must parse in one of the two patterns, because add needs a non-null
        // Date.
        return add(formatDate(date), Calendar.HOUR_OF_DAY, hours);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries into the larger fields and clamps the day: adding 1 month to
        // January 31 gives the last day of February.
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static int getYear(Date date) {
        return get(date, Calendar.YEAR);
    }

    /**
     * The month from 0 to 11, as DatePickerDialog takes it.
     */
    public static int getMonth(Date date) {
        return get(date, Calendar.MONTH);
    }

    public static int getDay(Date date) {
        return get(date, Calendar.DAY_OF_MONTH);
    }

    public static int getHour(Date date) {
        return get(date, Calendar.HOUR_OF_DAY);
    }

    private static int get(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    /**
     * Whether the text is a real calendar date of eight digits, yyyyMMdd, such as 20220531.
     */
    public static boolean isDate(String date) {
        // The regex fixes the shape to exactly eight digits, and the strict parse then rejects
        // impossible days such as 20220231.
        return date != null && date.matches("\\d{8}") && parseStrict(date, "yyyyMMdd");
    }

    /**
     * Whether the text starts with a real calendar date in FORMAT_SHORT, such as 2024-03-01.
     */
    public static boolean isDateTime(String date) {
        // Only the start of the text is checked, so "2024-03-01 08:00" also passes, while
        // "2024-02-30" fails because this parse is not lenient.
        return date != null && parseStrict(date, FORMAT_SHORT);
    }

    private static boolean parseStrict(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Non-lenient parsing throws on out-of-range fields instead of rolling them over, and the
        // catch below turns that into false.
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
