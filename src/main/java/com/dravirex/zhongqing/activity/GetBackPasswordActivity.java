/*
 * Puts a header titled with the get_back_password string above a GetBackPasswordFragment body.
 * interfaceControlRoom builds both and the two create methods return them to BaseActivity; the
 * header shows its left image and hides the first right-hand area.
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
import com.dravirex.zhongqing.fragment.GetBackPasswordFragment;

/**
 * 找回密码: Head 与 GetBackPasswordFragment (第一次提交中没有页面承载它, 由 intent 打开)
 */
public class GetBackPasswordActivity extends BaseActivity {

    private Head mHead;
    private GetBackPasswordFragment mContent;

    /**
     * Both fields stay null until this runs, and the create methods return them as they are.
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
                mTvTitle.setText(R.string.get_back_password);
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                mRlRightFrist.setVisibility(View.GONE);
            }
        };
        mContent = new GetBackPasswordFragment();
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
