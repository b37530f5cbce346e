/*
 * Builds the class-management screen from a blue Head bar and a ClazzManagementFragment body. The
 * bar is titled 班级管理 and shows a three-dot icon in its visible right-first area. Head's
 * right-first click hook is overridden to forward the tap to whatever fragment mContent holds at
 * that moment, so the body fragment handles the action. getmHead, getmContent and setmContent
 * expose the two fragments to other code. Replacing mContent through the setter changes which
 * fragment receives later forwarded taps.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.ClazzManagementFragment;
import com.dravirex.zhongqing.widget.BadgeView;

public class ClazzManagementActivity extends BaseActivity{
    /**
     * Title-bar fragment created in interfaceControlRoom and exposed through getmHead.
     */
    private Head mHead;
    private Foot mFoot;
    /**
     * Body fragment and the receiver of forwarded right-first clicks; setmContent can replace it.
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

            // Empty override, so this hook takes no action on this screen.
            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
            }

            @Override
            public void onRightFirstClick() {
                // mContent is read at click time rather than captured at creation, so a fragment
                // swapped in by setmContent gets later clicks. The null check skips forwarding if
                // the field is null.
                if (mContent != null) {
                    mContent.onCommenRightFirstClick();
                }
            }

            // Empty override: the left area is not configured here.
            @Override
            protected void setRlLeft(RelativeLayout mRlLeft) {
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText("班级管理");
            }

            // Empty override: the badge view is not configured here.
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
                // Keeps the right-first area visible so the three-dot button can be tapped.
                mRlRightFrist.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setRightFirstImg(ImageView mIvRightFirst) {
                mIvRightFirst.setImageResource(R.mipmap.img_right_three_point_white);
            }

            @Override
            protected void setRightSecondImg(ImageView mIvRightSecond) {
                // Assigns a search icon to the right-second image; the right-second area itself is
                // set to GONE just below.
                mIvRightSecond.setImageResource(R.mipmap.img_search);
            }

            @Override
            protected void setRlRightSecond(RelativeLayout mRlRightSecond) {
                mRlRightSecond.setVisibility(View.GONE);
            }
        };
        mContent = new ClazzManagementFragment();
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
        // mFoot is not assigned anywhere in this class, so this returns null and no footer
        // fragment is supplied.
        return mFoot;
    }

    public Head getmHead() {
        return mHead;
    }

    public BaseFragment getmContent() {
        return mContent;
    }

    /**
     * Only reassigns the field and does not attach the new fragment to the layout. It does change
     * which fragment onRightFirstClick forwards to.
     */
    public void setmContent(BaseFragment mContent) {
        this.mContent = mContent;
    }
}
