/*
 * Assembles a screen whose header is an anonymous Head, with blue bars, a title taken from the
 * string resource clazz and the first right-hand area hidden. Its body is a
 * TrainManagementListFragment. Both objects are created in interfaceControlRoom and returned by
 * createHeadView and createBodyView, which give null before that method runs. A first right-button
 * click from the header is forwarded to the fragment in mContent at the moment of the click, and
 * setmContent can change that fragment.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.TrainManagementListFragment;
import com.dravirex.zhongqing.widget.BadgeView;

public class TrainManagementListActivity extends BaseActivity {

    private Head mHead;// 头显示屏
    private Foot mFoot;// 脚注显示屏

    /**
     * Null until interfaceControlRoom runs. The header's click handler and createBodyView read it.
     */
    private BaseFragment mContent;// 内容显示屏

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head() {

            @Override
            protected void setBgColor(RelativeLayout mRlstatues,
                                      RelativeLayout mRlContent) {
                // getResources here is inherited by the anonymous Head fragment, so the blue
                // colour is resolved through that fragment.
                mRlstatues.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
                mRlContent.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                // Unlike the literal titles on the sibling screens, this title is read from a
                // string resource id, so it can be changed in the resources without editing code.
                mTvTitle.setText(R.string.clazz);
            }

            @Override
            protected void setRightFirstImg(ImageView mIvRightFirst) {

            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                // GONE removes the first right-hand area from layout, which is why its image
                // setter above does nothing.
                mRlRightFrist.setVisibility(View.GONE);
            }

            @Override
            protected void setRlLeft(RelativeLayout mRlLeft) {

            }

            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {

            }

            @Override
            public void onRightFirstClick() {
                // The null guard skips forwarding while mContent is unset. The outer-instance read
                // picks up any replacement made through setmContent.
                if (null != TrainManagementListActivity.this.mContent) {
                    TrainManagementListActivity.this.mContent.onCommenRightFirstClick();
                }
            }

            @Override
            protected void setBadgeView(BadgeView mBadgeView) {

            }
        };

        //主体内容
        mContent = new TrainManagementListFragment();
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
        // Returns the mFoot field as it stands. This class never assigns that field itself.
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
     * Assigns only the reference. Later header clicks and createBodyView calls see the new value,
     * but the displayed body is not swapped.
     */
    public void setmContent(BaseFragment mContent) {
        this.mContent = mContent;
    }

}
