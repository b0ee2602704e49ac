/*
 * Pins down DateUtil's parsing and formatting with fixed inputs. It covers a picker-style date
 * widened to a day range, server timestamps reformatted, and the strict checks for eight-digit
 * batch dates and dashed short dates.
 */
package com.evlevia.staff.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Date;

/** The date formats the screens rest on: picker fields, query ranges, batches and label texts. */
public class DateUtilTest {

    @Test
    public void pickerFieldTextGivesTheQueryRangeAndTheDialogsZeroBasedMonth() {
        Date date = DateUtil.formatDate("24年03月05日", "yy年MM月dd日");
        assertEquals("24-03-05 00:00:00", DateUtil.format(date, "yy-MM-dd 00:00:00"));
        assertEquals("24-03-05 23:59:59", DateUtil.format(date, "yy-MM-dd 23:59:59"));
        assertEquals(2024, DateUtil.getYear(date));
        // getMonth is zero-based: March gives 2, and format(2024, 2, 5, ...) turns that back into
        // 03.
        assertEquals(2, DateUtil.getMonth(date));
        assertEquals(5, DateUtil.getDay(date));
        assertEquals("20240305", DateUtil.format(2024, 2, 5, "yyyyMMdd"));
        // Five days before 5 March 2024 falls in February of a leap year, giving the 29th.
        assertEquals("24年02月29日", DateUtil.format(DateUtil.addDay(date, -5), "yy年MM月dd日"));
        // Three months back from March rolls the year back to 2023.
        assertEquals("23年12月05日", DateUtil.format(DateUtil.addMonth(date, -3), "yy年MM月dd日"));
    }

    @Test
    public void serverTextsAreReadInTheLongFormatOrAsADate() {
        assertEquals("03月05日 14:30", DateUtil.format("2024-03-05 14:30:00", "MM月dd日 HH:mm"));
        assertEquals("2024-03-05", DateUtil.format(DateUtil.formatDate("2024-03-05"), DateUtil.FORMAT_SHORT));
        // A negative hour count moves backwards: 14:00 minus 5 hours gives 09:00.
        assertEquals("2024-03-05 09:00:00",
                DateUtil.format(DateUtil.getpreHourDate("2024-03-05 14:00:00", -5), DateUtil.FORMAT_LONG));
        assertNull(DateUtil.formatDate("not a date"));
        assertEquals("", DateUtil.format((Date) null));
    }

    @Test
    public void batchesMustBeRealEightDigitDatesAndRecallMonthsRealShortDates() {
        assertTrue(DateUtil.isDate("20220531"));
        // 20220231 has the right shape, but 31 February does not exist, so the check must use the
        // real calendar.
        assertFalse(DateUtil.isDate("20220231"));
        assertFalse(DateUtil.isDate("2022-05-31"));
        assertFalse(DateUtil.isDate("2022053"));
        assertTrue(DateUtil.isDateTime("2024-03-01"));
        assertFalse(DateUtil.isDateTime("2024-13-01"));
        assertFalse(DateUtil.isDateTime("20AB-03-01"));
    }
}
