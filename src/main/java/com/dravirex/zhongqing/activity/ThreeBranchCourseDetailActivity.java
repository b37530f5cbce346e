/*
 * Hosts the three-panel course detail page as a body fragment only. interfaceControlRoom creates a
 * ThreeBranchCourseDetailNewFragment and createBodyView returns it; createHeadView is not
 * overridden here.
 */
package com.dravirex.zhongqing.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.fragment.dravirex.ThreeBranchCourseDetailNewFragment;

/**
 * 三分屏课程详情: ThreeBranchCourseDetailNewFragment, 布局自带标题栏 (返回、标题、分享)
 */
public class ThreeBranchCourseDetailActivity extends BaseActivity {

    private ThreeBranchCourseDetailNewFragment mContent;

    @Override
    protected void interfaceControlRoom() {
        mContent = new ThreeBranchCourseDetailNewFragment();
    }

    @Override
    public Fragment createBodyView() {
        return mContent;
    }

    @Override
    public void onClick(View v) {

    }
}
