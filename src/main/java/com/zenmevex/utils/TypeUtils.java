package com.zenmevex.utils;

import java.util.Locale;

public class TypeUtils {
    /** The text, or "" for null. */
    public static String getValue(String value) {
        return value == null ? "" : value;
    }

    /** The number with two decimals, e.g. 4.5 gives "4.50". */
    public static String getValue2(double value) {
        // The locale is fixed, so the decimal separator is always "." whatever the device locale.
        return String.format(Locale.CHINA, "%.2f", value);
    }
}
