/*
 * Builds the class-student list screen from a blue Head bar and a ClazzStudentManagementFragment
 * body. The bar is titled 班级学员 and shows a three-dot icon in a visible right-first area. A tap on
 * that area's hook is relayed to the fragment stored in mContent at the time of the tap, so the
 * body fragment owns the action. getmHead, getmContent and setmContent expose the fragments to
 * other code. Replacing mContent through the setter sends later relayed taps to the replacement.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.ClazzStudentManagementFragment;
import com.dravirex.zhongqing.widget.BadgeView;

public class ClazzStudentManagementActivity extends BaseActivity{
    /**
     * Title-bar fragment built in interfaceControlRoom and exposed by getmHead.
     */
    private Head mHead;
    private Foot mFoot;
    /**
     * Body fragment and target of relayed right-first clicks; setmContent can swap it.
     */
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
            protected void setBgColor(RelativeLayout mRlstatues, RelativeLayout mRlContent) {
                mRlstatues.setBackgroundColor(getResources().getColor(R.color.base_color_blue));
                mRlContent.setBackgroundColor(getResources().getColor(R.color.base_color_blue));
            }

            // Empty override, so this hook does nothing on this screen.
            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
            }

            @Override
            public void onRightFirstClick() {
                // The lookup happens per click, so a fragment set through setmContent afterwards
                // receives the tap. When the field is null, the tap is dropped.
                if (mContent != null) {
                    mContent.onCommenRightFirstClick();
                }
            }

            // Empty override: the left area gets no configuration.
            @Override
            protected void setRlLeft(RelativeLayout mRlLeft) {
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText("班级学员");
            }

            // Empty override: the badge view gets no configuration.
            @Override
            protected void setBadgeView(BadgeView mBadgeView) {
            }

            /**
             * 右右侧区域，可由子类重写替换显示
             *
             * @param mRlRightFrist
             */
            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                // The right-first area stays visible so the three-dot button can be tapped.
                mRlRightFrist.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setRightFirstImg(ImageView mIvRightFirst) {
                mIvRightFirst.setImageResource(R.mipmap.img_right_three_point_white);
            }

            @Override
            protected void setRightSecondImg(ImageView mIvRightSecond) {
                // Sets a search icon on the right-second image, but the area around it is set to
                // GONE just below.
                mIvRightSecond.setImageResource(R.mipmap.img_search);
            }

            @Override
            protected void setRlRightSecond(RelativeLayout mRlRightSecond) {
                mRlRightSecond.setVisibility(View.GONE);
            }
        };
        mContent = new ClazzStudentManagementFragment();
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
        // mFoot is never assigned in this class, so the result is null and there is no footer
        // fragment.
        return mFoot;
    }

    public Head getmHead() {
        return mHead;
    }

    public BaseFragment getmContent() {
        return mContent;
    }

    /**
     * Only the field changes; the fragment is not attached here. Later forwarded right-first
     * clicks go to the new value.
     */
    public void setmContent(BaseFragment mContent) {
        this.mContent = mContent;
    }
}
