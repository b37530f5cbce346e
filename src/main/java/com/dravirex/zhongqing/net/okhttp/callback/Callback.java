/*
 * Base callback for OkHttp requests. Subclasses turn a Response into an object in
 * parseNetworkResponse, then receive it in onResponse or a failure in onError. onBefore, onAfter
 * and inProgress are optional hooks with empty bodies. CALLBACK_DEFAULT is a shared instance that
 * does nothing and whose parser returns null. onCommentSuccess and onCommentError hold checks
 * shared by all callbacks: a login prompt for error code 5, and toasts for connection and server
 * failures.
 */
package com.dravirex.zhongqing.net.okhttp.callback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.dravirex.zhongqing.activity.dravirex.LoginNewActivity;
import com.dravirex.zhongqing.application.Application;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.util.NetUtils;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 由于使用范型，所以该类提供一个默认的实现：CALLBACK_DEFAULT
 */
public abstract class Callback<T>
{
    //======================================================================================================================
    //[------------------------------------------------------begin]
    //[--------------------------变量区]
    //====================================================================================================================
    public static Callback CALLBACK_DEFAULT = new Callback()
    {
        @Override
        public BaseBean parseNetworkResponse(Response response) throws Exception
        {
            return null;
        }

        @Override
        public void onError(Call call, Exception e)
        {

        }

        @Override
        public void onResponse(Object response)
        {

        }
    };
    //[--------------------------变量区]
    //[------------------------------------------------------end]
    //======================================================================================================================


    public void onBefore(Request request)
    {
    }

    public void onAfter()
    {
    }

    public void inProgress(float progress)
    {

    }


    /**
     * Declared as Object rather than T, so subclasses can narrow it; GenericsCallback narrows it
     * to T.
     */
    public abstract Object parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    /**
     * 统一错误处理，规定：错误代码为5是表示提示，并跳转到登录窗口，
     *
     * @param obj
     *
     * @return
     */
    public Boolean onCommentSuccess(Object obj)
    {
        boolean isSuccess = false;

        if (obj instanceof File)//如果是下载文件，则不用验证返回值
        {
            isSuccess=true;
        }else
        {
            if (obj == null)
            {
                isSuccess = false;
            } else
            {
                // Any result that is neither a File nor null must be a BaseBean, otherwise this
                // cast throws ClassCastException.
                BaseBean baseBean = (BaseBean) obj;
                // Calling equalsIgnoreCase on the literal keeps a null error code from throwing:
                // it simply counts as success.
                if ("5".equalsIgnoreCase(baseBean.getError_code()))
                {
                    isSuccess = false;
                    // show() does not block, so false is returned at once while the prompt stays
                    // open; setCancelable(false) stops back or outside touches from dismissing it.
                    new AlertDialog.Builder((Context) Application.getmCurrentActivity().get())
                    .setTitle("提示")
                    .setMessage(baseBean.getMsg())
                    .setPositiveButton("是", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            // The only button opens LoginNewActivity and finishes the current
                            // activity.
                            Activity activity = (Activity) Application.getmCurrentActivity().get();
                            activity.startActivity(new Intent().setClass(activity, LoginNewActivity.class));
                            activity.finish();
                        }
                    })
                    .setCancelable(false)
                    .create().show();
                }else {
                    isSuccess = true;
                }

            }
        }

        return isSuccess;
    }

    /**
     * With no connection the network toast appears whatever httpCode is. When connected, only
     * codes of 500 and above show a toast, so 404 shows nothing and 502 shows one.
     */
    public void onCommentError(int httpCode)//统一错误处理
    {
        if(!NetUtils.isConnected(Application.getmAppContext()))
        {
            showToast("请检查网络连接");
        }else {
            if(httpCode>=500)
            {
                showToast("网络连接有问题，请检查您的网络设置");
            }
        }
    }


    private void showToast(String msg)
    {
        Toast.makeText(Application.getmAppContext(),msg,Toast.LENGTH_SHORT).show();
    }


}
