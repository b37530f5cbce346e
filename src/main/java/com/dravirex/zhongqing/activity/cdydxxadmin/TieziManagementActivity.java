/*
 * Builds the "帖子管理" screen: interfaceControlRoom creates an anonymous Head and a
 * TieziManagementFragment as the body, and createHeadView and createBodyView return them. The
 * header has blue bars. Its first right-hand area is visible with a three-dot image, and the
 * second area is hidden even though it is given a search image. A press on the first right button
 * is relayed to the current mContent, so whichever fragment setmContent stores last handles it.
 */
package com.dravirex.zhongqing.activity.cdydxxadmin;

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
import com.dravirex.zhongqing.fragment.cdydxxadmin.TieziManagementFragment;
import com.dravirex.zhongqing.widget.BadgeView;

/**
 * 帖子管理
 *
 */
public class TieziManagementActivity extends BaseActivity {

    private Head mHead;// 头显示屏
    private Foot mFoot;// 脚注显示屏
    /**
     * Null until interfaceControlRoom assigns the body fragment. The header's click handler reads
     * it on each click.
     */
    private BaseFragment mContent;// 内容显示屏

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head() {

            @Override
            protected void setBgColor(RelativeLayout mRlstatues,
                                      RelativeLayout mRlContent) {
                // getResources resolves to the Head fragment's inherited method here, not the
                // activity's, so the colour lookup goes through that fragment.
                mRlstatues.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
                mRlContent.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText("帖子管理");
            }

            @Override
            protected void setRightFirstImg(ImageView mIvRightFirst) {
                // This image is shown, because setRlRightFrist sets its area to VISIBLE.
                mIvRightFirst.setImageResource(R.mipmap.img_right_three_point_white);

            }

            @Override
            protected void setRightSecondImg(ImageView mIvRightSecond) {
                // The search image is loaded, but setRlRightSecond sets its area to GONE, so it
                // takes no space and is not shown.
                mIvRightSecond.setImageResource(R.mipmap.img_search);
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                mRlRightFrist.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setRlRightSecond(RelativeLayout mRlRightSecond) {
                mRlRightSecond.setVisibility(View.GONE);
            }

            // Left empty, so this screen makes no change to the left-hand area.
            @Override
            protected void setRlLeft(RelativeLayout mRlLeft) {
            }

            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {

            }

            @Override
            public void onRightFirstClick() {
                // The guard avoids a call while mContent is null. Reaching the field through the
                // outer activity means a fragment set later by setmContent gets the click.
                if (null != TieziManagementActivity.this.mContent) {
                    TieziManagementActivity.this.mContent.onCommenRightFirstClick();
                }
            }

            @Override
            protected void setBadgeView(BadgeView mBadgeView) {

            }
        };

        mContent = new TieziManagementFragment();
    }

    @Override
    public Fragment createHeadView() {
        // Returns null if interfaceControlRoom has not yet run.
        return mHead;
    }

    @Override
    public Fragment createBodyView() {
        return mContent;
    }

    @Override
    public Fragment createFootView() {
        return mFoot;
    }

    @Override
    public void onClick(View v) {

    }

    public Head getmHead() {
        return mHead;
    }

    public BaseFragment getmContent() {
        return mContent;
    }

    /**
     * Updates only the field that clicks and createBodyView read. It does not replace a fragment
     * already shown.
     */
    public void setmContent(BaseFragment mContent) {
        this.mContent = mContent;
    }

}
