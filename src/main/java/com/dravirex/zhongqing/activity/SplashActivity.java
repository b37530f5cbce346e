/*
 * Shows a full-screen splash screen. interfaceControlRoom sets the window's fullscreen flag and
 * creates a SplashFragment, which createBodyView then returns as the body; no header fragment is
 * built here.
 */
package com.dravirex.zhongqing.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.fragment.SplashFragment;

/**
 * 启动页: 全屏显示 SplashFragment
 */
public class SplashActivity extends BaseActivity {

    private BaseFragment mContent;

    @Override
    protected void interfaceControlRoom() {
        // Passing the same value as flag and mask turns on only FLAG_FULLSCREEN and leaves the
        // other window flags as they were.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContent = new SplashFragment();
    }

    @Override
    public Fragment createBodyView() {
        return mContent;
    }

    @Override
    public void onClick(View v) {

    }
}
