/*
 * Builds the class-student detail screen from a blue Head bar and a ClazzStudentDetailFragment
 * body. The bar is titled 班级学员详情 and has a visible right-first area holding a three-dot icon.
 * Head's right-first click hook passes the tap on to the fragment currently held in mContent, so
 * the body decides what the button does. The getters and setmContent expose both fragments to
 * other code. Swapping mContent through the setter redirects later forwarded taps to the new
 * fragment.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.ClazzStudentDetailFragment;
import com.dravirex.zhongqing.widget.BadgeView;

public class ClazzStudentDetailActivity extends BaseActivity{
    /**
     * Title-bar fragment created in interfaceControlRoom and returned by getmHead.
     */
    private Head mHead;
    private Foot mFoot;
    /**
     * Body fragment; it also receives the forwarded right-first clicks and can be replaced with
     * setmContent.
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

            // Empty override, so this hook takes no action here.
            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
            }

            @Override
            public void onRightFirstClick() {
                // The field is read when the click happens, so a fragment set later through
                // setmContent is the one called. A null field simply drops the click.
                if (mContent != null) {
                    mContent.onCommenRightFirstClick();
                }
            }

            // Empty override: the left area is left as is.
            @Override
            protected void setRlLeft(RelativeLayout mRlLeft) {
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText( "班级学员详情" );
            }

            // Empty override: the badge view is left as is.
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
                // Shows the right-first area so its three-dot button is reachable.
                mRlRightFrist.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setRightFirstImg(ImageView mIvRightFirst) {
                mIvRightFirst.setImageResource(R.mipmap.img_right_three_point_white);
            }

            @Override
            protected void setRightSecondImg(ImageView mIvRightSecond) {
                // Sets a search icon on the right-second image, although the right-second area is
                // set to GONE just below.
                mIvRightSecond.setImageResource(R.mipmap.img_search);
            }

            @Override
            protected void setRlRightSecond(RelativeLayout mRlRightSecond) {
                mRlRightSecond.setVisibility(View.GONE);
            }
        };
        mContent = new ClazzStudentDetailFragment();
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
        // mFoot is never assigned in this class, so this returns null and no footer fragment is
        // supplied.
        return mFoot;
    }

    public Head getmHead() {
        return mHead;
    }

    public BaseFragment getmContent() {
        return mContent;
    }

    /**
     * Reassigns the field only and does not add the fragment to the layout. It does redirect
     * forwarded right-first clicks.
     */
    public void setmContent(BaseFragment mContent) {
        this.mContent = mContent;
    }
}
