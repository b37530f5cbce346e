/*
 * Assembles the main screen for BaseActivity from three parts: a Head, a body fetched from
 * FragmentFactory for FRAGMENT_TAB0, and a Foot. The header's left area opens MyMessageActivity,
 * its left image becomes the ring icon with the count view shown, and a click on its right-hand
 * search image goes to the Foot's onFirstRightClick. Public getters expose all three parts, and
 * mCurrentPositon holds a position that callers store and read through its setter and getter.
 */
package com.dravirex.zhongqing.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.dravirex.MyMessageActivity;
import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.fragment.Foot;
import com.dravirex.zhongqing.fragment.FragmentFactory;
import com.dravirex.zhongqing.fragment.Head;

/**
 * 主页: Head、四个标签页的主体 (FragmentFactory) 与 Foot 标签栏; 打开时显示首页标签
 */
public class IndexActivity extends BaseActivity {

    private Head mHead;
    private BaseFragment mContent;
    private Foot mFoot;
    /**
     * Starts at 0, Java's int default; nothing in this class changes it except setmCurrentPositon.
     */
    private int mCurrentPositon;

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head() {
            @Override
            protected void setRlLeft(RelativeLayout mRlLeft) {
                mRlLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Activity has no startActivity overload that takes a Class, so this is
                        // BaseActivity's helper.
                        startActivity(MyMessageActivity.class);
                    }
                });
            }

            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {
                mIvLeftFirst.setVisibility(View.VISIBLE);
                mIvLeftFirst.setImageResource(R.mipmap.img_ring);
                // the unread count, as Foot's home tab head shows it
                mTvNum.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText(R.string.app_title);
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                mRlRightFrist.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setRightFirstImg(ImageView mIvRightFirst) {
                mIvRightFirst.setImageResource(R.mipmap.img_search);
            }

            @Override
            public void onRightFirstClick() {
                // mFoot is read when the click happens, so assigning it after mHead below is fine.
                mFoot.onFirstRightClick();
            }
        };
        mContent = FragmentFactory.getFragmentFactory().getHomeTabFragment(FragmentFactory.FRAGMENT_TAB0);
        mFoot = new Foot();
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
        return mFoot;
    }

    @Override
    public void onClick(View v) {

    }

    public Head getmHead() {
        return mHead;
    }

    /**
     * Returns the fragment stored in interfaceControlRoom; this class never reassigns mContent.
     */
    public BaseFragment getmContent() {
        return mContent;
    }

    public Foot getmFoot() {
        return mFoot;
    }

    public int getmCurrentPositon() {
        return mCurrentPositon;
    }

    public void setmCurrentPositon(int mCurrentPositon) {
        this.mCurrentPositon = mCurrentPositon;
    }
}
