/*
 * Puts together the student list screen: interfaceControlRoom makes an anonymous Head with a blue
 * bar, the title "学员管理" and no first right-hand area, then creates a StudentManagementListFragment
 * as the body. createHeadView and createBodyView hand those two objects back, so they give null
 * until interfaceControlRoom has run. The header's right-first click is passed on to the fragment
 * currently stored in mContent, and setmContent can change that fragment.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.StudentManagementListFragment;
import com.dravirex.zhongqing.widget.BadgeView;

/**
 * 学员管理控制屏
 *
 */
public class StudentManagementListActivity extends BaseActivity {

    private Head mHead;// 头显示屏
    private Foot mFoot;// 脚注显示屏

    /**
     * Shared by the header's click handler, createBodyView and the getter and setter. It is null
     * before interfaceControlRoom assigns it.
     */
    private BaseFragment mContent;// 内容显示屏

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head() {

            @Override
            protected void setBgColor(RelativeLayout mRlstatues,
                                      RelativeLayout mRlContent) {
                // getResources here is the one the Head fragment inherits, since the anonymous
                // class has that method in scope before the activity's.
                mRlstatues.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
                mRlContent.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText("学员管理");
            }

            @Override
            protected void setRightFirstImg(ImageView mIvRightFirst) {

            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                // The right area is set to GONE, so it takes no space. Its image setter above is
                // left empty because the area is not shown.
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
                // The field is read through the outer activity on every click, not captured once.
                // The guard skips the call while mContent is null.
                if (null != StudentManagementListActivity.this.mContent) {
                    StudentManagementListActivity.this.mContent.onCommenRightFirstClick();
                }
            }

            @Override
            protected void setBadgeView(BadgeView mBadgeView) {

            }
        };

        //主体内容
        mContent = new StudentManagementListFragment();
    }

    @Override
    public Fragment createHeadView() {
        // Gives back the header made in interfaceControlRoom, or null if that method has not run
        // yet.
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
     * Changes only the stored reference. Later header clicks and later createBodyView calls see
     * the new fragment, but a body already displayed is not replaced.
     */
    public void setmContent(BaseFragment mContent) {
        this.mContent = mContent;
    }

}
