/*
 * Wraps one OtherRequest and creates its okhttp Call on first use with the shared client. execute
 * hands itself to OkHttpUtils.execute.
 */
package com.dravirex.zhongqing.net.okhttp.request;

import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.Callback;

import okhttp3.Call;

/**
 * 一次待执行的请求, execute 异步发送并把结果交给回调
 */
public class RequestCall
{
    private final OtherRequest okHttpRequest;
    private Call call;

    public RequestCall(OtherRequest request)
    {
        this.okHttpRequest = request;
    }

    public Call getCall()
    {
        if (call == null)
        {
            // The request is generated only here, so a bad url surfaces at the first getCall.
            call = OkHttpUtils.getInstance().getOkHttpClient().newCall(okHttpRequest.generateRequest());
        }
        return call;
    }

    public void execute(Callback callback)
    {
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
