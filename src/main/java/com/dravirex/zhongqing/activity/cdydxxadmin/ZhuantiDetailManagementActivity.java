/*
 * Builds the "专题详情" screen: interfaceControlRoom creates an anonymous Head with blue bars and a
 * ZhuantiDetailManagementFragment as the body, and createHeadView and createBodyView return them.
 * Both right-hand areas are set to GONE here, so the three-dot and search images are assigned but
 * never shown. The right-first click handler still forwards to the current mContent if the header
 * calls it. setmContent can replace the fragment that receives that call.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.ZhuantiDetailManagementFragment;
import com.dravirex.zhongqing.widget.BadgeView;

/**
 * 专题详情（管理员端）
 *
 */
public class ZhuantiDetailManagementActivity extends BaseActivity {

    private Head mHead;// 头显示屏
    private Foot mFoot;// 脚注显示屏

    /**
     * Null before interfaceControlRoom runs. After that, it holds the body fragment read by
     * createBodyView and the header's click handler.
     */
    private BaseFragment mContent;// 内容显示屏

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head() {

            @Override
            protected void setBgColor(RelativeLayout mRlstatues,
                                      RelativeLayout mRlContent) {
                // getResources inside the anonymous Head resolves to the fragment's inherited
                // method, not the activity's.
                mRlstatues.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
                mRlContent.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText("专题详情");
            }

            @Override
            protected void setRightFirstImg(ImageView mIvRightFirst) {
                // Assigned even though setRlRightFrist below hides this area, so the image does
                // not appear on this screen.
                mIvRightFirst.setImageResource(R.mipmap.img_right_three_point_white);

            }

            @Override
            protected void setRightSecondImg(ImageView mIvRightSecond) {
                mIvRightSecond.setImageResource(R.mipmap.img_search);
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                // Unlike the sibling management screens, the first right area is GONE here as
                // well, which leaves no right-hand control visible in this header.
                mRlRightFrist.setVisibility(View.GONE);
            }

            @Override
            protected void setRlRightSecond(RelativeLayout mRlRightSecond) {
                // The second area is also GONE, so the search image set above is not displayed
                // either.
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
                // The guard skips forwarding when mContent is null. The field is read through the
                // outer activity at call time, so a fragment set later receives the call.
                if (null != ZhuantiDetailManagementActivity.this.mContent) {
                    ZhuantiDetailManagementActivity.this.mContent.onCommenRightFirstClick();
                }
            }

            @Override
            protected void setBadgeView(BadgeView mBadgeView) {

            }
        };

        mContent = new ZhuantiDetailManagementFragment();
    }

    @Override
    public Fragment createHeadView() {
        // Returns null if interfaceControlRoom has not yet built the header.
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
     * Replaces only the reference that click forwarding and createBodyView read. The body already
     * shown is not changed.
     */
    public void setmContent(BaseFragment mContent) {
        this.mContent = mContent;
    }

}
