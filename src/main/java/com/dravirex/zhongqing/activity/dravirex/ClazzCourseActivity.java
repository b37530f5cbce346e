/*
 * Shows a BanjikechengFragment as the body, with no foot. interfaceControlRoom creates only the
 * body, and the create*View overrides return it to BaseActivity.
 */
package com.dravirex.zhongqing.activity.dravirex;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.fragment.Foot;
import com.dravirex.zhongqing.fragment.Head;
import com.dravirex.zhongqing.fragment.dravirex.BanjikechengFragment;

public class ClazzCourseActivity extends BaseActivity {
    private Head mHead;
    private BaseFragment mContent;
    private Foot mFoot;

    @Override
    protected void interfaceControlRoom() {
        mContent=new BanjikechengFragment();
    }

    @Override
    public Fragment createHeadView() {
        // mHead is never assigned in this class, so this returns null and no head fragment is
        // supplied.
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
