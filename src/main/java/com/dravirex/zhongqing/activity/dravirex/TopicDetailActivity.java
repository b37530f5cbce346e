/*
 * Builds a topic detail screen from a Head title bar and a TopicDetaiFragment body, with no
 * footer. The title comes from a "title" extra in the launching intent. setBgColor is not
 * overridden here, so the bar keeps whatever colours Head applies by default. The create methods
 * return the fragments stored by interfaceControlRoom, and are null before it runs.
 */
package com.dravirex.zhongqing.activity.dravirex;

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
import com.dravirex.zhongqing.fragment.dravirex.TopicDetaiFragment;

public class TopicDetailActivity extends BaseActivity{
    /**
     * Title-bar fragment whose setTitle hook reads the launching intent.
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
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                mIvLeftFirst.setVisibility( View.VISIBLE );
            }
            @Override
            protected void setTitle(TextView mTvTitle) {
                // Starting from the unknown_type string means a launch without the extra still
                // shows a title. When the "title" extra exists, its string replaces that default.
                String title = getResources().getString(R.string.unknown_type);
                if( getActivity().getIntent().hasExtra( "title" ) ){
                    title = getActivity().getIntent().getStringExtra("title");
                }
                mTvTitle.setText( title );
            }

            /**
             * 右右侧区域，可由子类重写替换显示
             * @param mRlRightFrist
             */
            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                // Hides the right-hand area, so no right-side button appears.
                mRlRightFrist.setVisibility(View.GONE );
            }

        };
        mContent = new TopicDetaiFragment();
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
