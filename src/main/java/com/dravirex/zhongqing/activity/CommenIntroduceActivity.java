/*
 * Pairs a header with a CommenIntroduceFragment body for BaseActivity: interfaceControlRoom builds
 * both, and createHeadView and createBodyView return them. The header's title comes from the
 * launching intent rather than a string resource, so each caller chooses it.
 */
package com.dravirex.zhongqing.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.fragment.CommenIntroduceFragment;
import com.dravirex.zhongqing.fragment.Head;

/**
 * 说明页: 标题取自 "title", 正文 CommenIntroduceFragment
 */
public class CommenIntroduceActivity extends BaseActivity {

    private Head mHead;
    private CommenIntroduceFragment mContent;

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head() {
            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                mIvLeftFirst.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                // Read each time setTitle runs, not when the Head is built; a missing extra gives
                // null, which TextView shows as empty text.
                mTvTitle.setText(getIntent().getStringExtra("title"));
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                mRlRightFrist.setVisibility(View.GONE);
            }
        };
        mContent = new CommenIntroduceFragment();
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
