/*
 * Shows a header titled with the exercise_challenge string above a GongLieFightingFragment body.
 * The header's right-hand area and text are made visible, and a click on the left area is routed
 * to the fragment's onLeftClick. getmHead gives code holding this activity the same header
 * instance.
 */
package com.dravirex.zhongqing.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.fragment.GongLieFightingFragment;
import com.dravirex.zhongqing.fragment.Head;

/**
 * 答题挑战: Head 右侧文字显示计时, 左侧返回交给 GongLieFightingFragment.onLeftClick()
 */
public class GongLeiFightingActivity extends BaseActivity {

    private Head mHead;
    private GongLieFightingFragment mContent;

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head() {
            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                mIvLeftFirst.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText(R.string.exercise_challenge);
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                mRlRightFrist.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setRightText(TextView mTvRightText) {
                // Only visibility is set here; no text is given, so the view keeps whatever text
                // it already had.
                mTvRightText.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setRlLeft(RelativeLayout mRlLeft) {
                // A View holds a single OnClickListener, so this replaces any listener the left
                // area had; the fragment's onLeftClick then decides what leaving does. mContent is
                // read at click time, after it has been assigned below.
                mRlLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContent.onLeftClick();
                    }
                });
            }
        };
        mContent = new GongLieFightingFragment();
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

    /**
     * Returns the Head built in interfaceControlRoom, or null before that method has run.
     */
    public Head getmHead() {
        return mHead;
    }
}
