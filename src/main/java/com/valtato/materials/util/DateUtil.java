package com.valtato.materials.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Dates for the delivery-time dialog, all in Beijing time (GMT+8).
 */
public class DateUtil {
    /**
     * This is a fixed +8 offset, not the device zone, so the dates follow Beijing whatever zone
     * the phone is set to.
     */
    private static final TimeZone BEIJING = TimeZone.getTimeZone("GMT+08:00");
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Today and the six days after it, as "yyyy-MM-dd".
     */
    public static List<String> getSevendate() {
        List<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(BEIJING);
        // Adding one day at a time rolls over month and year ends, e.g. 31 December is followed by
        // 1 January.
        for (int i = 0; i < 7; i++) {
            dates.add(format("yyyy-MM-dd", calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * The weekdays of the same seven days, "周一" to "周日".
     */
    public static List<String> get7week() {
        List<String> weeks = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(BEIJING);
        for (int i = 0; i < 7; i++) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes WEEKS
            // from 周日.
            weeks.add(WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return weeks;
    }

    /**
     * Today as "yyyy-MM-dd", the format of getSevendate's entries.
     */
    public static String getDateString() {
        return format("yyyy-MM-dd", new Date());
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTimeStrings() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /**
     * Today as "yyyy-MM-dd", the date part of getTimeStrings.
     */
    public static String getDateStrings() {
        return format("yyyy-MM-dd", new Date());
    }

    private static String format(String pattern, Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // zone must be set on each one.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(BEIJING);
        return sdf.format(date);
    }
}
