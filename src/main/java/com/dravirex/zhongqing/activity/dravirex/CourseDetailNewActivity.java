/*
 * Hosts a CourseDetailNewFragment body with no foot and lets that fragment intercept the back
 * press. mHead is only set through setmHead, so createHeadView returns null until a caller
 * supplies one.
 */
package com.dravirex.zhongqing.activity.dravirex;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.fragment.CourseDetailNewFragment;
import com.dravirex.zhongqing.fragment.Head;

public class CourseDetailNewActivity extends BaseActivity {
    private Head mHead;
    private CourseDetailNewFragment mContent;

    @Override
    protected void interfaceControlRoom() {
        mContent=new CourseDetailNewFragment();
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

    @Override
    public void onBackPressed() {
        // let the fragment consume the back press first
        if(mContent!=null){
            // A true result means the fragment consumed the press; only false falls through to the
            // default back handling.
            Boolean onBackPressed=mContent.onBackPressed();
            if(!onBackPressed){
                super.onBackPressed();
            }
        }else{
            // With no body fragment, for example after setmContent(null), back behaves as in a
            // plain activity.
            super.onBackPressed();
        }
    }

    public Head getmHead() {
        return mHead;
    }

    public void setmHead(Head mHead) {
        this.mHead = mHead;
    }

    public CourseDetailNewFragment getmContent() {
        return mContent;
    }

    public void setmContent(CourseDetailNewFragment mContent) {
        this.mContent = mContent;
    }
}
