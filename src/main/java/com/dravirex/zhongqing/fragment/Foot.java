/*
 * Drives the bottom tab bar of IndexActivity: checking a radio button swaps the fragment in the
 * activity's base_body container and rebuilds the shared Head view to match that tab.
 * onCheckedChanged first runs the network check. If the check fails, it puts back the last checked
 * tab with the listener detached. If it passes, it takes the tab's fragment from FragmentFactory,
 * replaces the body, calls setHeadStatues with the tab index and reports that index to the
 * activity. initOther must run before any tab change, because it fetches the activity, its Head
 * and its current content; mLastCheckedId, mIsCommit and mContent carry state between calls.
 */
package com.dravirex.zhongqing.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.IndexActivity;
import com.dravirex.zhongqing.activity.SearchActivity;
import com.dravirex.zhongqing.activity.SettingActivity;
import com.dravirex.zhongqing.activity.dravirex.MyMessageActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.util.LogUtil;

public class Foot extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
	/**
	 * Host activity, cast in initOther, so this fragment only works inside an IndexActivity; any
	 * other host throws ClassCastException there.
	 */
	private IndexActivity mActivity;
	private BaseFragment mFragment;
	/**
	 * Fragment currently shown in base_body; seeded from the activity and replaced only after a
	 * committed tab switch.
	 */
	private BaseFragment mContent;

    /* 传递进来的头部HEAD*/
    private Head mHead;

    @Bind(R.id.rg_tab)
    public RadioGroup mRadioGroup;
    @Bind(R.id.rl_foot_container)
    RelativeLayout mRlFootContainer;
    private Intent intent;
    @Bind(R.id.rb_first)
    RadioButton mRbFirst;


    private Ridirect2HomeBroardCastReceiver mRidirect2HomeReceiver;

    /**
     * Gates the commit in onCheckedChanged; starts true and is set true again on every activity
     * result.
     */
    private Boolean mIsCommit = true;

    /**
     * Tab id to restore when the network check fails; -1 means none was known, and
     * RadioGroup.check(-1) clears the selection.
     */
    private int mLastCheckedId = -1;


    @Override
    protected int setResource() {
        return R.layout.fragment_foot;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initOther() {
        super.initOther();

		//为底部栏添加监听
        mLastCheckedId = mRadioGroup.getCheckedRadioButtonId();
        mRadioGroup.setOnCheckedChangeListener(this);
        mActivity = (IndexActivity) getActivity();
        mHead = mActivity.getmHead();
        mContent= mActivity.getmContent();
    }

    /**
     * Checks the group's second child (index 1), which fires onCheckedChanged exactly like a user
     * tap, network check included.
     */
    public void onFirstRightClick() {
        ((RadioButton) mRadioGroup.getChildAt(1)).setChecked(true);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!doNetConnectionValiadation()) {
            // The listener is detached while reverting so that check() does not re-enter this
            // method and run the network check again for the old tab.
            mRadioGroup.setOnCheckedChangeListener(null);
            mRadioGroup.check(mLastCheckedId);
            mRadioGroup.setOnCheckedChangeListener(this);
        } else {
            mLastCheckedId = checkedId;
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            // Each case fetches the tab's fragment, replaces base_body, sets up the header with
            // the same index and tells the activity. For example, rb_third gives FRAGMENT_TAB2, so
            // a fresh IndexMyCourseFragment is shown and the header is built for case 2.
            switch (checkedId) {
                case R.id.rb_first:
                    mFragment = FragmentFactory.getFragmentFactory().getHomeTabFragment(FragmentFactory.FRAGMENT_TAB0);
                    fragmentTransaction.replace(R.id.base_body, mFragment);
                    setHeadStatues(0);
                    mActivity.setmCurrentPositon(0);

                    break;
                case R.id.rb_secound:
                    mFragment = FragmentFactory.getFragmentFactory().getHomeTabFragment(FragmentFactory.FRAGMENT_TAB1);
                    fragmentTransaction.replace(R.id.base_body, mFragment);
                    setHeadStatues(1);
                    mActivity.setmCurrentPositon(1);

                    break;
                case R.id.rb_third:
                    mFragment = FragmentFactory.getFragmentFactory().getHomeTabFragment(FragmentFactory.FRAGMENT_TAB2);
                    fragmentTransaction.replace(R.id.base_body, mFragment);
                    setHeadStatues(2);
                    mActivity.setmCurrentPositon(2);

                    break;
                case R.id.rb_four:
                    mFragment = FragmentFactory.getFragmentFactory().getHomeTabFragment(FragmentFactory.FRAGMENT_TAB3);
                    fragmentTransaction.replace(R.id.base_body, mFragment);
                    setHeadStatues(3);
                    mActivity.setmCurrentPositon(3);
                    break;
                // An id outside the four tabs leaves the transaction empty, but the commit below
                // still runs and mContent takes whatever mFragment held before.
                default:
                    break;
            }
            // mContent is updated only together with a commit, so it tracks what the body actually
            // shows.
            if (mIsCommit) {
                fragmentTransaction.commit();
                mContent=mFragment;
            }

        }

    }

    /**
     * 动态改变Head布局
     */
    private void setHeadStatues(int numZero) {
        // Tabs 0 and 1 show the header content bar and tabs 2 and 3 hide it. Every case installs
        // its own click listeners, replacing the previous tab's, so a header click always runs the
        // action of the tab now selected.
        switch (numZero) {
            case 0:
                //设置根容器的可见性
                mHead.mRlContent.setVisibility(View.VISIBLE);

                //设置左边第一条
                mHead.mRlLeftFirst.setVisibility(View.VISIBLE);
                mHead.mTvNum.setVisibility(View.VISIBLE);
                mHead.mTvTitle.setText(R.string.app_title);
                mHead.mIvLeftFirst.setImageResource(R.mipmap.img_ring);


                // Opens the message screen only when the network check passes.
                mHead.mRlLeftFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳到消息界面
                        if (doNetConnectionValiadation()) {
                            startActivity(MyMessageActivity.class);
                        }

                    }
                });

                mHead.mRlRightFirst.setVisibility(View.VISIBLE);
                mHead.mIvRightFirst.setImageResource(R.mipmap.img_search);
                // In the first tab, the right icon switches the bar to the group's second child
                // through onFirstRightClick.
                mHead.mRlRightFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFirstRightClick();
                        if (doNetConnectionValiadation()) {
                        }
                    }
                });
                // The status strip and the content bar get the same red in every case.
                mHead.mRlstatues.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.base_color_red));
                mHead.mRlContent.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.base_color_red));
                mHead.mIvArrow.setVisibility(View.GONE);

                break;
            case 1:
                //设置根View的可见性
                mHead.mRlContent.setVisibility(View.VISIBLE);
                mHead.mRlLeftFirst.setVisibility(View.GONE);
                mHead.mTvNum.setVisibility(View.GONE);

                mHead.mTvTitle.setText(R.string.course_center);
                mHead.mIvLeftFirst.setImageResource(R.mipmap.img_search);
                mHead.mRlLeftFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳到搜索界面
                        startActivity(SearchActivity.class);

                    }
                });
                mHead.mRlRightFirst.setVisibility(View.GONE);
                mHead.mIvArrow.setVisibility(View.GONE);
                mHead.mRlstatues.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.base_color_red));
                mHead.mRlContent.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.base_color_red));
                break;
            case 2:
                // The content bar is hidden for this tab, but the title, icons and colours are
                // still set, so they are ready if the bar is shown again.
                mHead.mRlContent.setVisibility(View.GONE);

                //设置左边第一条
                mHead.mRlLeftFirst.setVisibility(View.GONE);
                mHead.mTvNum.setVisibility(View.GONE);
                mHead.mTvTitle.setText(R.string.exercise_challenge);
                mHead.mIvLeftFirst.setImageResource(R.mipmap.img_search);
                mHead.mRlLeftFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳到搜索界面
                        startActivity(SearchActivity.class);

                    }
                });
                mHead.mRlRightFirst.setVisibility(View.GONE);
                mHead.mRlstatues.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.base_color_red));
                mHead.mRlContent.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.base_color_red));
                break;
            case 3:
                mHead.mRlContent.setVisibility(View.GONE);


                //清除标题
                mHead.mTvTitle.setText("");
                //设置不可见与布局
                mHead.mTvNum.setVisibility(View.GONE);
                mHead.mIvArrow.setVisibility(View.GONE);
                mHead.mRlLeftFirst.setVisibility(View.GONE);

                mHead.mRlRightFirst.setVisibility(View.VISIBLE);
                mHead.mIvRightFirst.setImageResource(R.mipmap.img_setting);
                mHead.mRlRightFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳到设置界面
                        startActivity(SettingActivity.class);

                    }
                });

                mHead.mRlstatues.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.base_color_red));
                mHead.mRlContent.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.base_color_red));
                break;
        }
    }

    /**
     * 有消息数目时显示消息徽章
     */
    private void initBadgeView() {
        // Only ever makes the badge visible; a zero count leaves its visibility as it was.
        if (mHead.mBadgeView.getBadgeCount() != 0) {
            mHead.mBadgeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only when a receiver exists; unregistering one that was never registered
        // throws IllegalArgumentException.
        if (mRidirect2HomeReceiver != null) {
            getActivity().unregisterReceiver(mRidirect2HomeReceiver);
        }
    }

    /**
     * On any broadcast it calls finish() and then starts IndexActivity again.
     */
    class Ridirect2HomeBroardCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i("接受到了重定向广播");
            finish();
            startActivity(IndexActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mIsCommit = true;
        // Result code 1 selects the group's fifth child (index 4), which goes through
        // onCheckedChanged like a user tap.
        if (resultCode == 1) {
            RadioButton rb = (RadioButton) mRadioGroup.getChildAt(4);
            rb.setChecked(true);
        }
    }


    /**
     * Hides the whole bar with GONE, so it frees its layout space; passing a null Boolean throws
     * on unboxing.
     */
    public void setIsVisible(Boolean isVisible) {
        mRlFootContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

}
