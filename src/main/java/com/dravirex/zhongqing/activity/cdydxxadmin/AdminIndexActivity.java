/*
 * Builds the admin console screen from a blue Head title bar and an AdminIndexNewFragment body,
 * with no footer. interfaceControlRoom creates both fragments and keeps them in fields. The create
 * methods return those fields to BaseActivity, so they are null before interfaceControlRoom runs.
 * Besides the title, the bar shows the left-first image and assigns a mail icon to the right-first
 * image.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.AdminIndexNewFragment;

public class AdminIndexActivity extends BaseActivity{
    /**
     * Title-bar fragment configured through the overridden Head hooks below.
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
                // Makes the left-first image visible in the title bar.
                mIvLeftFirst.setVisibility( View.VISIBLE );
            }
            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText( R.string.console );
            }

            /**
             * 右右侧区域，可由子类重写替换显示
             * @param mRlRightFrist
             */
            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                // Sets the right-first area to GONE, independent of the icon assigned in
                // setRightFirstImg.
                mRlRightFrist.setVisibility( View.GONE );
            }

            @Override
            protected void setRightFirstImg(ImageView mIvRightFirst) {
                // Gives the right-first image view the admin mail icon; setRlRightFrist above
                // separately sets the right-first area to GONE.
                mIvRightFirst.setImageResource( R.mipmap.img_admin_mail );
            }
        };
        mContent = new AdminIndexNewFragment();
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
