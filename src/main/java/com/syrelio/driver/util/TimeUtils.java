/*
 * Turns millisecond timestamps into date or date-and-time strings, building a new SimpleDateFormat
 * on each call and using the device's default time zone.
 */
package com.syrelio.driver.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    /**
     * 毫秒时间戳转日期，如 2024-03-15
     */
    public static String paseDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * 毫秒时间戳转日期和时间，如 2024-03-15 08:30
     */
    public static String paseDateAndTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
