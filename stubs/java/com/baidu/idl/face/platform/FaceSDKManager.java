// Stand-in for the Baidu face SDK (not served by any registry): a plain stand-in that lets the app's code run; the licence check always refuses and no camera is used; only the members the app calls.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.util.Log;

/**
 * Holds no licence: initialize always refuses it, so face detection is never available.
 */
public class FaceSDKManager {

    private static final FaceSDKManager sInstance = new FaceSDKManager();

    public static FaceSDKManager getInstance() {
        return sInstance;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        Log.w("FaceSDKManager", "licence " + licenseId + " (" + licenseFileName + ") refused: face SDK not available in this build");
    }
}
