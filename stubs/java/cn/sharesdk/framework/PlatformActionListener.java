// Stand-in for ShareSDK (sign-in/share service, not served by any registry): a plain stand-in that lets the app's code run, with no network; only the members the app calls.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Result of a Platform action.
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
