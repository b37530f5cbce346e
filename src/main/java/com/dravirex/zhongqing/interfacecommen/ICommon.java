/*
 * Contract for a page built from head, body and foot fragments, with layout setup, starting
 * another activity, and hiding or showing views.
 */
package com.dravirex.zhongqing.interfacecommen;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 页面公共行为: 创建头部、主体、底部 Fragment, 设置布局, 跳转与显示隐藏
 */
public interface ICommon {

    Fragment createHeadView();

    Fragment createBodyView();

    Fragment createFootView();

    void startActivity(Class TotalActivity);

    void common(Activity activity);

    void HideView(View view);

    void ShowView(View view);
}
