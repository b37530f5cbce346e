package com.dravirex.zhongqing.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.fragment.Head;
import com.dravirex.zhongqing.fragment.MyDownloadedFragment;

/**
 * 我的下载: Head 右侧文字"编辑"交给 MyDownloadedFragment
 */
public class DownloadedActivity extends BaseActivity {

    /**
     * Gives BaseActivity a header and a MyDownloadedFragment body. The header shows its right-hand
     * area with an edit label, and a click there is passed to the fragment's onRightFirstClick, so
     * the fragment decides what editing does. getmHead lets code holding this activity reach the
     * same header.
     */
    private Head mHead;
    private MyDownloadedFragment mContent;

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head() {
            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                mIvLeftFirst.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText(R.string.my_download);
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

            // mContent is read at click time, not when the Head is built, so assigning it after
            // mHead below still works; it only has to be set before a click arrives.
            @Override
            public void onRightFirstClick() {
                mContent.onRightFirstClick();
            }
        };
        mContent = new MyDownloadedFragment();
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
