/*
 * Shows a LoginNewFragment body full screen, with no foot. mHead is never assigned, so
 * createHeadView returns null and no head is supplied.
 */
package com.dravirex.zhongqing.activity.dravirex;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.fragment.Head;
import com.dravirex.zhongqing.fragment.dravirex.LoginNewFragment;

public class LoginNewActivity extends BaseActivity {


    private Head mHead;
    private BaseFragment mContent;

    @Override
    protected void interfaceControlRoom() {
        // Sets FLAG_FULLSCREEN on the window, which hides the status bar; this is done in
        // interfaceControlRoom before the body fragment is created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContent = new LoginNewFragment();
    }

    @Override
    public Fragment createHeadView() {
        return mHead;
    }

    @Override
    public Fragment createBodyView() {
        return mContent;
    }

    @Override
    public Fragment createFootView() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
