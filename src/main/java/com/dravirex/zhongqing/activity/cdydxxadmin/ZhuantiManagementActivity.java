/*
 * Assembles the "专题管理" screen from an anonymous Head and a ZhuantiManagementFragment body, both
 * created in interfaceControlRoom and handed out by createHeadView and createBodyView. The header
 * has blue bars and shows the first right-hand area with a three-dot image. It hides the second
 * area, which still receives a search image. The first right button's click goes to whatever
 * fragment mContent holds at that moment. setmContent changes that target, and the getters expose
 * the header and body.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.ZhuantiManagementFragment;
import com.dravirex.zhongqing.widget.BadgeView;

public class ZhuantiManagementActivity extends BaseActivity {

    private Head mHead;// 头显示屏
    private Foot mFoot;// 脚注显示屏

    /**
     * Null until interfaceControlRoom runs. The header's click handler reads it on each press, and
     * createBodyView returns it.
     */
    private BaseFragment mContent;// 内容显示屏

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head() {

            @Override
            protected void setBgColor(RelativeLayout mRlstatues,
                                      RelativeLayout mRlContent) {
                // The anonymous Head inherits getResources, so that method, not the activity's,
                // supplies the colour.
                mRlstatues.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
                mRlContent.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText("专题管理");
            }

            @Override
            protected void setRightFirstImg(ImageView mIvRightFirst) {
                // This image is visible, because setRlRightFrist sets its area to VISIBLE.
                mIvRightFirst.setImageResource(R.mipmap.img_right_three_point_white);

            }

            @Override
            protected void setRightSecondImg(ImageView mIvRightSecond) {
                // Loaded, but setRlRightSecond hides its container with GONE, so the search image
                // stays off screen.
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

            // Empty, so this screen makes no change to the left-hand area.
            @Override
            protected void setRlLeft(RelativeLayout mRlLeft) {
            }

            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {

            }

            @Override
            public void onRightFirstClick() {
                // The guard avoids calling into a null field. Because the field is read through
                // the outer activity at click time, a fragment installed with setmContent gets
                // later clicks.
                if (null != ZhuantiManagementActivity.this.mContent) {
                    ZhuantiManagementActivity.this.mContent.onCommenRightFirstClick();
                }
            }

            @Override
            protected void setBadgeView(BadgeView mBadgeView) {

            }
        };

        mContent = new ZhuantiManagementFragment();
    }

    @Override
    public Fragment createHeadView() {
        // Null if requested before interfaceControlRoom has created the header.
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
     * Updates only the field. Later clicks and createBodyView calls use the new fragment, but the
     * body already on screen is not replaced.
     */
    public void setmContent(BaseFragment mContent) {
        this.mContent = mContent;
    }

}
