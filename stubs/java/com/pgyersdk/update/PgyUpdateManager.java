// Stand-in for the Pgyer update SDK (not served by any registry): a plain stand-in that lets the app's code run; only the members the app calls.
package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * No update service behind it: register always answers "no update" on the main thread.
 */
public class PgyUpdateManager {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void register(Activity activity, final UpdateManagerListener listener) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onNoUpdateAvailable();
            }
        });
    }

    /**
     * Drops an answer that has not been delivered yet.
     */
    public static void unregister() {
        sHandler.removeCallbacksAndMessages(null);
    }
}
