package com.zenmevex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /** Departure time in epoch milliseconds as "MM月dd日 HH:mm"; "" when there is none. */
    public static String getAppointmentTime(Long time) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. The device time
        // zone applies.
        return time == null ? "" : new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(time));
    }
}
