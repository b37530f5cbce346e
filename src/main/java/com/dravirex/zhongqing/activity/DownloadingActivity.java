/*
 * Gives BaseActivity a header and a MyDownloadingFragment body. The header shows its right-hand
 * area with an edit label, and a click there goes to the fragment's onRightFirstClick, so the
 * fragment decides what editing does. getmHead lets code holding this activity reach the same
 * header.
 */
package com.dravirex.zhongqing.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.fragment.Head;
import com.dravirex.zhongqing.fragment.MyDownloadingFragment;

/**
 * 正在下载: Head 右侧文字"编辑"交给 MyDownloadingFragment
 */
public class DownloadingActivity extends BaseActivity {

    private Head mHead;
    private MyDownloadingFragment mContent;

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head() {
            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                mIvLeftFirst.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText(R.string.downloading);
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                mRlRightFrist.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setRightText(TextView mTvRightText) {
                mTvRightText.setVisibility(View.VISIBLE);
                mTvRightText.setText(R.string.edit);
            }

            // mContent is read when the click happens, so assigning it after mHead below is fine;
            // it only has to be set before any click arrives.
            @Override
            public void onRightFirstClick() {
                mContent.onRightFirstClick();
            }
        };
        mContent = new MyDownloadingFragment();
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
