/*
 * Sets up the screen titled "选课总学时排行" from a customised Head fragment and a StudentRankingFragment
 * body, both made in interfaceControlRoom. The header paints both bars blue. It shows the first
 * right-hand area with a three-dot image and hides the second area, although that area is given a
 * search image. A click on the first right button is forwarded to the fragment stored in mContent
 * when the click happens. createHeadView and createBodyView return the two objects, and
 * setmContent can change the click target later.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.StudentRankingFragment;
import com.dravirex.zhongqing.widget.BadgeView;

public class StudentRankingActivity extends BaseActivity {

    private Head mHead;// 头显示屏
    private Foot mFoot;// 脚注显示屏
    /**
     * Null until interfaceControlRoom runs, and then read by both the header's click handler and
     * createBodyView.
     */
    private BaseFragment mContent;// 内容显示屏

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head() {

            @Override
            protected void setBgColor(RelativeLayout mRlstatues,
                                      RelativeLayout mRlContent) {
                // This getResources call resolves to the method the Head fragment inherits,
                // because the anonymous class finds it before the activity's method.
                mRlstatues.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
                mRlContent.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText("选课总学时排行");
            }

            @Override
            protected void setRightFirstImg(ImageView mIvRightFirst) {
                // This three-dot image is the one visible right-hand control, because
                // setRlRightFrist below makes its area VISIBLE.
                mIvRightFirst.setImageResource(R.mipmap.img_right_three_point_white);

            }

            @Override
            protected void setRightSecondImg(ImageView mIvRightSecond) {
                // The search image is assigned here, but setRlRightSecond hides its container with
                // GONE, so it stays off screen.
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

            @Override
            protected void setRlLeft(RelativeLayout mRlLeft) {
            }

            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {

            }

            @Override
            public void onRightFirstClick() {
                // Only the first right button is handled in this class. The guard skips forwarding
                // while mContent is null, and the field is read at click time, so setmContent
                // changes the receiver.
                if (null != StudentRankingActivity.this.mContent) {
                    StudentRankingActivity.this.mContent.onCommenRightFirstClick();
                }
            }

            @Override
            protected void setBadgeView(BadgeView mBadgeView) {

            }
        };

        mContent = new StudentRankingFragment();
    }

    @Override
    public Fragment createHeadView() {
        // Null if called before interfaceControlRoom has built the header.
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
     * Replaces only the reference. A body already on screen is not swapped, but later clicks and
     * createBodyView calls use the new fragment.
     */
    public void setmContent(BaseFragment mContent) {
        this.mContent = mContent;
    }

}
