/*
 * Reads the default display's size in pixels through the system WindowManager, filling a fresh
 * DisplayMetrics on each call so nothing is cached between calls.
 */
package com.dravirex.zhongqing.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics writes into the object it is given rather than returning one, which is why an
        // empty DisplayMetrics is created first.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }
}
