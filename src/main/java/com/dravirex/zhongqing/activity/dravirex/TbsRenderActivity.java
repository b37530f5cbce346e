/*
 * Shows a TbsRenderFragment under a head with a fixed default title that the "title" intent extra
 * can replace, with no foot. interfaceControlRoom builds both fragments, and the create*View
 * overrides return them to BaseActivity.
 */
package com.dravirex.zhongqing.activity.dravirex;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.fragment.Foot;
import com.dravirex.zhongqing.fragment.Head;
import com.dravirex.zhongqing.fragment.dravirex.TbsRenderFragment;

public class TbsRenderActivity extends BaseActivity {
    private Head mHead;
    private TbsRenderFragment mContent;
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
                // The fixed title is set first and is then overwritten when the intent has a
                // "title" extra, so the extra always wins when present.
                mTvTitle.setText("文件浏览");
                if(getActivity().getIntent().hasExtra("title")){
                    mTvTitle.setText(getActivity().getIntent().getStringExtra("title"));
                }
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                // Hidden with GONE, so the right-first area takes no space in the bar.
                mRlRightFrist.setVisibility(View.GONE);
            }
        };
        mContent=new TbsRenderFragment();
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
        // Null means this screen supplies no foot fragment.
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
