package com.dravirex.zhongqing.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Day stepping and display of a Calendar.
 */
public class DateUtils {

    /**
     * The date as yyyy年MM月dd日.
     */
    public static String getCalendarStr(Calendar calendar) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * A copy one day earlier.
     */
    public static Calendar getBeforeDay(Calendar calendar) {
        Calendar result = (Calendar) calendar.clone();
        result.add(Calendar.DAY_OF_MONTH, -1);
        return result;
    }

    /**
     * A copy one day later.
     */
    public static Calendar getAfterDay(Calendar calendar) {
        Calendar result = (Calendar) calendar.clone();
        result.add(Calendar.DAY_OF_MONTH, 1);
        return result;
    }
}
