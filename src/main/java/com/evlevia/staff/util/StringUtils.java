/*
 * Static helpers that never throw. Null or unparsable input gives "", a caller-given default or 0
 * instead of an exception.
 */
package com.evlevia.staff.util;

/**
 * Text helpers for values that may be null or may not hold a number.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * The text of a value, or "" for null.
     */
    public static String toString(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * The last len characters, or the whole text when it is shorter; "" for null.
     */
    public static String rightString(String str, int len) {
        if (str == null) return "";
        // len is expected to be zero or more. For example, rightString("ABC123", 3) gives "123".
        return str.length() <= len ? str : str.substring(str.length() - len);
    }

    /**
     * The whole-number part of a number text, such as 3 for "3" or "3.0"; defValue when the text
     * is not a number.
     */
    public static int toInt(String str, int defValue) {
        try {
            // Parsing as a double first lets "3.0" and "3.9" through. intValue truncates toward
            // zero, so "-2.7" gives -2, and values beyond the int range clamp to Integer.MAX_VALUE
            // or Integer.MIN_VALUE. A null str throws inside the try and gives defValue.
            return Double.valueOf(str.trim()).intValue();
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * The whole-number part of a number text as text, such as "3" for "3.0"; defValue when the
     * text is not a number.
     */
    public static String toIntStr(String str, String defValue) {
        try {
            return String.valueOf(Double.valueOf(str.trim()).intValue());
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * The number a text holds, or 0 when it holds none.
     */
    public static float toFloat(String str) {
        try {
            // Null, blank or non-numeric text all reach the catch and give 0, so a returned 0
            // cannot be told apart from a failure.
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A phone number with all but its first 3 and last 4 digits masked, such as 138****5678; a
     * number shorter than 8 characters is left as it is, and null gives "".
     */
    public static String hidePhonehidePhoneNoNo(String phone) {
        if (phone == null) return "";
        if (phone.length() < 8) return phone;
        StringBuilder masked = new StringBuilder(phone.substring(0, 3));
        // Stars fill positions 3 up to length-5, so an 11-digit number gets four stars and a
        // 12-digit one gets five.
        for (int i = 3; i < phone.length() - 4; i++) masked.append('*');
        return masked.append(phone.substring(phone.length() - 4)).toString();
    }
}
