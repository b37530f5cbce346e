/*
 * Builds a screen from a Head bar titled with the xuexiziliao string and a XuexiziliaoFragment
 * body, with no footer. interfaceControlRoom creates and stores both fragments, and the create
 * methods return them to BaseActivity. setBgColor is not overridden, so the bar uses Head's own
 * colours.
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
import com.dravirex.zhongqing.fragment.dravirex.XuexiziliaoFragment;

public class XuexiziliaoActivity extends BaseActivity{
    /**
     * Title-bar fragment configured by the hook overrides below.
     */
    private Head mHead;
    private Foot mFoot;
    private BaseFragment mContent;

    /**
     * Empty body, so clicks delivered to the activity are ignored.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head(){
            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                // Makes the left-first image visible.
                mIvLeftFirst.setVisibility(View.VISIBLE);
            }
            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText( R.string.xuexiziliao);
            }

            /**
             * 右右侧区域，可由子类重写替换显示
             * @param mRlRightFrist
             */
            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                // Hides the right-hand area, so no right-side button appears.
                mRlRightFrist.setVisibility(View.GONE );
            }

        };
        mContent = new XuexiziliaoFragment();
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
        // Returning null means no footer fragment is shown.
        return null;
    }
}
