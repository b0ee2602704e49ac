/*
 * Fixes StringUtils' lenient conversions and text helpers with sample inputs, including null,
 * empty and non-numeric ones.
 */
package com.evlevia.staff.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The number and phone rules the labels print with. */
public class StringUtilsTest {

    @Test
    public void pieceCountsAndRangesFallBackWhenTheyAreNotNumbers() {
        // A decimal whole number becomes its integer text, while empty or null input returns the
        // given fallback.
        assertEquals("3", StringUtils.toIntStr("3.0", "0"));
        assertEquals("1", StringUtils.toIntStr("", "1"));
        assertEquals("", StringUtils.toIntStr(null, ""));
        // The first number of a range such as 2-5 is parsed, and text that is not a number yields
        // the default.
        assertEquals(2, StringUtils.toInt("2-5".split("-")[0], -1));
        assertEquals(-1, StringUtils.toInt("x", -1));
        assertEquals(12.5f, StringUtils.toFloat(" 12.5"), 0);
        assertEquals(0f, StringUtils.toFloat(null), 0);
    }

    @Test
    public void phonesAreMaskedAndTextsCut() {
        // An eleven-digit number keeps its first three and last four digits, while a seven-digit
        // number is left as it is.
        assertEquals("138****5678", StringUtils.hidePhonehidePhoneNoNo("13812345678"));
        assertEquals("1234567", StringUtils.hidePhonehidePhoneNoNo("1234567"));
        assertEquals("", StringUtils.hidePhonehidePhoneNoNo(null));
        assertEquals("45678", StringUtils.rightString("12345678", 5));
        assertEquals("123", StringUtils.rightString("123", 5));
        assertEquals("", StringUtils.toString(null));
    }
}
