/*
 * Implements ICommon by giving an activity the activity_base layout and filling BaseActivity's
 * shared fields. common() must run before startActivity(), because common() is where mActivity is
 * set. Each create method returns null, and FirstLink.link skips null fragments.
 */
package com.dravirex.zhongqing.interfaceentity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.interfacecommen.ICommon;

/**
 * ICommon 的实现: 设置头部/主体/底部三段式布局, 并为 BaseActivity 准备常用对象
 */
public class FirstCommon implements ICommon {

    private Activity mActivity;

    @Override
    public Fragment createHeadView() {
        return null;
    }

    @Override
    public Fragment createBodyView() {
        return null;
    }

    @Override
    public Fragment createFootView() {
        return null;
    }

    @Override
    public void startActivity(Class TotalActivity) {
        // Throws NullPointerException if common() has not run yet, since mActivity is still null.
        mActivity.startActivity(new Intent(mActivity, TotalActivity));
    }

    @Override
    public void common(Activity activity) {
        mActivity = activity;
        activity.setContentView(R.layout.activity_base);
        // Only a BaseActivity gets con, mLayoutInflater, mFragmentManager and mResources filled;
        // any other activity only gets the layout.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.con = activity;
            baseActivity.mLayoutInflater = activity.getLayoutInflater();
            baseActivity.mFragmentManager = baseActivity.getSupportFragmentManager();
            baseActivity.mResources = activity.getResources();
        }
    }

    @Override
    public void HideView(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void ShowView(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
