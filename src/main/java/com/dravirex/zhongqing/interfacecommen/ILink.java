/*
 * Contract for placing a page's head, body and foot fragments into an activity.
 */
package com.dravirex.zhongqing.interfacecommen;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * 把头部、主体、底部 Fragment 装入页面
 */
public interface ILink {

    void link(Fragment fragment, Fragment fragment2, Fragment fragment3, Activity activity);
}
