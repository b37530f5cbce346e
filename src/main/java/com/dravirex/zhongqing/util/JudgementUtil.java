package com.dravirex.zhongqing.util;

import android.text.TextUtils;

/**
 * Input checks.
 */
public class JudgementUtil {

    /**
     * An 11-digit mainland mobile number starting with 13-19.
     */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }
}
