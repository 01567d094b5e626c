/*
 * Checks that the whole string, not just a part of it, is a mobile number; null gives false.
 */
package com.zenmevex.utils;

import java.util.regex.Pattern;

public class RegUtils {
    /** Mainland mobile number: 11 digits, 1 then 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
