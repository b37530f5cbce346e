/*
 * Shows a SingItemListFragment under a head whose title comes from the intent's "title" extra,
 * with a resource fallback and no foot. interfaceControlRoom builds both fragments, and the
 * create*View overrides return them to BaseActivity.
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
import com.dravirex.zhongqing.fragment.dravirex.SingItemListFragment;

public class SingleItemListActivity extends BaseActivity {

    private Head mHead;
    private BaseFragment mContent;
    private Foot mFoot;

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head() {
            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                mIvLeftFirst.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                // The title starts as R.string.weishibie and is replaced by the "title" extra when
                // one is present. getActivity() here is the activity hosting the Head fragment, so
                // the extra is read from this screen's launching intent.
                String title = getResources().getString(R.string.weishibie);
                if (getActivity().getIntent().hasExtra("title"))
                    title = getActivity().getIntent().getStringExtra("title");
                mTvTitle.setText(title);
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                mRlRightFrist.setVisibility(View.GONE);
            }
        };
        mContent = new SingItemListFragment();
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
