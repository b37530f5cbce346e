/*
 * Formats durations for display.
 */
package com.dravirex.zhongqing.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class DataConvertUtil {


    public static String getFormateTime(float playTime) {
        // Seconds become milliseconds and are formatted as a date offset. 75.5 gives 75500 ms and
        // "01:15"; minutes wrap after 59.
        playTime = playTime * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        String dateString = formatter.format(playTime);
        return dateString;
    }


    public static String formateSecond2Minute(int second) {

        DecimalFormat df = new DecimalFormat("#.#");

        // 90 seconds gives 1.5, shown as "1.5"; 120 gives "2", since # drops a zero decimal.
        String st = df.format(second/60.0);

        return st;
    }
}
