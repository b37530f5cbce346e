/*
 * Hosts an exam screen with an ExamNewFragment body and, only when the intent has no "data" extra,
 * an ExamFootNew foot. mHead is never assigned, so no head fragment is supplied. The back key goes
 * to the body fragment instead of the default handling.
 */
package com.dravirex.zhongqing.activity.dravirex;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.fragment.Head;
import com.dravirex.zhongqing.fragment.dravirex.ExamFootNew;
import com.dravirex.zhongqing.fragment.dravirex.ExamNewFragment;

public class ExamNewActivity extends BaseActivity {
    private Head mHead;
    private ExamNewFragment mContent;
    private ExamFootNew mFoot;
    /**
     * 已用时间, ExamFootNew 交卷时上报
     */
    public int total_time;

    @Override
    protected void interfaceControlRoom() {
        mContent = new ExamNewFragment();
        // a finished paper opened for review ("data") gets no foot: the foot hands in a paper being taken
        if (!getIntent().hasExtra("data")) {
            mFoot = new ExamFootNew();
        }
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

    public ExamNewFragment getmContent() {
        return mContent;
    }

    public void setmContent(ExamNewFragment mContent) {
        this.mContent = mContent;
    }

    /**
     * Returns null in the same case as createFootView, so callers need a null check.
     */
    public ExamFootNew getmFoot() {
        return mFoot;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isback=false;
        // the back key is always handed to the exam fragment
        if (keyCode == KeyEvent.KEYCODE_BACK && mContent != null) {
            // The fragment's return value is ignored; returning true without calling super
            // consumes the key event, so leaving the screen is left to the fragment.
            mContent.onBackPressed();
            isback = true;
        } else {
            // Other keys, or back while mContent is null, get the default handling.
            isback = super.onKeyDown(keyCode, event);
        }
        return isback;
    }
}
