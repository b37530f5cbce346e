/*
 * Builds the class-edit screen from two fragments. interfaceControlRoom creates an anonymous blue
 * Head title bar and an AddClazzFragment body and stores them in fields. BaseActivity then gets
 * those stored instances back through createHeadView and createBodyView. No footer is supplied.
 * Because the create methods only return fields, they yield null if called before
 * interfaceControlRoom has run.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.AddClazzFragment;

/**
 * 班级编辑界面
 */
public class AddClazzActivity extends BaseActivity{
    /**
     * Title-bar fragment: an anonymous Head subclass whose overridden hooks set its colours, title
     * and which areas are visible.
     */
    private Head mHead;
    private Foot mFoot;
    private BaseFragment mContent;

    /**
     * Empty body, so any click delivered to the activity itself is ignored.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head(){

            @Override
            protected void setBgColor(RelativeLayout mRlstatues, RelativeLayout mRlContent) {
                // The status area and the content bar get the same blue, so the two read as one
                // strip.
                mRlstatues.setBackgroundColor( getResources().getColor( R.color.base_color_blue ) );
                mRlContent.setBackgroundColor( getResources().getColor( R.color.base_color_blue ) );
            }

            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                mIvLeftFirst.setVisibility( View.VISIBLE );
            }
            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText( R.string.edit_clazz );
            }

            /**
             * 右右侧区域，可由子类重写替换显示
             * @param mRlRightFrist
             */
            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                // Hides the right-hand area, so this screen's bar has no right-side button.
                mRlRightFrist.setVisibility( View.GONE );
            }

        };
        mContent = new AddClazzFragment();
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
        // Returning null means this screen has no footer fragment.
        return null;
    }
}
