/*
 * Runs a plain GET on its own OkHttpClient and hands the result to the caller's okhttp Callback on
 * the main thread. The body is read on the worker thread and wrapped in a rebuilt Response, so the
 * callback can read it without network I/O.
 */
package com.dravirex.zhongqing.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A plain GET whose result reaches the callback on the main thread, with the body already read.
 */
public class HttpUtils {

    /**
     * This client is separate from the one in OkHttpUtils and keeps okhttp's default timeouts.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void sendRequestWithHttp(String url, final Callback callback) {
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // Reads the whole body into memory; an IOException here is thrown out of
                // onResponse and never reaches the caller.
                byte[] bytes = body.bytes();
                // The copy keeps the headers and status and carries the bytes with the original
                // content type.
                final Response buffered = response.newBuilder()
                        .body(ResponseBody.create(body.contentType(), bytes))
                        .build();
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        // An IOException thrown by the caller's onResponse is passed to its own
                        // onFailure.
                        try {
                            callback.onResponse(call, buffered);
                        } catch (IOException e) {
                            callback.onFailure(call, e);
                        }
                    }
                });
            }
        });
    }
}
