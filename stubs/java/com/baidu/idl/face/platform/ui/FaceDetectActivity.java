// Stand-in for the Baidu face SDK (not served by any registry): a plain stand-in that lets the app's code run; the licence check always refuses and no camera is used; only the members the app calls.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

/**
 * Face capture screen. Without a camera or licence it only shows a notice; subclasses get the
 * capture result through onDetectCompletion.
 */
public class FaceDetectActivity extends Activity {

    // Set once a capture has succeeded.
    protected boolean mIsCompletion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView notice = new TextView(this);
        notice.setGravity(Gravity.CENTER);
        notice.setText("人脸采集不可用（无摄像头）");
        setContentView(notice);
    }

    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        mIsCompletion = status == FaceStatusEnum.OK;
    }
}
