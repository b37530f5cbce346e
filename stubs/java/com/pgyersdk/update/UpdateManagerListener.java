// Stand-in for the Pgyer update SDK (not served by any registry): a plain stand-in that lets the app's code run; only the members the app calls.
package com.pgyersdk.update;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.pgyersdk.javabean.AppBean;

/**
 * Answer of an update check. The stand-in manager only ever calls onNoUpdateAvailable.
 */
public abstract class UpdateManagerListener {

    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    /**
     * No download service: the request is only logged.
     */
    public static void startDownloadTask(Activity activity, String downloadUrl) {
        Log.i("PgyUpdateManager", "download not available in this build: " + downloadUrl);
    }

    public static AppBean getAppBeanFromString(String result) {
        return new Gson().fromJson(result, AppBean.class);
    }
}
