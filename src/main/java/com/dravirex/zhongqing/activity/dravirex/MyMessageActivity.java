/*
 * Shows a MyMessageFragment body under a head with a right-first three-point button, and forwards
 * taps on that button to the body fragment. interfaceControlRoom builds both fragments, the
 * create*View overrides return them, and the getters and setters let other code read or replace
 * them.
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
import com.dravirex.zhongqing.fragment.dravirex.MyMessageFragment;

public class MyMessageActivity extends BaseActivity {

    private Head mHead;
    private BaseFragment mContent;
    private Foot mFoot;

    @Override
    protected void interfaceControlRoom() {
        mHead=new Head() {
            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                mIvLeftFirst.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText(R.string.message);
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                // The area is made visible so that the image set in setRightFirstImg can be seen
                // and tapped.
                mRlRightFrist.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setRightFirstImg(ImageView mIvRightFirst) {
                mIvRightFirst.setImageResource(R.mipmap.img_right_three_point_white);
            }

            @Override
            public void onRightFirstClick() {
                // mContent is read at tap time, not at construction, so a fragment passed to
                // setmContent later receives the click; the null check covers setmContent(null).
                if(MyMessageActivity.this.mContent!=null){
                    MyMessageActivity.this.mContent.onCommenRightFirstClick();
                }
            }
        };
        mContent=new MyMessageFragment();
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

    public Head getmHead() {
        return mHead;
    }

    public void setmHead(Head mHead) {
        this.mHead = mHead;
    }

    public BaseFragment getmContent() {
        return mContent;
    }

    /**
     * The new fragment receives later right-first clicks, and createBodyView returns it if it is
     * called afterwards.
     */
    public void setmContent(BaseFragment mContent) {
        this.mContent = mContent;
    }
}
