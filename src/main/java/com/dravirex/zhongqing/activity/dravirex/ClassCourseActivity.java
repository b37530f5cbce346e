/*
 * Builds a screen from a head fragment and a ClazzCourseFragment body, with no foot.
 * interfaceControlRoom creates both fragments, and the create*View overrides hand them back to
 * BaseActivity.
 */
package com.dravirex.zhongqing.activity.dravirex;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.fragment.Foot;
import com.dravirex.zhongqing.fragment.Head;
import com.dravirex.zhongqing.fragment.dravirex.ClazzCourseFragment;

public class ClassCourseActivity extends BaseActivity {
    private Head mHead;
    private ClazzCourseFragment mContent;
    private Foot mFoot;

    @Override
    protected void interfaceControlRoom() {
        // The anonymous Head shows the left-first image, titles the bar with R.string.clazz_course
        // and hides the right-first area with GONE, so that area takes no space in the bar.
        mHead=new Head() {
            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                mIvLeftFirst.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText(R.string.clazz_course);
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                mRlRightFrist.setVisibility(View.GONE);
            }
        };
        // Body fragment; createBodyView returns this field, so it returns null if called before
        // interfaceControlRoom.
        mContent=new ClazzCourseFragment();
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
        // Returns null, so this screen supplies no foot fragment.
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
