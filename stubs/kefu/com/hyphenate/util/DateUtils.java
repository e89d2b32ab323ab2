/*
 * Stand-in for the Huanxin SDK's com.hyphenate.util.DateUtils (not served here): the time shown
 * beside a conversation ("HH:mm" today, "M-d HH:mm" earlier).
 */
package com.hyphenate.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String getTimestampString(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "M-d HH:mm", Locale.getDefault()).format(date);
    }
}
