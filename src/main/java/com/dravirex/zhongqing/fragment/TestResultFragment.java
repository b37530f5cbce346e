/*
 * Shows a submitted test's score from the "total_sorce" extra. It also shows the used time,
 * formatted by ExamResultFragment.cal from the used-time extra read as whole seconds.
 */
package com.dravirex.zhongqing.fragment;

import android.content.Intent;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.fragment.dravirex.ExamResultFragment;

/**
 * 测试结果: 交卷后得到的总分 "total_sorce" 和用时 (秒)
 */
public class TestResultFragment extends BaseFragment {

    @Override
    protected int setResource() {
        return R.layout.fragment_test_result;
    }

    @Override
    protected void initView() {
        // Both values come from the host activity's intent and are not updated afterwards.
        Intent intent = getActivity().getIntent();
        ((TextView) view.findViewById(R.id.tv_get_scores)).setText(intent.getStringExtra("total_sorce") + "分");
        ((TextView) view.findViewById(R.id.tv_used_time)).setText(ExamResultFragment.cal(Integer.parseInt(intent.getStringExtra(Constant.USEDTIME))));
    }
}
