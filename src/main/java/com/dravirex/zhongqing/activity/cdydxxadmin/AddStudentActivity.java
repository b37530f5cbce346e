/*
 * Builds the user add/edit screen from a blue Head title bar and an AddStudentNewFragment body,
 * with no footer. interfaceControlRoom creates and stores both fragments, and the create methods
 * return those fields, which are null before it runs. The title depends on an int "type" extra in
 * the launching intent: 0 means add and 1 means edit.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.AddStudentNewFragment;

/**
 * 用户添加/编辑界面
 */
public class AddStudentActivity extends BaseActivity{
    /**
     * Title-bar fragment whose setTitle hook decodes the "type" intent extra.
     */
    private Head mHead;
    private Foot mFoot;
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
                mRlstatues.setBackgroundColor( getResources().getColor( R.color.base_color_blue ) );
                mRlContent.setBackgroundColor( getResources().getColor( R.color.base_color_blue ) );
            }

            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                mIvLeftFirst.setVisibility( View.VISIBLE );
            }
            @Override
            protected void setTitle(TextView mTvTitle) {
                // A missing "type" extra gives unknown_type. When the extra is present, 0 gives
                // add_user and 1 gives edit_user. Any other value, such as 2, matches neither
                // branch, so the title is left as Head set it.
                if( getIntent().hasExtra( "type" ) ){
                    // The -1 default matches neither 0 nor 1, so an extra that cannot be read as
                    // an int also leaves the title unchanged.
                    if( getIntent().getIntExtra( "type", -1 ) == 0 ){
                        mTvTitle.setText( R.string.add_user );
                    }
                    else if( 1 == getIntent().getIntExtra( "type", -1 ) ){
                        mTvTitle.setText( R.string.edit_user );
                    }
                }
                else{
                    mTvTitle.setText( R.string.unknown_type );
                }
            }

            /**
             * 右右侧区域，可由子类重写替换显示
             * @param mRlRightFrist
             */
            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                // Hides the right-hand area, so no right-side button appears.
                mRlRightFrist.setVisibility( View.GONE );
            }

        };
        mContent = new AddStudentNewFragment();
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
        // Returning null means no footer fragment is shown.
        return null;
    }
}
