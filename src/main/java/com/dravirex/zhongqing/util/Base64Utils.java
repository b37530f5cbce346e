/*
 * Base64 encoding and decoding of strings; null input returns null.
 */
package com.dravirex.zhongqing.util;

import android.util.Base64;

/**
 * BASE64转字符的工具方法
 */
public class Base64Utils {


    /*** BASE64 编码 */
    public static String getBASE64(String str) {
        // Uses the platform default charset; Base64.DEFAULT wraps lines and ends the output with a
        // newline.
        return str == null ? null : new String(Base64.encodeToString(str.getBytes(),Base64.DEFAULT));

    }

    /*** BASE64 解码*/
    public static String getFromBASE64(String str)  {
        return str == null ? null : new String(Base64.decode(str,Base64.DEFAULT));
    }
}
