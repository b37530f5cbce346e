/*
 * Builds an add/edit screen from a blue Head title bar and an AddInformationFragment body, with no
 * footer. interfaceControlRoom creates both fragments and stores them in fields, which the create
 * methods hand to BaseActivity. Those methods return null until interfaceControlRoom has run. The
 * only mode switch here is the title, chosen by whether the launching intent carries a Constant.ID
 * extra.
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
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.fragment.AddInformationFragment;
import com.dravirex.zhongqing.fragment.Foot;
import com.dravirex.zhongqing.fragment.Head;

public class AddInformationActivity extends BaseActivity{
    /**
     * Title-bar fragment; its setTitle hook reads the activity's intent to pick between the add
     * and edit titles.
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
                /**
                 * 默认添加
                 */
                mTvTitle.setText( R.string.add_zixun);
                // Only the presence of the Constant.ID extra is checked, never its value. An
                // intent carrying that extra, whatever its value, replaces the add title set just
                // above with edit_zixun. Without the extra, add_zixun stays.
                if( getActivity().getIntent().hasExtra(Constant.ID) ){
                    mTvTitle.setText( R.string.edit_zixun);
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
        mContent = new AddInformationFragment();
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
