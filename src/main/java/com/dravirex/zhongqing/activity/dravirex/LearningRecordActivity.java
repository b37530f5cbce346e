/*
 * Builds the learning-record screen: a head titled R.string.learning_record over a
 * LearningRecordFragment body, with no foot. interfaceControlRoom creates both fragments, and the
 * create*View overrides return them to BaseActivity.
 */
package com.dravirex.zhongqing.activity.dravirex;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.fragment.Foot;
import com.dravirex.zhongqing.fragment.Head;
import com.dravirex.zhongqing.fragment.dravirex.LearningRecordFragment;

public class LearningRecordActivity extends BaseActivity {
    private Head mHead;
    private BaseFragment mContent;
    private Foot mFoot;

    @Override
    protected void interfaceControlRoom() {
        // Head subclass: the left-first image is made visible, the title comes from a string
        // resource, and the right-first area is hidden with GONE so it takes no space in the bar.
        mHead=new Head() {
            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                mIvLeftFirst.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText(R.string.learning_record);
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                mRlRightFrist.setVisibility(View.GONE);
            }
        };
        mContent=new LearningRecordFragment();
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
        // Null means this screen supplies no foot fragment.
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
