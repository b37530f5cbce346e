/*
 * Shows the host activity's "content" intent extra as the page's only text; a missing extra leaves
 * the text view empty.
 */
package com.dravirex.zhongqing.fragment;

import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;

/**
 * 说明页: 显示 "content" 的文字
 */
public class CommenIntroduceFragment extends BaseFragment {

    @Override
    protected int setResource() {
        return R.layout.fragment_commen_introduce;
    }

    @Override
    protected void initView() {
        ((TextView) view.findViewById(R.id.tv_content)).setText(getActivity().getIntent().getStringExtra("content"));
    }
}
