package com.dravirex.zhongqing.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers for app state, number and time formatting, assets and window dimming.
 */
public class Utils {

    private static final String DEFAULT_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * True unless this app's process is the foreground process.
     */
    public static Boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    /**
     * Role names that give access to the admin screens.
     */
    public static List<String> getAdminStrList() {
        List<String> list = new ArrayList<>();
        list.add("超级管理员");
        list.add("系统管理员");
        list.add("管理员");
        list.add("班级管理员");
        list.add("机构管理员");
        return list;
    }

    /**
     * A ratio as a percentage with one decimal: 0.25 gives 25.0. NaN gives 0.0.
     */
    public static Double getProgress(double ratio) {
        return Math.round(ratio * 1000) / 10.0;
    }

    /**
     * Rounds to one decimal: 8.46 gives 8.5.
     */
    public static Float getProgressByFloat(float value) {
        return Math.round(value * 10) / 10.0f;
    }

    /**
     * A ratio as a whole percentage: 0.456 gives 45.
     */
    public static int getIntProgress(double ratio) {
        return (int) (ratio * 100);
    }

    /**
     * Formats a number with a DecimalFormat pattern such as "#.0".
     */
    public static String getFormateData(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * MB to GB with two decimals: 2048 gives "2.00".
     */
    public static String mb2Gb(long mb) {
        return String.format(Locale.getDefault(), "%.2f", mb / 1024.0);
    }

    /**
     * Bytes to MB with two decimals.
     */
    public static String byte2Mb(long bytes) {
        return String.format(Locale.getDefault(), "%.2f", bytes / 1024.0 / 1024.0);
    }

    /**
     * The MB already downloaded: progress percent of the total bytes, with two decimals.
     */
    public static String byte2Mb(long bytes, int progress) {
        return String.format(Locale.getDefault(), "%.2f", bytes * progress / 100.0 / 1024.0 / 1024.0);
    }

    /**
     * Label of a course domain; an empty domain is "未知", any other is shown as is.
     */
    public static String getCourseTypeStr(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return "未知";
        }
        return domain;
    }

    /**
     * The whole text of an assets file read as UTF-8, or "" when it cannot be read.
     */
    public static String getStrFromAssetsJsonFile(Context context, String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            LogUtil.e("getStrFromAssetsJsonFile " + fileName + " " + e.toString());
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtil.e(e.toString());
                }
            }
        }
    }

    /**
     * Formats milliseconds with the pattern; an empty pattern means yyyy-MM-dd HH:mm.
     */
    public static String getTime(long time, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_TIME_PATTERN;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Sets the alpha of the activity window: 0.6 dims it behind a popup, 1.0 restores it.
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
