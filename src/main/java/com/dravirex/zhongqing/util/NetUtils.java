/*
 * Reads the active network from ConnectivityManager to tell whether the device is connected and to
 * label the connection type. When no manager or no active network is available, the device counts
 * as not connected.
 */
package com.dravirex.zhongqing.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Connectivity state of the active network.
 */
public class NetUtils {

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * "Wi-Fi", "2G", "3G", "4G", "5G", "未知" for other connections, or "无" when not connected.
     */
    public static String getCurrentNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A missing active network and one that is not connected both give "无".
        if (info == null || !info.isConnected()) {
            return "无";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "Wi-Fi";
        }
        // Any non-mobile type other than Wi-Fi, such as Ethernet, gives "未知".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "未知";
        }
        // Mobile subtypes map by generation; for example NETWORK_TYPE_LTE gives "4G".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Every subtype not listed, UMTS and HSPA among them, as well as unknown ones, is
            // reported as "3G".
            default:
                return "3G";
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
