/*
 * Singleton stack of open activities; exit() finishes them from the most recently added down until
 * the stack is empty.
 */
package com.dravirex.zhongqing.manager;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 活动管理器: 记录打开的页面, exit() 关闭全部
 */
public class ActivityManager {

    private static ActivityManager mActivityManager;
    /**
     * Duplicates are kept: an activity put twice is finished twice by exit, and removeActivity
     * drops only one copy.
     */
    private final Stack<Activity> mActivityStack = new Stack<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getActivityManager(Context context) {
        if (mActivityManager == null) {
            mActivityManager = new ActivityManager();
        }
        return mActivityManager;
    }

    public void putActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    public void exit() {
        while (!mActivityStack.isEmpty()) {
            mActivityStack.pop().finish();
        }
    }
}
