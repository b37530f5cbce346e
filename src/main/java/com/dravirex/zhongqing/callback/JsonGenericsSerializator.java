/*
 * Turns a response body into an instance of the requested class by passing both to one shared Gson
 * instance.
 */
package com.dravirex.zhongqing.callback;

import com.dravirex.zhongqing.net.okhttp.callback.IGenericsSerializator;
import com.google.gson.Gson;

/**
 * 用 Gson 把响应文本解析成实体
 */
public class JsonGenericsSerializator implements IGenericsSerializator {

    private final Gson mGson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return mGson.fromJson(response, classOfT);
    }
}
