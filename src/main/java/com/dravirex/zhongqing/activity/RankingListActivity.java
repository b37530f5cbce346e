/*
 * Puts a header titled with the ranking_list string above a RankingListFragment body.
 * interfaceControlRoom makes both, and createHeadView and createBodyView hand them to
 * BaseActivity; the header shows its left image and hides its first right-hand area.
 */
package com.dravirex.zhongqing.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.fragment.RankingListFragment;
import com.dravirex.zhongqing.fragment.Head;

/**
 * 排行榜: Head 加 RankingListFragment
 */
public class RankingListActivity extends BaseActivity {

    private Head mHead;
    private RankingListFragment mContent;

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
                mTvTitle.setText(R.string.ranking_list);
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                mRlRightFrist.setVisibility(View.GONE);
            }
        };
        mContent = new RankingListFragment();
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
