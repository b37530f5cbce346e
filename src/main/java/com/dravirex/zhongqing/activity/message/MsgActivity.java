/*
 * Shows a two-tab message screen: a ViewPager holds a message fragment and a reminder fragment,
 * while two header labels and a sliding indicator image mark the current tab. The indicator is
 * sized to half the screen width, and its left margin is set to either 0 or one half-width, both
 * when a label is tapped and as pages scroll. onPageSelected recolors the labels and records
 * mCurrentPageIndex, which onPageScrolled reads to place the indicator.
 */
package com.dravirex.zhongqing.activity.message;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A single onClick switch handles the back button and both tab labels.
 */
public class MsgActivity extends FragmentActivity implements View.OnClickListener {

    private TextView mTextViewMsg;
    private TextView mTextViewRemind;
    private ImageView mTabline;
    /**
     * Half the screen width in pixels, used as the indicator width and as the second tab's left
     * margin.
     */
    private int mScreen1_2;
    private int mCurrentPageIndex;// 当前页面，从0开始计数
    public RelativeLayout mBack;

    private ViewPager mViewPager;
    private List<Fragment> mDatas;
    private FragmentPagerAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_msg);
        // The tab line is set up first so that mTabline and mScreen1_2 are ready before the
        // pager's listeners can use them.
        initTabLine();
        initView();
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 将指示条宽度初始化为屏幕宽度的一半
     */

    private void initTabLine() {
        mTabline = (ImageView) findViewById(R.id.cursor);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Example: a 1080-pixel-wide display gives 540, so the indicator covers one of the two
        // label halves.
        mScreen1_2 = outMetrics.widthPixels / 2;

        ViewGroup.LayoutParams lp = mTabline.getLayoutParams();
        lp.width = mScreen1_2;
        mTabline.setLayoutParams(lp);
    }


    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        mTextViewMsg = (TextView) findViewById(R.id.msg_msg);
        mTextViewRemind = (TextView) findViewById(R.id.msg_remind);
        mTextViewMsg.setOnClickListener(this);
        mTextViewRemind.setOnClickListener(this);
        mBack = (RelativeLayout) findViewById(R.id.msg_btn_back);
        mBack.setOnClickListener(this);

        // The order of mDatas fixes the page index: 0 is messages and 1 is reminders, matching the
        // label cases in onClick.
        mDatas = new ArrayList<Fragment>();
        MsgFragment tab01 = new MsgFragment();

        RemindFragment tab02 = new RemindFragment();

        mDatas.add(tab01);
        mDatas.add(tab02);


        // The adapter serves the prebuilt fragments from mDatas rather than creating new ones per
        // position.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public Fragment getItem(int arg0) {
                return mDatas.get(arg0);
            }
        };
        mViewPager.setAdapter(mAdapter);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Both labels return to grey before the selected one is colored blue.
                resetTextView();
                switch (position) {
                    case 0:
                        mTextViewMsg.setTextColor(Color.parseColor("#258cd1"));
                        break;
                    case 1:
                        mTextViewRemind.setTextColor(Color.parseColor("#258cd1"));
                        break;
                }
                mCurrentPageIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPx) {

                // The cast requires the indicator's parent to be a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabline
                        .getLayoutParams();
                // Only position 0 moves the indicator, snapping it to mCurrentPageIndex times half
                // the width: with 1080 px, that is 0 on the first page and 540 on the second, with
                // no in-between values.
                if (mCurrentPageIndex == 0 && position == 0) {
                    lp.leftMargin = mCurrentPageIndex * mScreen1_2;
                } else if (mCurrentPageIndex == 1 && position == 0) {
                    lp.leftMargin = mCurrentPageIndex * mScreen1_2;
                }
                mTabline.setLayoutParams(lp);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }


    protected void resetTextView() {
        mTextViewRemind.setTextColor(Color.parseColor("#666666"));
        mTextViewMsg.setTextColor(Color.parseColor("#666666"));

    }

    @Override
    public void onClick(View v) {

        // Same LinearLayout cast as in onPageScrolled.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabline
                .getLayoutParams();

        switch (v.getId()) {

            case R.id.msg_btn_back:
                finish();
                break;
            case R.id.msg_msg:
                mTextViewMsg.setTextColor(Color.parseColor("#258cd1"));
                // Tapping a label sets its color and the indicator directly; when the page
                // changes, setCurrentItem then fires onPageSelected, which resets and recolors the
                // labels.
                lp.leftMargin = 0;
                mTabline.setLayoutParams(lp);
                mViewPager.setCurrentItem(0);
                break;

            case R.id.msg_remind:
                mTextViewRemind.setTextColor(Color.parseColor("#258cd1"));
                lp.leftMargin = mScreen1_2;
                mTabline.setLayoutParams(lp);
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }


}
