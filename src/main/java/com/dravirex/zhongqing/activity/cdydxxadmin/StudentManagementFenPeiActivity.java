/*
 * Builds a screen from a customised Head fragment and a StudentManagementFenPeiFragment body, both
 * created in interfaceControlRoom and returned by createHeadView and createBodyView. The header
 * paints its status and content bars blue, shows the fixed title "分配到" and hides the first
 * right-hand button area. Clicks on that header button are forwarded to whatever mContent holds at
 * click time, so a fragment passed to setmContent becomes their target.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.StudentManagementFenPeiFragment;
import com.dravirex.zhongqing.widget.BadgeView;

/**
 * 学员分配控制屏
 *
 */
public class StudentManagementFenPeiActivity extends BaseActivity {

    private Head mHead;// 头显示屏
    private Foot mFoot;// 脚注显示屏

    /**
     * Starts null and is filled in by interfaceControlRoom. The header's click handler and
     * createBodyView both read it.
     */
    private BaseFragment mContent;// 内容显示屏

    @Override
    protected void interfaceControlRoom() {
        // Inside this anonymous subclass, getResources resolves to the Head fragment's own
        // inherited method, not the activity's, so the blue colour is looked up through that
        // fragment.
        mHead = new Head() {

            @Override
            protected void setBgColor(RelativeLayout mRlstatues,
                                      RelativeLayout mRlContent) {
                mRlstatues.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
                mRlContent.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText("分配到");
            }

            @Override
            protected void setRightFirstImg(ImageView mIvRightFirst) {

            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                // GONE removes the area from layout as well as hiding it. The empty
                // setRightFirstImg above leaves the image in that area as it is.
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
                // The null check covers a click that arrives while the field is unset. Going
                // through the outer instance reads the current field value, so a fragment swapped
                // in later receives the click.
                if (null != StudentManagementFenPeiActivity.this.mContent) {
                    StudentManagementFenPeiActivity.this.mContent.onCommenRightFirstClick();
                }
            }

            @Override
            protected void setBadgeView(BadgeView mBadgeView) {

            }
        };

        //主体内容
        mContent = new StudentManagementFenPeiFragment();
    }

    @Override
    public Fragment createHeadView() {
        // Returns null if called before interfaceControlRoom has created the header.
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
     * Only reassigns the field. That changes which fragment gets header clicks, and what a later
     * createBodyView call returns, but it does not replace a body that is already on screen.
     */
    public void setmContent(BaseFragment mContent) {
        this.mContent = mContent;
    }

}
