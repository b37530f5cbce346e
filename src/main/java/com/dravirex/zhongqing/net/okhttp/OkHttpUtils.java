/*
 * Sends the requests made by the builders through one shared OkHttpClient and delivers every
 * callback on the main thread. A RequestCall creates its okhttp Call on first use; execute posts
 * onBefore, enqueues the call, then checks and parses the response on okhttp's worker thread and
 * posts either the failure sequence or the success sequence. Because all posts go through one
 * main-looper Handler in order, onBefore is queued before any result can be, so it always runs
 * first.
 */
package com.dravirex.zhongqing.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.builder.PostFormBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.Callback;
import com.dravirex.zhongqing.net.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 网络请求入口: get()/post() 创建构建器, 回调统一在主线程执行
 */
public class OkHttpUtils {

    private static OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    /**
     * Every callback and progress update goes through this Handler, so they run on the main thread
     * in the order they were posted.
     */
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    /**
     * Connect timeout is 10 s and read timeout 30 s; the other settings are okhttp's defaults.
     */
    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so that two threads asking at once still share one client, and cancelTag sees
     * every call made through it.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * 异步执行请求; 解析在网络线程完成, onBefore/onResponse/onError/onAfter 在主线程
     */
    public void execute(final RequestCall requestCall, Callback callback) {
        // A null callback is swapped for the default one, so the code below can call it without
        // checks.
        final Callback finalCallback = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        // getCall caches its Call, so the request handed to onBefore is the same one that is
        // enqueued.
        final Call call = requestCall.getCall();
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                finalCallback.onBefore(call.request());
            }
        });
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures report HTTP code 0.
                sendFailResultCallback(call, e, finalCallback, 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A call cancelled after the response arrived, for example through cancelTag,
                    // still takes the failure path.
                    if (call.isCanceled()) {
                        sendFailResultCallback(call, new IOException("Canceled!"), finalCallback, 0);
                        return;
                    }
                    // A non-2xx status such as 404 gives onCommentError(404), then onError with an
                    // IOException naming the code.
                    if (!response.isSuccessful()) {
                        sendFailResultCallback(call, new IOException("request failed , response's code is : " + response.code()), finalCallback, response.code());
                        return;
                    }
                    // Parsing runs on the worker thread, so FileCallBack writes its file here; any
                    // exception it throws becomes a failure with code 0.
                    Object o = finalCallback.parseNetworkResponse(response);
                    sendSuccessResultCallback(o, finalCallback);
                } catch (Exception e) {
                    sendFailResultCallback(call, e, finalCallback, 0);
                } finally {
                    // The body is closed whatever happened, so parseNetworkResponse has to finish
                    // reading it before returning; a result that still holds the stream is closed
                    // by then.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    /**
     * onCommentError, onError and onAfter run in one main-thread task, in that order.
     */
    private void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int httpCode) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onCommentError(httpCode);
                callback.onError(call, e);
                callback.onAfter();
            }
        });
    }

    /**
     * onCommentSuccess gets the parsed object and decides whether onResponse runs; onAfter runs in
     * both cases.
     */
    private void sendSuccessResultCallback(final Object object, final Callback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback.onCommentSuccess(object)) {
                    callback.onResponse(object);
                }
                callback.onAfter();
            }
        });
    }

    /**
     * 主线程上执行, 供下载进度回调使用
     */
    public void post(Runnable runnable) {
        mDelivery.post(runnable);
    }

    /**
     * Cancels queued and running calls whose request tag equals tag, which must not be null
     * because equals is called on it.
     */
    public void cancelTag(Object tag) {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
