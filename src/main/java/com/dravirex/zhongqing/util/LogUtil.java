/*
 * Logs errors and info through android.util.Log, under the tag "zhongqing" unless a tag is given.
 */
package com.dravirex.zhongqing.util;

import android.util.Log;

/**
 * android.util.Log with a default tag for the one-argument forms.
 */
public class LogUtil {

    private static final String TAG = "zhongqing";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
