/*
 * Holds process-wide state. onCreate stores the application Context, initialises xUtils through
 * x.Ext.init, and registers lifecycle callbacks that track the most recently created or resumed
 * Activity. Both are read through static getters; getmAppContext returns null until onCreate has
 * run, and since the Activity is held weakly it can be collected once finished, so callers must
 * check get() for null.
 */
package com.dravirex.zhongqing.application;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.xutils.x;

import java.lang.ref.WeakReference;

/**
 * 应用入口: 保存全局 Context 与当前前台页面, 初始化 xUtils (下载记录数据库)
 */
public class Application extends android.app.Application {

    private static Context mAppContext;
    /**
     * Starts as an empty reference so getmCurrentActivity itself never returns null; only its
     * get() may.
     */
    private static WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = getApplicationContext();
        x.Ext.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both created and resumed update the reference, so a new page counts as current
                // before it resumes, and returning to an earlier page makes it current again on
                // resume.
                mCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getmAppContext() {
        return mAppContext;
    }

    public static WeakReference<Activity> getmCurrentActivity() {
        return mCurrentActivity;
    }
}
