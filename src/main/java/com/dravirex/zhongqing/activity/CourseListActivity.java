/*
 * Builds a header titled with the topic_course string above a CourseListFragment body, both made
 * in interfaceControlRoom. createHeadView and createBodyView return those same two objects to
 * BaseActivity; the header shows its left image and hides the first right-hand area.
 */
package com.dravirex.zhongqing.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.fragment.CourseListFragment;
import com.dravirex.zhongqing.fragment.Head;

/**
 * 专题课程: Head 与 CourseListFragment (extra "categoryId", int)
 */
public class CourseListActivity extends BaseActivity {

    private Head mHead;
    private CourseListFragment mContent;

    /**
     * Both create methods return the fields set here, so they give null if called before this
     * method.
     */
    @Override
    protected void interfaceControlRoom() {
        mHead = new Head() {
            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                mIvLeftFirst.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText(R.string.topic_course);
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                mRlRightFrist.setVisibility(View.GONE);
            }
        };
        mContent = new CourseListFragment();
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
    public void onClick(View v) {

    }
}
