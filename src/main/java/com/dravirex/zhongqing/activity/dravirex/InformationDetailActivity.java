/*
 * Shows an InformationDetailFragment under a head whose title is picked from intent extras, with
 * no foot. interfaceControlRoom builds both fragments, and the create*View overrides return them
 * to BaseActivity.
 */
package com.dravirex.zhongqing.activity.dravirex;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.fragment.Foot;
import com.dravirex.zhongqing.fragment.Head;
import com.dravirex.zhongqing.fragment.dravirex.InformationDetailFragment;

public class InformationDetailActivity extends BaseActivity {

    private Head mHead;
    private InformationDetailFragment mContent;
    private Foot mFoot;

    @Override
    protected void interfaceControlRoom() {
        mHead=new Head() {
            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                mIvLeftFirst.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                // Title precedence: a Constant.NAME extra always wins. Otherwise an int extra
                // "type" equal to 1 selects R.string.xueyuan, and any other or missing type keeps
                // R.string.zixun. For example, type=1 with no NAME gives xueyuan, and type=1 with
                // a NAME gives the NAME text.
                int name=R.string.zixun;
                if(getIntent().hasExtra("type")&&1==getIntent().getIntExtra("type",0)){
                    name=R.string.xueyuan;
                }
                if(getIntent().hasExtra(Constant.NAME)){
                    mTvTitle.setText(getIntent().getStringExtra(Constant.NAME));
                }else{
                    mTvTitle.setText(name);
                }
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                mRlRightFrist.setVisibility(View.GONE);
            }
        };
        mContent=new InformationDetailFragment();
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
        // No foot fragment is supplied for this screen.
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
