/*
 * Hands BaseActivity only a body, an ExerciseChallengeDetailFragment built in
 * interfaceControlRoom; no header is overridden, and the field is typed as the BaseFragment base.
 */
package com.dravirex.zhongqing.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.fragment.ExerciseChallengeDetailFragment;

/**
 * 习题挑战: ExerciseChallengeDetailFragment 自带头部, 模式取自 int "type" (0 攻擂 1 闯关 2 人机对战)
 */
public class ExerciseChallengeDetailActivity extends BaseActivity {

    private BaseFragment mContent;

    @Override
    protected void interfaceControlRoom() {
        mContent = new ExerciseChallengeDetailFragment();
    }

    /**
     * Returns null if interfaceControlRoom has not yet run.
     */
    @Override
    public Fragment createBodyView() {
        return mContent;
    }

    @Override
    public void onClick(View v) {

    }
}
