/*
 * Shows an H5CourseFragment under a head whose title comes from the Constant.NAME intent extra,
 * with no foot. interfaceControlRoom builds both fragments, and the create*View overrides return
 * them to BaseActivity.
 */
package com.dravirex.zhongqing.activity.dravirex;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.fragment.Head;
import com.dravirex.zhongqing.fragment.dravirex.H5CourseFragment;

public class H5CourseActivity extends BaseActivity {

    private Head mHead;
    private H5CourseFragment mContent;

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head() {

            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                mIvLeftFirst.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                // Without the extra, this method sets no title, so the title text is left
                // unchanged.
                if (getIntent().hasExtra(Constant.NAME)) {
                    String name = getIntent().getStringExtra(Constant.NAME);
                    mTvTitle.setText(name);
                }
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                // The right-first area is made visible, but this class gives it no image in
                // setRightFirstImg and no action in onRightFirstClick.
                mRlRightFrist.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setRightFirstImg(ImageView mIvRightFirst) {
            }

            @Override
            public void onRightFirstClick() {
            }
        };
        mContent = new H5CourseFragment();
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
